/*
 * Carries a string error code and a description for crypto failures, with the exception message
 * always built as "[code] description". Constructors given only a code look the description up
 * through CryptoExceptionCodeDec.getDec. The others take the description as passed, or copy it
 * from a wrapped instance. The setters change only the fields, never the message fixed at
 * construction.
 */
package cn.com.talvevo.mctk.crypto.exception;

import android.text.TextUtils;

import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;

/**
 * 安全引擎异常类
 * 该异常更新时，无需再关心异常描述，直接使用{@link CryptoExceptionCodeDec}维护即可
 */
public class PNXCryptoException extends Exception {

    /**
     * 错误码
     */
    private String errorCode;

    /**
     * 错误描述
     */
    private String errorDesc;

    public PNXCryptoException(String errorCode) {
        super("[" + errorCode + "] " + CryptoExceptionCodeDec.getDec(errorCode));
        this.errorCode = errorCode;
        this.errorDesc = CryptoExceptionCodeDec.getDec(errorCode);
    }

    /**
     * Copies code and description from another instance and keeps that instance as the cause, so
     * the outer message matches the inner one.
     */
    public PNXCryptoException(PNXCryptoException e) {
        super("[" + e.getErrorCode() + "] " + e.getErrorDesc(), e);
        this.errorCode = e.getErrorCode();
        this.errorDesc = e.getErrorDesc();
    }

    public PNXCryptoException(String errorCode, Throwable e) {
        super("[" + errorCode + "] " + CryptoExceptionCodeDec.getDec(errorCode), e);
        this.errorCode = errorCode;
        this.errorDesc = CryptoExceptionCodeDec.getDec(errorCode);
    }

    public PNXCryptoException(String errorCode, String errorDesc) {
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public PNXCryptoException(String errorCode, String errorDesc, Throwable cause) {
        super("[" + errorCode + "] " + errorDesc, cause);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Falls back to a fresh lookup when the stored description is null or empty but a code is
     * present, for example after setErrorDesc(null) or after the two-string constructor was given
     * an empty description.
     */
    public String getErrorDesc() {
        return (TextUtils.isEmpty(errorDesc) && !TextUtils.isEmpty(errorCode))
                ? CryptoExceptionCodeDec.getDec(errorCode) : errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
