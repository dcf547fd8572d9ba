/*
 * Checked exception carrying an error code and a description, with its message formatted as
 * "[code] description". Constructors given only a code look the description up in
 * ExceptionCodeDec, so that code must name one of its constants or the lookup throws before the
 * exception is built. The copy constructor keeps the other exception's code and description and
 * records it as the cause.
 */
package cn.com.talvevo.mctk.common.exception;

import android.text.TextUtils;

import cn.com.talvevo.mctk.common.constant.ExceptionCodeDec;

/**
 * 
* @Title: android异常类
 */
public class PNXClientException extends Exception {
	
	private String errorCode;
	private String errorDesc;
	
	public PNXClientException(String errorCode){
		// For code "C0000202" the message is "[C0000202] " followed by that constant's
		// description, and errorDesc holds the same description.
		super("["+errorCode+"] "+ExceptionCodeDec.getDec(errorCode));
		this.errorCode = errorCode;
		this.errorDesc = ExceptionCodeDec.getDec(errorCode);
	} 
	
	public PNXClientException(PNXClientException e){
	    super("["+e.getErrorCode()+"] "+e.getErrorDesc(),e);
        this.errorCode = e.getErrorCode();
        this.errorDesc = e.getErrorDesc();
    }
	
	public PNXClientException(String errorCode, Throwable throwable) {
		super("["+errorCode+"] "+ExceptionCodeDec.getDec( errorCode),  throwable);
		this.errorCode = errorCode;
		this.errorDesc = ExceptionCodeDec.getDec(errorCode);
	}
	
	/**
	 * The description is taken as given here, so codes without an ExceptionCodeDec constant are
	 * accepted.
	 */
	public PNXClientException(String errorCode, String errorDesc) {
		super("["+errorCode+"] "+ errorDesc);
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}

	public PNXClientException(String errorCode,String errorDesc, Throwable throwable) {
		super("["+errorCode+"] "+ errorDesc, throwable);
		this.errorCode = errorCode;
		this.errorDesc = errorDesc;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getErrorDesc() {
		// Falls back to the table lookup only when the stored description is null or empty and a
		// code is present; otherwise it returns the stored value as is.
		if(TextUtils.isEmpty(this.errorDesc)){
			if(!TextUtils.isEmpty(this.errorCode)){
				return ExceptionCodeDec.getDec(this.errorCode);
			}
		}
		return errorDesc;
	}
	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

}
