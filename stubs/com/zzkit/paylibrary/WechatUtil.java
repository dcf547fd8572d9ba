// Stand-in for the private zzkit pay library (not served): WeChat sign-in and mini programs, a sign-in service.
// Sign-in answers as the WeChat callback screen does, with an authorisation code, for the app's server to check.
package com.zzkit.paylibrary;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

public class WechatUtil {
    public static void login(Context context) {
        EventBus.getDefault().post(new EventWxLogin(0, "wx-" + UUID.randomUUID()));
    }

    /** Opening a mini program needs WeChat itself: nothing opens. */
    public static void openMini(Context context, String path) {
    }
}
