/*
 * Calls a SOAP 1.1 web service over plain HTTP with ksoap2 and returns the response as a string. A
 * lazily created singleton takes a ConnectParam and builds a SoapObject from its namespace, method
 * name and body map. It sends that object to the URL from getUrl and maps each failure to a
 * NetException code. The one-argument call uses the interface's 40000 ms TIME_OUT.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.exception.NetExceptionDec;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 
 * @Title: WsHttpConnect
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public class WsHttpConnect extends WsConnectService {

	private static WsHttpConnect connect;
	private String Tag = getClass().getSimpleName();
	
	private WsHttpConnect() {

	}

	/**
	 * Synchronized so concurrent first calls cannot create two instances.
	 */
	public static synchronized WsHttpConnect getInstance() {
		if (connect == null) {
			connect = new WsHttpConnect();
		}
		return connect;
	}
	
	@Override
	public String requestService(ConnectParam connectParam) throws NetException{
		return requestService(connectParam, TIME_OUT);
	} 


	/**
	 * 请求服务
	 * 
	 * @param connectParam
	 * @param timeOut
	 * @return
	 */
	@Override
	public String requestService(ConnectParam connectParam, int timeOut) throws NetException{
		String result = "";
		String serviceUrl = getUrl(connectParam);

		SoapObject request = new SoapObject(connectParam.getNameSpace(),
				connectParam.getMethodName());
		
		// 将参数传入 至soapObject 对象中
		if (connectParam.getBodyMap() != null) {
			// Each map entry becomes one SOAP property, added in the map's iteration order; a null
			// map sends a request with no properties.
			Map<String, Object> params = connectParam.getBodyMap();
			Iterator<Entry<String, Object>> iter = params.entrySet().iterator();
			while (iter.hasNext()) {
				Entry<String, Object> element = iter.next();
				request.addProperty(element.getKey(), element.getValue());
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.bodyOut = request;
		
		HttpTransportSE androidHttpTransport;
		// SocketTimeoutException must be caught before IOException, its superclass, to get NE005
		// rather than NE014; the final Throwable clause turns anything else, runtime errors
		// included, into NE000 without the cause.
		try {
			androidHttpTransport = new HttpTransportSE(serviceUrl,timeOut);
			MLog.i(Tag, "serviceUrl:" + serviceUrl + ",methodName:" + connectParam.getMethodName() + ",timeOut:" + timeOut);
			MLog.i(Tag, "SoapObject:" + request);
			// A null SOAP action is passed; the reply is parsed into the envelope, and a null
			// response leaves result as the empty string.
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
}
