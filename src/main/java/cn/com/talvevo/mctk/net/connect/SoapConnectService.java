/*
 * Extends IConnect with SOAP-specific calls: a byte[] request that takes only a request timeout,
 * and two variants that return the service's reply as a String.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * 业务接口定义
 */
public abstract class  SoapConnectService implements IConnect {
	
	public abstract byte[] connServer(ConnectParam param,int requestTimeout) throws NetException;

	public abstract String connServerStr(ConnectParam param) throws NetException;
	
	public abstract String connServerStr(ConnectParam param,int requestTimeout) throws NetException;

	
}
