/*
 * Maps a connect mode to the HTTP or HTTPS SOAP connector singleton; any other mode yields null.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.constant.NetConstant;

/**
 * 
 * @Title: WsConnectFactory
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public class WsConnectFactory {
	
	public static WsIConnect getConnect(int connectmode){
		if(connectmode==NetConstant.MODE_HTTP){
			return WsHttpConnect.getInstance();
		}else if(connectmode==NetConstant.MODE_HTTPS){
			return WsHttpsConnect.getInstance();
		}
		return null;
	}
}
