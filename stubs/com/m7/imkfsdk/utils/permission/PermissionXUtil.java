// Stand-in for the 7moor customer-service SDK (not served): its permission request, handing on to utilcode's.
package com.m7.imkfsdk.utils.permission;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

public class PermissionXUtil {
    public static void checkPermission(Activity activity, OnRequestCallback callback, String... permissions) {
        PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.requestSuccess();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }
}
