/*
 * Holds the answer to an identify-code request as two strings, an error code and an error message,
 * set and read through plain accessors.
 */
package cn.com.talvevo.mctk.cert.net.reponse;

/**
 * 获取授权码应答：错误码和错误信息。
 */
public class GetIdentifyCodeResponse {
	private String errorcode;
	private String errormsg;

	public String getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}
}
