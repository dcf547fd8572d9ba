/*
 * Lists the network error codes. Each constant's name is the code and its argument is the message
 * text, and getDec maps a code string back to that text.
 */
package cn.com.talvevo.mctk.net.exception;

/**
 * 网络层异常信息，异常的标准定义，异常码以NE开头
 */
public enum NetExceptionDec {

	NE000("访问服务器未知异常！"),

	NE001("URL无法识别！"),

	NE002("服务器拒绝访问！"),

	NE003("Socket对象无法与指定的IP地址或端口绑定！"),

	NE004("服务器连接超时！"),

	NE005("服务器请求超时！"),

	NE006("URL协议、格式或路径错误！"),

	NE007("不支持的编码类型！"),

	NE008("HTTPCLIENT创建异常！"),

	NE009("XML解析异常！"),

	NE010("创建SOCKET异常！"),

	NE011("不支持的格式类型！"),

	NE012("JSON解析异常！"),

	NE013("服务器响应异常！"),

	NE014("IO响应异常！");

	private String errorMsg;

	NetExceptionDec(final String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * Uses Enum.valueOf, which throws IllegalArgumentException for an unknown name and
	 * NullPointerException for null.
	 */
	public static String getDec(final String errorCode) {
		return NetExceptionDec.valueOf(errorCode).errorMsg;
	}
}
