// Stand-in for the 7moor customer-service SDK (not served): a chat service; starting a chat opens nothing.
package com.m7.imkfsdk;

import android.app.Activity;

public class KfStartHelper {
    public KfStartHelper(Activity activity) {
    }

    public void setUSE_ForegroundService(boolean use) {
    }

    public void initSdkChat(String name, String avatar, String userId) {
    }
}
