/*
 * Calls a SOAP web service over HTTPS with ksoap2, like the HTTP connector but with a SOAP 1.0
 * envelope. The lazily created singleton builds a SoapObject from the ConnectParam. It passes the
 * host, a port parsed from getParamName() and the path from getWsop to HttpsTransportSE, then maps
 * failures to NetException codes as the HTTP connector does. The getUrl result serves only for
 * logging and the SslTrust.allowSSL call.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.exception.NetExceptionDec;
import cn.com.talvevo.mctk.net.soapssl.SslTrust;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpsTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * @Title: WsHttpsConnect
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public class WsHttpsConnect extends WsConnectService {

	private static WsHttpsConnect connect;
	private String Tag = getClass().getSimpleName();

	private WsHttpsConnect() {

	}

	/**
	 * Synchronized so concurrent first calls share one instance.
	 */
	public static synchronized WsHttpsConnect getInstance() {
		if (connect == null) {
			connect = new WsHttpsConnect();
		}
		return connect;
	}

	@Override
	public String requestService(ConnectParam connectParam) throws NetException {

		return requestService(connectParam, TIME_OUT);

	}

	/**
	 * 请求服务
	 * 
	 * @param connectParam
	 * @param timeOut
	 * @return
	 * @throws NetException
	 */
	@Override
	public String requestService(ConnectParam connectParam, int timeOut)
			throws NetException {
		String result = "";
		String serviceUrl = getUrl(connectParam);
		// wsop is the path the transport requests, e.g. path ws gives /ws.
		String wsop = getWsop(connectParam);
		SoapObject request = new SoapObject(connectParam.getNameSpace(),
				connectParam.getMethodName());
		// 将参数传入 至soapObject 对象中
		if (connectParam.getBodyMap() != null) {
			Map<String, Object> params = connectParam.getBodyMap();
			Iterator<Entry<String, Object>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, Object> element = iter.next();
				request.addProperty(element.getKey(), element.getValue());
			}
		}
		// This local shadows the interface's TIME_OUT; the transport and the log line below use
		// this 40000 ms value.
		int TIME_OUT = 40000;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER10);

		envelope.bodyOut = request;

		HttpsTransportSE androidHttpTransport;
		// SocketTimeoutException is caught before IOException, its superclass, so timeouts get
		// NE005 rather than NE014.
		try {
			// The port is parsed from getParamName(), not getPort(); a non-numeric value throws
			// NumberFormatException, which the Throwable clause maps to NE000.
			androidHttpTransport = new HttpsTransportSE(connectParam.getIp(),
					Integer.parseInt(connectParam.getParamName()), wsop,
					TIME_OUT);
			MLog.i(Tag, "serviceUrl:" + serviceUrl + ",methodName:"
					+ connectParam.getMethodName() + ",timeOut:" + TIME_OUT
					+ ",wsop:" + wsop);
			// Runs after the transport is built and before the request is sent.
			SslTrust.allowSSL(serviceUrl);
			MLog.i(Tag, "SoapObject:" + request);
			// The reply is parsed into the envelope; a null response leaves result as the empty
			// string.
			androidHttpTransport.call(null, envelope);
			Object ret = null;

			if (envelope.getResponse() != null) {
				ret = envelope.getResponse();
				if (ret != null) {
					result = ret.toString();
				}
			}
		} catch (HttpResponseException e) {
			e.printStackTrace();
			MLog.e(Tag, "HttpResponseException", e);
			throw new NetException(NetExceptionDec.NE013);
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			MLog.e(Tag, "SocketTimeoutException", e);
			throw new NetException(NetExceptionDec.NE005);
		} catch (IOException e) {
			e.printStackTrace();
			MLog.e(Tag, "IOException", e);
			throw new NetException(NetExceptionDec.NE014);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			MLog.e(Tag, "XmlPullParserException", e);
			throw new NetException(NetExceptionDec.NE009);
		} catch (Throwable e) {
			e.printStackTrace();
			MLog.e(Tag, "requestServiceException", e);
			throw new NetException(NetExceptionDec.NE000);
		}

		return result;
	}

	/**
	 * 获取操作
	 * 
	 * @param connectParam
	 * @return
	 */
	private String getWsop(ConnectParam connectParam) {
		StringBuffer sb = new StringBuffer();
		sb.append("/");
		sb.append(connectParam.getPath());
		return sb.toString();
	}
}
