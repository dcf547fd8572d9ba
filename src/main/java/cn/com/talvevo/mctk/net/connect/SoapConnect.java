/*
 * A lazily created singleton that hands each request to the web-service client WsConnectFactory
 * picks for the param's mode, and returns that client's text reply.
 */
package cn.com.talvevo.mctk.net.connect;

import android.text.TextUtils;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * Soap网络连接
 */
public class SoapConnect extends SoapConnectService {

	private static IConnect instance;
	
	@SuppressWarnings("unused")
	private SoapConnect(){}
	
	 public static synchronized IConnect getInstance(){
    	if(instance == null){
    		instance = new SoapConnect();
    	}
    	return instance;
    }
	 
	@Override
	public byte[] connServer(ConnectParam param) throws NetException{
		//获取调用工厂
		String output = WsConnectFactory.getConnect(param.getMode()).requestService(param);
		MLog.i("soap","result:"+output);
		// Empty or null output becomes null; other output is encoded with the platform default
		// charset.
		if(!TextUtils.isEmpty(output)){
			return output.getBytes();
		}
		return null;
	}
	
	/**
	 * Same as the method above, with the request timeout passed through to requestService.
	 */
	@Override
	public byte[] connServer(ConnectParam param, int requestTimeout) throws NetException{
		String output = WsConnectFactory.getConnect(param.getMode()).requestService(param, requestTimeout);
		MLog.i("soap","result:"+output);
		if(!TextUtils.isEmpty(output)){
			return output.getBytes();
		}
		return null;
	}
	
	@Override
	public byte[] connServer(ConnectParam param, int DEF_CONNECTTIMEOUT,
			int DEF_REQUESTTIMEOUT) throws NetException {
		return null;
	}
	
	@Override
	public String connServerStr(ConnectParam param) throws NetException{
		// Returns the reply as given, so null or empty output reaches the caller unchanged.
		String output = WsConnectFactory.getConnect(param.getMode()).requestService(param);
		MLog.i("soap","result:"+output);
		return output;
	}
	
	@Override
	public String connServerStr(ConnectParam param, int requestTimeout)throws NetException{
		String output = WsConnectFactory.getConnect(param.getMode()).requestService(param, requestTimeout);
		MLog.i("soap","result:"+output);
		return output;
	}

}
