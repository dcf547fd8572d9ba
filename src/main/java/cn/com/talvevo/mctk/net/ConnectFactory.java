/*
 * Maps a connection type string to the shared singleton of the matching IConnect implementation;
 * socket, httpclient and soap match exactly, and any other value, null included, yields the HTTP
 * connection.
 */
package cn.com.talvevo.mctk.net;

import cn.com.talvevo.mctk.net.connect.HttpConnect;
import cn.com.talvevo.mctk.net.connect.IConnect;
import cn.com.talvevo.mctk.net.connect.SoapConnect;
import cn.com.talvevo.mctk.net.connect.SocketConnect;

public class ConnectFactory {
	
	public static IConnect getConnect(String type){		
		if(IConnect.SOCKET.equals(type)){
			return SocketConnect.getInstance();
		}else if(IConnect.HTTPCLIENT.equals(type)){
			return HttpConnect.getInstance();
		}else if(IConnect.SOAP.equals(type)){
			return SoapConnect.getInstance();
		}else{
			return HttpConnect.getInstance();
		}
	}
}
