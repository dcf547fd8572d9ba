// Stand-in for the private zzkit pay library (not served): the WeChat payment result (0 paid, -1 failed, -2 cancelled).
package com.zzkit.paylibrary;

public class WxPaySuccessEvent {
    public final int errorCode;

    public WxPaySuccessEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
