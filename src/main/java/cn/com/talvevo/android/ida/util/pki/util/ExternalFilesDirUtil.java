/*
 * Makes sure an app-specific directory exists on external storage. createKeyDir does nothing below
 * API 19. From API 19 to 27 it gets volume paths from android.os.storage.StorageManager by
 * reflection and creates Android/data/<package>/ on each volume whose root holds an IO.SYS file.
 * From API 28 it hands over to createJitDefaultDir, which builds the external
 * Android/data/<package>/files directory through StorageUtil only when storage is mounted and
 * getExternalFilesDir returned null.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;

import cn.com.talvevo.mctk.log.config.MLog;

import java.io.File;
import java.lang.reflect.Method;

public class ExternalFilesDirUtil {
    public static final void createJitDefaultDir(Context context) {
        MLog.e("createDir", "SDK_INT--->"+Build.VERSION.SDK_INT);

        String state = Environment.getExternalStorageState();
        MLog.e("createDir", "state--->"+state);

        File externalFilesDir = context.getExternalFilesDir(null);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            //有sd卡，但应用目录获取不到时手动创建
            if (externalFilesDir == null) {
                StorageUtil.getExternalStorageAppFilesFile(context);
            }
        }
    }

    public final static void createKeyDir(Context context) {
        MLog.e("createKeyDir", "SDK_INT--->"+Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT > 18) {} else {
            return;
        }

        File externalFilesDir = context.getExternalFilesDir(null);
        if (Build.VERSION.SDK_INT < 28) {
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                // getVolumePaths is found by reflection; if the lookup or the call fails, the
                // exception is logged and no directory is created.
                Method getVolumePaths = storageManager.getClass().getMethod("getVolumePaths");
                String[] volumePaths = (String[]) getVolumePaths.invoke(storageManager);

                for (int i = 0; i < volumePaths.length; i++) {
                    final File file = new File(volumePaths[i]+ "/IO.SYS");
                    // Volumes without IO.SYS at their root are left untouched.
                    if (file.exists()) {//SD卡
                        final File packagePath = new File(volumePaths[i]+ "/Android/data/" + context.getPackageName()+ "/");
                        if (!packagePath.exists()) {
                            MLog.e("createKeyDir", "packagePath--->" + packagePath +" create success.");
                            packagePath.mkdirs();
                        }
                    }
                }
            } catch (Exception e) {
                MLog.e("createKeyDir", "Exception", e);
            }
        } else {
            createJitDefaultDir(context);
        }
    }
}
