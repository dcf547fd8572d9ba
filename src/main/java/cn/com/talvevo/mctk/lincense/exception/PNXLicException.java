/*
 * Carries a license error as a code plus a description and builds the exception message as "[code]
 * description". Constructors that take no description look it up with LicExceptionCodeDec.getDec,
 * so the message and the stored description come from the same table. The copy constructor keeps
 * the source exception as its cause. The setters change only the fields, never the message that
 * was fixed at construction.
 */
package cn.com.talvevo.mctk.lincense.exception;

import android.text.TextUtils;

import cn.com.talvevo.mctk.lincense.config.LicExceptionCodeDec;

public class PNXLicException extends Exception{

    /** 错误代码 **/
    private String errorCode;
    /** 错误描述 **/
    private String errorDesc;
    
    /**
     * 参数构造器.
     * @param _errorCode 错误代码
     */
    public PNXLicException(String _errorCode){
        super("["+_errorCode+"] " + LicExceptionCodeDec.getDec(_errorCode));
        this.errorCode = _errorCode;
        this.errorDesc = LicExceptionCodeDec.getDec(_errorCode);
    }

    /**
     * 参数构造器.
     * @param _errorCode 错误代码
     * @param _errorDesc 错误描述
     */
    public PNXLicException(String _errorCode, String _errorDesc){
        super("["+_errorCode+"] " + _errorDesc);
        this.errorCode = _errorCode;
        this.errorDesc = _errorDesc;
    }

    /**
     * 参数构造器.
     * @param _errorCode 错误代码
     * @param _cause 异常原因
     */
    public PNXLicException(String _errorCode, Throwable _cause){
        super("["+_errorCode+"] " + LicExceptionCodeDec.getDec(_errorCode), _cause);
        this.errorCode = _errorCode;
        this.errorDesc = LicExceptionCodeDec.getDec(_errorCode);
    }

    /**
     * 复制构造器.
     * @param _exception
     */
    public PNXLicException(PNXLicException _exception){
        // The copied exception becomes the cause, so the chain still leads to where it was first
        // thrown. Its getErrorDesc result is used here, which may be a looked-up description
        // rather than its raw field.
        super("["+_exception.getErrorCode()+"] " + _exception.getErrorDesc(), _exception);
        this.errorCode = _exception.getErrorCode();
        this.errorDesc = _exception.getErrorDesc();
    }
    
    /**
     * 参数构造器.
     * @param _errorCode 错误代码
     * @param _errorDesc 错误描述
     * @param _cause 异常原因
     */
    public PNXLicException(String _errorCode, String _errorDesc, Throwable _cause){
        super("["+_errorCode+"] " + _errorDesc, _cause);
        this.errorCode = _errorCode;
        this.errorDesc = _errorDesc;
    }

    /**
     * @return errorCode : 返回属性errorCode.
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode : 对属性errorCode赋值.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return errorDesc : 返回属性errorDesc.
     */
    public String getErrorDesc() {
        // When no description is stored (null or empty) but a code is, the description is looked
        // up from the code on every call. For example, code set and desc "" returns getDec(code).
        // If both are empty, the stored description is returned as is.
        if(TextUtils.isEmpty(errorDesc) && !TextUtils.isEmpty(errorCode)){
            return LicExceptionCodeDec.getDec(errorCode);
        }else{
            return errorDesc;
        }
    }

    /**
     * @param errorDesc : 对属性errorDesc赋值.
     */
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
