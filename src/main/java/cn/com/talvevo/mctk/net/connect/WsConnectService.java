package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;

/**
 * 
 * @Title: WsConnectService
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public abstract class WsConnectService implements WsIConnect {
	/**
	 * 获取请求地址
	 * 
	 * @param param
	 * @return
	 */
	protected String getUrl(ConnectParam param) {
		StringBuffer sbBuffer = new StringBuffer();
		// Any mode other than MODE_HTTP gives https.
		if (param.getMode() == NetConstant.MODE_HTTP) {
			sbBuffer.append("http");
			sbBuffer.append("://");
		} else {
			sbBuffer.append("https");
			sbBuffer.append("://");
		}
		sbBuffer.append(param.getIp());
		sbBuffer.append(":");
		sbBuffer.append(param.getPort());
		sbBuffer.append("/");
		sbBuffer.append(param.getPath());

		return sbBuffer.toString();
	}

}
