/*
 * Picks a device identifier string. On API 26 and up it uses the telephony device id; below that
 * it uses the Android ID, with the device id as fallback, and the literal "androidpad" when both
 * are empty. getAndroid and getImei turn null or a missing permission into an empty string, so
 * genDeviceId only has to test for emptiness.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class DevUtil {

    private static String TAG = "Dev";
    public static final String genDeviceId(Context context) {

        String deviceId = "";
        Log.i(TAG, "Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= 26) {
            //8.0及以上，直接读取设备号
            deviceId = getImei(context);
        } else {
            //8.0以下优先使用android_id
            String android = getAndroid(context);
            deviceId = android;
            if (TextUtils.isEmpty(android)) {
                Log.e(TAG, "===>android_ID:" + android + " is empty..");
                //一部分手机android为空
                deviceId = getImei(context);
            }
        }
        // Covers a null or empty id from either branch; for example, API 30 without the phone
        // state permission gives "" and ends as "androidpad".
        if (TextUtils.isEmpty(deviceId)) {
            Log.e(TAG, "===>deviceId:" + deviceId + " is empty..");
            deviceId = "androidpad";
        }
        return deviceId;
    }

    public final static String getAndroid(Context context) {
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Settings can return null, and mapping it to "" gives callers a non-null result.
        if (TextUtils.isEmpty(android_id)) {
            android_id = "";
        }
        return android_id;
    }

    /**
     * Returns an empty string if the permission to read phone state is missing.
     */
    public final static String getImei(Context context) {
        try {
            return ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            Log.e(TAG, "===>getDeviceId not permitted", e);
            return "";
        }
    }
}
