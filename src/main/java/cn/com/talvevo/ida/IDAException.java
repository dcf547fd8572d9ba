package cn.com.talvevo.ida;

/**
 * Base of the toolkit's service exceptions (SVS and the like): a message and, where one applies,
 * an error code.
 */
public class IDAException extends Exception implements ExceptionMsg {

	/**
	 * Stays null unless one of the constructors taking errorCode was used.
	 */
	private String errorCode;

	public IDAException(String message) {
		super(message);
	}

	public IDAException(String message, Exception e) {
		super(message, e);
	}

	public IDAException(String message, String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public IDAException(String message, String errorCode, Exception e) {
		super(message, e);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * This is the same text as getMessage; there is no separate description to keep in step.
	 */
	public String getErrorDesc() {
		return getMessage();
	}
}
