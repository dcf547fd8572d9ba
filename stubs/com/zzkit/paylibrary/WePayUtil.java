// Stand-in for the private zzkit pay library (not served): WeChat payment, a billing service; it answers unpaid.
package com.zzkit.paylibrary;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

public class WePayUtil {
    public static void pay(Activity activity, WechatPayEntity order) {
        EventBus.getDefault().post(new WxPaySuccessEvent(-1));
    }
}
