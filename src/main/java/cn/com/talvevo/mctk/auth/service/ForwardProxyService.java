/*
 * Opens and closes secure local forwarding servers through SecuritySocket. Each create call
 * initializes a new handle, sets the app info and attributes on it, starts the local server, and
 * maps the returned address to the handle so a later close can shut it down and release it.
 */
package cn.com.talvevo.mctk.auth.service;

import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.pojo.AppInfo;
import cn.com.talvevo.mctk.auth.pojo.ProxyServerRequest;
import cn.com.talvevo.pnxclient.net.SecuritySocket;

import java.util.HashMap;
import java.util.Map;

public class ForwardProxyService {
	
	private SecuritySocket securitySocket = new SecuritySocket();
	
	/**
	 * Holds the handle from the latest create call, so errorMsg reports on the most recent setup.
	 */
	private long handle;
	
	private Map<String, Long> map = new HashMap<String, Long>();
	
	ForwardProxyService() {
	}

	/**
	 * 创建一个代理服务器,实际完成安全通道的建立工作
	 * @param request ProxyServerRequest
	 * @return 代理服务器的地址
	 */
	public String createProxyServer(ProxyServerRequest request) {
		handle = securitySocket.doInit();
		// A zero handle means init failed; null is returned and the caller reads errorMsg.
		if(handle == 0){
			return null;
		}
		AppInfo appInfo = request.getAppInfo();
		int transMode = Integer.valueOf(appInfo.getTrans_mode());
		int protocolType = Integer.valueOf(appInfo.getProtocol_type());
		securitySocket.setAppInfo(handle, request.getToken(), appInfo.getAlias(), transMode, protocolType);
		securitySocket.setAppAttributes(handle, appInfo.getAttributes());
		
		String localServer = securitySocket.createLocalServer(handle, request.getGwAddress(), request.getGwProxyPort(), appInfo.getAppServerAddress(), appInfo.getAppServerPort());
		map.put(localServer, handle);
		return localServer;
	}
	
	/**
	 * 获取错误信息
	 * @return 错误信息
	 */
	public String errorMsg(){
		return securitySocket.getErrorMsg(handle);
	}
	
	/**
	 * 关闭代理服务器
	 * @param localServer 待关闭代理服务器的地址
	 * @return 关闭的错误码
	 */
	public int closeProxyServer(String localServer){
		if(TextUtils.isEmpty(localServer)){
			return -1;
		}
		Long lHandle = map.remove(localServer);
		if(lHandle == null){
			return -1;
		}
		int iRet = securitySocket.closeLocalServer(lHandle, localServer);
		// The handle is released even when closing fails, and the close code is still returned.
		securitySocket.disInit(lHandle);
		return iRet;
	}

}
