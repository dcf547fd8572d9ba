/*
 * Prepares a native library for use. On API levels above 18 it loads the named library and creates
 * the app's Android/data/<package>/ directory on every storage volume whose root holds an IO.SYS
 * file. It then hands the package name to native code on every API level.
 */
package com.PelbeRio;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class PelbeRio {
    private static final String KEY_PACKAGE = "PackageName";
    
    public static void SetupEnv(Context context, String nFileName) {
    	String packageName = context.getPackageName();
        
        if (Build.VERSION.SDK_INT>18) {
            System.loadLibrary(nFileName);
            // The result is discarded; the call is made so the platform creates the app's external
            // files directory.
            context.getExternalFilesDir(null);
            String packagePath = null;
            try {
                StorageManager storage = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                Class<?> cls = storage.getClass();
                // getVolumePaths is looked up by reflection; any failure here is caught below and
                // only printed, so the native call still runs.
                Method method = cls.getMethod("getVolumePaths");
                String paths[] = (String[]) method.invoke(storage, (Object[]) null);
                for (int i = 0; i < paths.length; i++) {
                    File ioSysFile = new File(paths[i] + "/" + "IO.SYS");
                    if (ioSysFile.exists()){
                        packagePath=paths[i] + "/Android/data/"+packageName+"/";
                        File file =new File(packagePath);
                        if(!file.exists()){
                            file.mkdirs();
                        }
                        Log.i("mTokenTFSettings", "packagePath====>"+ packagePath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }		
        }
        
        JNISKF_SetPackageName(packageName);
    }
    
    private static native int JNISKF_SetPackageName(String szPackage);
}
