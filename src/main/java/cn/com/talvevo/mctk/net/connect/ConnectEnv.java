/*
 * Static setters that write HttpConnect's default timeouts, in seconds, and the shared AbsConnect
 * domain prefix.
 */
package cn.com.talvevo.mctk.net.connect;

public class ConnectEnv {

	public static final void setEnv(int connectTimeout, int requestTimeout) {
		HttpConnect.DEF_CONNECTTIMEOUT = connectTimeout;
		HttpConnect.DEF_REQUESTTIMEOUT = requestTimeout;
	}

	public static final void setDomain(String domain) {
		AbsConnect.setProContext(domain);
	}
}
