/*
 * Wraps network-layer failures as a checked exception that carries a code and a message.
 * Constructors that take only a code look the message up in NetExceptionDec by enum name. Every
 * constructor except the Throwable-only one prefixes the superclass message with the code in
 * brackets.
 */
package cn.com.talvevo.mctk.net.exception;

/**
 * 网络层的统一异常
 */
public class NetException extends Exception {

	/**
	 * Stays null when the exception is built from a Throwable alone, and errorMsg does too.
	 */
	private String errorCode;

	private String errorMsg;

	public NetException(final NetExceptionDec dec) {
		super("[" + dec.name() + "] " + dec.getErrorMsg());
		errorCode = dec.name();
		// Gives the same text as dec.getErrorMsg(), fetched again by name.
		errorMsg = NetExceptionDec.getDec(dec.name());
	}

	public NetException(final NetExceptionDec dec, final Throwable e) {
		super("[" + dec.name() + "] " + dec.getErrorMsg(), e);
		errorCode = dec.name();
		errorMsg = NetExceptionDec.getDec(dec.name());
	}

	public NetException(final String errorCode) {
		// getDec relies on valueOf, so a code that names no NetExceptionDec constant throws before
		// the object exists; for example, "NE004" gives the message "[NE004] 服务器连接超时！".
		super("[" + errorCode + "] " + NetExceptionDec.getDec(errorCode));
		this.errorCode = errorCode;
		this.errorMsg = NetExceptionDec.getDec(errorCode);
	}

	public NetException(final Throwable e) {
		super(e);
	}

	public NetException(final String errorCode, final Throwable e) {
		super("[" + errorCode + "] " + NetExceptionDec.getDec(errorCode), e);
		this.errorCode = errorCode;
		this.errorMsg = NetExceptionDec.getDec(errorCode);
	}

	/**
	 * Takes the message as given with no lookup, so any code string is accepted.
	 */
	public NetException(final String errorCode, final String errorMsg) {
		super("[" + errorCode + "] " + errorMsg);
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public NetException(final String errorCode, final String errorMsg, final Throwable e) {
		super("[" + errorCode + "] " + errorMsg, e);
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}


}
