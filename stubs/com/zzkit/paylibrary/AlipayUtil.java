// Stand-in for the private zzkit pay library (not served): Alipay payment, a billing service; it answers unpaid.
package com.zzkit.paylibrary;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

public class AlipayUtil {
    public static void pay(Activity activity, String orderInfo) {
        EventBus.getDefault().post(new AlipayResultEvent(false));
    }
}
