package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * 
 * @Title: WsIConnect
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public interface WsIConnect {
	/**
	 * 默认40秒超时
	 */
	public final static int TIME_OUT = 40000;

	/**
	 * 请求服务
	 * 
	 * @param connectParam
	 * @return
	 */
	public String requestService(ConnectParam connectParam) throws NetException;
	
	/**
	 * 请求服务
	 * 
	 * @param connectParam
	 * @return
	 */
	public String requestService(ConnectParam connectParam, int timeOut) throws NetException;
}
