/*
 * Carries a certificate-issue answer: error code and message, the signing certificate's P7B, and,
 * for a dual-certificate issue, the encryption certificate's P7B, its encrypted private key, the
 * encrypted session key with its algorithm, and an old serial number.
 * CertSupport.importCertWithP7b builds one only to pass the three encrypted-key values to the
 * certificate handler.
 */
package cn.com.talvevo.mctk.cert.pojo;

/**
 * 证书申请应答：错误码、错误信息、签名证书与加密证书的P7B、加密私钥、加密会话密钥及其算法、旧证书序列号。
 */
public class CertResponse {
	private String errorcode;
	private String errormsg;
	private String p7b;
	private String doubleP7b;
	/**
	 * These key fields stay null in the single-certificate case, because importCertWithP7b fills
	 * them only when an encryption chain is supplied.
	 */
	private String doubleEncryptedPrivateKey;
	private String doubleEncryptedSessionKey;
	private String sessionKeyAlg;
	private String oldCertSn;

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

	public String getP7b() {
		return p7b;
	}

	public void setP7b(String p7b) {
		this.p7b = p7b;
	}

	public String getDoubleP7b() {
		return doubleP7b;
	}

	public void setDoubleP7b(String doubleP7b) {
		this.doubleP7b = doubleP7b;
	}

	public String getDoubleEncryptedPrivateKey() {
		return doubleEncryptedPrivateKey;
	}

	public void setDoubleEncryptedPrivateKey(String doubleEncryptedPrivateKey) {
		this.doubleEncryptedPrivateKey = doubleEncryptedPrivateKey;
	}

	public String getDoubleEncryptedSessionKey() {
		return doubleEncryptedSessionKey;
	}

	public void setDoubleEncryptedSessionKey(String doubleEncryptedSessionKey) {
		this.doubleEncryptedSessionKey = doubleEncryptedSessionKey;
	}

	public String getSessionKeyAlg() {
		return sessionKeyAlg;
	}

	public void setSessionKeyAlg(String sessionKeyAlg) {
		this.sessionKeyAlg = sessionKeyAlg;
	}

	public String getOldCertSn() {
		return oldCertSn;
	}

	public void setOldCertSn(String oldCertSn) {
		this.oldCertSn = oldCertSn;
	}
}
