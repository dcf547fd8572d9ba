// Stand-in for Umeng's Huawei push channel (not served): a vendor push service; registering reaches no vendor.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
