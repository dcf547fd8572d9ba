/*
 * Builds paths of the form root/Android/data/package/files on external storage. These methods
 * return null when the context is null or the storage state is not MEDIA_MOUNTED. Both getters
 * delegate to buildExternalStorageAppFilesDirs, which joins the segments through buildPath. Only
 * the variant without a filename creates the directory, so the filename variant can return a file
 * whose parent does not yet exist.
 */
package cn.com.talvevo.mctk.common.util.io;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * 
 * @ClassName: StorageUtil
 * @Description: 获取应用程序目录工具
 *
 */
public final class StorageUtil { 
	private static String TAG = StorageUtil.class.getSimpleName();
	
	public static final String DIR_ANDROID = "Android";
	private static final String DIR_DATA = "data";
	private static final String DIR_FILES = "files";
	private static final String DIR_CACHE = "cache";
	
	public static synchronized File getExternalStorageAppFilesFile(Context context,String filename){
		File appFile = null;
		if(context == null) return appFile;
		if(filename == null) return appFile;

		String state = Environment.getExternalStorageState();
		// Any state other than MEDIA_MOUNTED, such as read-only, leaves the result null.
		if(state.equals(Environment.MEDIA_MOUNTED)){
			File dirs = buildExternalStorageAppFilesDirs(Environment.getExternalStorageDirectory().getAbsolutePath(),context.getPackageName());
			appFile = new File(dirs, filename);
		}
		
		return appFile;
	}
	
	public static synchronized File getExternalStorageAppFilesFile(Context context){
		File dirs = null;
		if(context == null) return dirs;
		
		String state = Environment.getExternalStorageState();
		if(state.equals(Environment.MEDIA_MOUNTED)){
			 dirs = buildExternalStorageAppFilesDirs(Environment.getExternalStorageDirectory().getAbsolutePath(),context.getPackageName());
		}
		if(dirs != null){
			Log.e(TAG, "dirs_absolutepath:"+dirs.getAbsolutePath()+",exists:"+dirs.exists());
			if(dirs.exists() == false){
				Log.e(TAG, "dirs_absolutepath:"+dirs.getAbsolutePath()+",create success");
				dirs.mkdirs();
			}
		}
		
		return dirs;
	}

	public static synchronized File buildExternalStorageAppFilesDirs(String storagePath,String packageName) {
		return buildPath(storagePath, DIR_ANDROID, DIR_DATA, packageName, DIR_FILES);
	}

	/**
	 * Segments are appended in order, so base "/s" with "Android", "data", "p", "files" gives
	 * /s/Android/data/p/files. With no segments it returns File(base).
	 */
	public static synchronized File buildPath(String base, String... segments) {
		File cur = new File(base);
		for (String segment : segments) {
			cur = new File(cur, segment);
		}
		return cur;
	}
}
