// Stand-in for the native secure-channel library (cn.com.talvevo.pnxclient.net); no native library is present.
package cn.com.talvevo.pnxclient.net;

/**
 * The native secure socket that builds proxy channels to the gateway. Without the native
 * library doInit gives the handle 0, which callers treat as failure.
 */
public class SecuritySocket {
	private static final String NO_LIBRARY = "native secure socket library not present";

	public long doInit() {
		return 0;
	}

	public void setAppInfo(long handle, String token, String alias, int transMode, int protocolType) {
	}

	public void setAppAttributes(long handle, String attributes) {
	}

	public String createLocalServer(long handle, String gwAddress, String gwProxyPort, String appServerAddress,
			String appServerPort) {
		return null;
	}

	public String getErrorMsg(long handle) {
		return NO_LIBRARY;
	}

	public int closeLocalServer(long handle, String localServer) {
		return -1;
	}

	public void disInit(long handle) {
	}
}
