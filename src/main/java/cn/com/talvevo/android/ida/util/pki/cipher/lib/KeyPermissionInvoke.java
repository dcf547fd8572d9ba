/*
 * Calls a named static method of JSetPackageNameLib by reflection and returns its result as an
 * int. The method gets the app's package name and a password as bytes, plus a mode. setupEnv runs
 * first and may create per-app folders on storage volumes.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class KeyPermissionInvoke {
	
	
	public static int auth(Context context, String password, String to_exec, int mode) throws Exception{
		 String packageName = setupEnv(context);
		// to_exec must name a public static method taking (byte[], byte[], int), or getMethod
		// throws NoSuchMethodException.
		Class <?>clazz = Class.forName("cn.com.talvevo.android.ida.util.pki.cipher.lib.JSetPackageNameLib");
		Method method = clazz.getMethod(to_exec, byte[].class,byte[].class,int.class);
		Object mResult = method.invoke(null,packageName.getBytes(),password.getBytes(),mode);
		// The result is parsed from its toString text, so a non-numeric result throws
		// NumberFormatException.
		int result = Integer.valueOf(mResult.toString());
		return result;
	}
	
	
	public static String setupEnv (Context context) throws Exception{
		int  sdkVersion = Build.VERSION.SDK_INT;
		 String packageName = context.getPackageName();
		if (sdkVersion > 18) {
			// Called on API levels above 18 for its side effect of creating the app's external
			// files directory; the returned path is unused.
			context.getExternalFilesDir(null);
			try {
				StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);  
                // getVolumePaths is reached by reflection. On each volume holding an IO.SYS file,
                // the app's Android/data/<package> folder is created.
                Method getVolumeList = mStorageManager.getClass().getMethod("getVolumePaths");  
                String[] pathsArray = (String[]) getVolumeList.invoke(mStorageManager);   
                for (int i= 0;i<pathsArray.length;i++){
                	File ioSysPath = new File(pathsArray[i]+"/IO.SYS");  
                	if(ioSysPath.exists()){
                		File file =new File(pathsArray[i]+"/Android/data/"+packageName+"/");  
                		if(!file.exists()){
                			file.mkdirs();
                		}
                	}
                }
                
			} catch (Exception e) {
				// Errors are logged and rethrown, so auth stops before its reflective call.
				Log.e("KeyPermissionInvoke", e.toString());
				throw e;
			}
		}
		return packageName;
	}

}
