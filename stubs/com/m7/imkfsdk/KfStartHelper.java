// Stand-in for the 7moor customer-service SDK (not served): a chat service; starting a chat opens nothing but
// keeps the visitor it was started for (name, avatar, user id), where a run or a test can read it.
package com.m7.imkfsdk;

import android.app.Activity;

public class KfStartHelper {
    /** The visitor of the last chat started: name, avatar address, user id. */
    public static String[] lastVisitor;

    public KfStartHelper(Activity activity) {
    }

    public void setUSE_ForegroundService(boolean use) {
    }

    public void initSdkChat(String name, String avatar, String userId) {
        lastVisitor = new String[]{name, avatar, userId};
    }
}
