/*
 * Holds the answer to a certificate status change as an error code and an error message, both
 * plain strings with no checks.
 */
package cn.com.talvevo.mctk.cert.pojo;

/**
 * 证书状态变更应答：错误码和错误信息。
 */
public class CertChangeReponse {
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
