package cn.solsarix.vehicle.manager.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtils {

    /**
     * 1 when this device can't use fingerprint (below Android 6 or no fingerprint hardware),
     * 0 when it can.
     */
    public static int isUseFingerprint(Context context) {
        // The fingerprint feature flag arrived with Android 6 (M). Older devices return 1 without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 1;
        }
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ? 0 : 1;
    }
}
