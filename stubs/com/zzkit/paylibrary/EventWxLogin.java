// Stand-in for the private zzkit pay library (not served): the WeChat sign-in answer posted on EventBus.
package com.zzkit.paylibrary;

public class EventWxLogin {
    public final int errorCode;
    public final String code;

    public EventWxLogin(int errorCode, String code) {
        this.errorCode = errorCode;
        this.code = code;
    }
}
