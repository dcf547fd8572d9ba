package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.ExceptionMsg;

/**
 * The toolkit's exception: an error code (the four-digit codes of the toolkit, "8100" and so on)
 * and its description. Without a code, getErrorCode gives null.
 */
public class PKIException extends Exception implements ExceptionMsg {

	private String errorCode;
	private String errorDesc;

	/**
	 * errorCode stays null here, and the message is the bare description.
	 */
	public PKIException(String errorDesc) {
		super(errorDesc);
		this.errorDesc = errorDesc;
	}

	public PKIException(String errorDesc, Exception e) {
		super(errorDesc, e);
		this.errorDesc = errorDesc;
	}

	public PKIException(String errorCode, String errorDesc) {
		// The message carries the code, e.g. "[8136] Encoding the DER object failed", while
		// getErrorDesc gives only the text.
		super("[" + errorCode + "] " + errorDesc);
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}

	/**
	 * e is kept as the cause.
	 */
	public PKIException(String errorCode, String errorDesc, Exception e) {
		super("[" + errorCode + "] " + errorDesc, e);
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
}
