// Stand-in for Umeng's vivo push channel (not served): a vendor push service; registering reaches no vendor.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
