/*
 * Checked exception that carries an error code and a description and always builds its message as
 * "[code] description". Constructors given only a code take the description from MessageCodeDesc,
 * so a code missing from that enum makes construction itself throw IllegalArgumentException. The
 * other constructors use the description as given. The message is fixed when the exception is
 * built, so the setters change only what the getters return.
 */
package cn.com.talvevo.mctk.auth.exception;

import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.constant.MessageCodeDesc;

/**
 * 自定义客户端异常
 */
public class PNXAuthClientException extends Exception {
    private static final long serialVersionUID = -2297398861298075800L;
    private String errorCode;     //异常代码号
    private String errorDesc;     //异常提示

    /**
     * 带code的构造方法
     */
    public PNXAuthClientException(String errorCode) {
        // new PNXAuthClientException("C0200502") gives the message "[C0200502] 连接超时！ " with code
        // "C0200502".
        super("[" + errorCode + "] "
                + MessageCodeDesc.getDesc(errorCode));
        this.errorCode = errorCode;
        this.errorDesc = MessageCodeDesc.getDesc(errorCode);
    }

    /**
     * 带自定义异常的构造
     */
    public PNXAuthClientException(PNXAuthClientException exception) {
        // Wraps the given exception as cause and reads its description through getErrorDesc, so a
        // blank description there is resolved from its code.
        super("[" + exception.getErrorCode() + "] "
                + exception.getErrorDesc(), exception);
        this.errorCode = exception.getErrorCode();
        this.errorDesc = exception.getErrorDesc();
    }

    /**
     * 带异常内容的构造方法
     */
    public PNXAuthClientException(String errorCode, Throwable cause) {
        super("[" + errorCode + "] "
                + MessageCodeDesc.getDesc(errorCode), cause);
        this.errorCode = errorCode;
        this.errorDesc = MessageCodeDesc.getDesc(errorCode);
    }

    public PNXAuthClientException(String errorCode, String errorDesc) {
        super("[" + errorCode + "] " + errorDesc);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public PNXAuthClientException(String errorCode, String errorDesc,
                                  Throwable cause) {
        super("[" + errorCode + "] " + errorDesc, cause);
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    /**
     * 获取errorCode
     *
     * @return {@link #errorCode}
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * 设置errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 获取errorDesc
     *
     * @return {@link #errorDesc}
     */
    public String getErrorDesc() {
        // Falls back to the enum text when no description is stored but a code is, for example
        // after setErrorDesc(null); that lookup throws for a code not in the enum.
        if (TextUtils.isEmpty(errorDesc) && !TextUtils.isEmpty(errorCode)) {
            return MessageCodeDesc.getDesc(errorCode);
        }
        return errorDesc;
    }

    /**
     * 设置errorDesc
     */
    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
