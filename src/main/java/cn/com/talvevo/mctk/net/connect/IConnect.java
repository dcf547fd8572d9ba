package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * 网络连接操作接口
 */
public interface IConnect {
	
	/**
	 * Type keys read by ConnectFactory.getConnect; any other string selects the HTTP client.
	 */
	public static final String HTTPCLIENT = "httpclient";
	
	public static final String SOCKET = "socket";
	
	public static final String SOAP = "soap";
	
	/**
	 * 链接服务器
	 * @param param请求参数实体
	 * @return
	 */
	public byte[] connServer(ConnectParam param) throws NetException;
	
	/**
	 * 连接服务器
	 * @param param请求参数 connectTimeout连接超时时间(秒) requestTimeout（秒） 
	 * @return 返回的消息
	 * @throws NetException
	 */
	public byte[] connServer(ConnectParam param,int connectTimeout,int requestTimeout) throws NetException;
}
