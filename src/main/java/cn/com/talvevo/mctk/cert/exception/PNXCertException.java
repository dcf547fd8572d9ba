package cn.com.talvevo.mctk.cert.exception;

import android.text.TextUtils;

import cn.com.talvevo.mctk.cert.constant.CertExceptionCodeDec;

/**
 * 证书客户端异常类
 */
public class PNXCertException extends Exception{

	private static final long serialVersionUID = -2297398861298075800L;

	/**
	  *   错误码
	  */
	 private String errorCode;
	 /**
	  * 	错误描述
	  */
	 private String errorDesc;
	 /*
	  * 构造器
	  */
	 public PNXCertException(String errorCode){
		 // The message always takes the form "[code] description", so logs show the code even when
		 // the description lookup yields nothing.
		 super("["+errorCode+"] "+CertExceptionCodeDec.getDec(errorCode));
		 this.errorCode = errorCode;
		 this.errorDesc = CertExceptionCodeDec.getDec(errorCode);
	 }
	 /**
	  * 	构造器
	  * @param cause	上层异常
	  */
	 public PNXCertException(PNXCertException cause){
		 // Copies code and description from the wrapped exception so callers catching the outer
		 // one see the same values; getErrorDesc is used so an unset description is still looked
		 // up.
		 super("["+cause.getErrorCode()+"] "+cause.getErrorDesc(),cause);
		 this.errorCode = cause.getErrorCode();
		 this.errorDesc = cause.getErrorDesc();
	 }
	 /**
	  * 	构造器
	  * @param errorCode	错误码
	  * @param cause		上层异常
	  */
	 public PNXCertException(String errorCode,Throwable cause){
		 super("["+errorCode+"] "+CertExceptionCodeDec.getDec(errorCode), cause);
		 this.errorCode = errorCode;
		 this.errorDesc = CertExceptionCodeDec.getDec(errorCode);
	 }
	 /**
	  * 	构造器
	  * @param errorCode	错误码
	  * @param errorDesc	错误描述
	  */
	 public PNXCertException(String errorCode,String errorDesc){
		 // The description given here is used as-is and is not looked up from the code table.
		 super("["+errorCode+"] "+errorDesc);
		 this.errorCode = errorCode;
		 this.errorDesc = errorDesc;
	 }
	 /**
	  * 	构造器
	  * @param errorCode	错误码
	  * @param errorDesc	错误描述
	  * @param cause		上层异常
	  */
	 public PNXCertException(String errorCode,String errorDesc,Throwable cause){
		 super("["+errorCode+"] "+errorDesc,cause);
		 this.errorCode = errorCode;
		 this.errorDesc = errorDesc;
	 }
	 /**
	  * 	获取错误码
	  * @return 错误码
	  */
	 public String getErrorCode() {
	  return errorCode;
	 }
	 /**
	  * 	设置错误码
	  * @param errorCode 错误码
	  */
	 public void setErrorCode(String errorCode) {
	  this.errorCode = errorCode;
	 }
	 /**
	  * 	获取错误描述，未设置时按错误码查找
	  * @return 错误描述
	  */
	 public String getErrorDesc() {
		 // Falls back to the code-table lookup only when no description was stored but a code
		 // exists; if both are empty, the stored value is returned unchanged.
		 if(TextUtils.isEmpty(errorDesc)==true && TextUtils.isEmpty(errorCode)==false){
		   return CertExceptionCodeDec.getDec(errorCode);
		 }
	  return errorDesc;
	 }

	 public void setErrorDesc(String errorDesc) {
	  this.errorDesc = errorDesc;
	 }
}
