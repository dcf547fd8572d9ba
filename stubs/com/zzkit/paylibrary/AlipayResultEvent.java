// Stand-in for the private zzkit pay library (not served): the Alipay payment result.
package com.zzkit.paylibrary;

public class AlipayResultEvent {
    public final boolean success;

    public AlipayResultEvent(boolean success) {
        this.success = success;
    }
}
