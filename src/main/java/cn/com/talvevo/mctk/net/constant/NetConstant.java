/*
 * Holds the parameter name "mode" and two int codes for HTTP and HTTPS.
 */
package cn.com.talvevo.mctk.net.constant;

public final class NetConstant {

	public static final String MODE_NAME = "mode";

	public static final int MODE_HTTP = 0;

	public static final int MODE_HTTPS = 1;
}
