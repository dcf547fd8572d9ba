package cn.com.talvevo.mctk.net.connect;

/**
 * 
 * @Title: WsConnectFactory
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public class WsConnectFactory {
	
	public static WsIConnect getConnect(int connectmode){
		if(connectmode==0){
			return WsHttpConnect.getInstance();
		}else if(connectmode==1){
			return WsHttpsConnect.getInstance();
		}
		return null;
	}
}
