// Stand-in for Umeng's OPPO push channel (not served): a vendor push service; registering reaches no vendor.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
