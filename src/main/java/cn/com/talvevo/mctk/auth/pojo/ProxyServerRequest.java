/*
 * Plain bean for a forward-proxy request: gateway address and proxy port as strings, a token, and
 * an AppInfo object, each stored and returned as given without checks.
 */
package cn.com.talvevo.mctk.auth.pojo;

/**
 * 正向代理请求：网关地址、代理端口、令牌和应用信息。
 */
public class ProxyServerRequest {
	private String gwAddress;
	private String gwProxyPort;
	private String token;
	private AppInfo appInfo;

	public String getGwAddress() {
		return gwAddress;
	}

	public void setGwAddress(String gwAddress) {
		this.gwAddress = gwAddress;
	}

	public String getGwProxyPort() {
		return gwProxyPort;
	}

	public void setGwProxyPort(String gwProxyPort) {
		this.gwProxyPort = gwProxyPort;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public void setAppInfo(AppInfo appInfo) {
		this.appInfo = appInfo;
	}
}
