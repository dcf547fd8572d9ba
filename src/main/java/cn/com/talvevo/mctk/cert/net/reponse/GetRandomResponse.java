/*
 * Carries a random-number answer as three strings: an error code, an error message and the random
 * value. Each is stored and returned as given, with no checks.
 */
package cn.com.talvevo.mctk.cert.net.reponse;

/**
 * 获取随机数应答：错误码、错误信息和随机数。
 */
public class GetRandomResponse {
	private String errorcode;
	private String errormsg;
	private String random;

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

	public String getRandom() {
		return random;
	}

	public void setRandom(String random) {
		this.random = random;
	}
}
