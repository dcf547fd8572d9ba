// Stand-in for Umeng's Xiaomi push channel (not served): a vendor push service; registering reaches no vendor.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
