/*
 * Builds paths of the form <storage>/Android/data/<package>/files on shared external storage,
 * which LicUtil uses as a fallback directory for the license file. Every method is static and
 * synchronized on the class, so calls from different threads run one at a time. The lookup methods
 * return null when the context is null or external storage is not mounted.
 */
package cn.com.talvevo.mctk.lincense.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * SD卡存储工具类
 */
public final class StorageUtil {
    /**
     * 目录-Android.
     */
    public static final String DIR_ANDROID = "Android";

    private static String TAG = LicUtil .TAG;
    
    private static final String DIR_DATA = "data";

    private static final String DIR_FILES = "files";
    
    private static final String DIR_CACHE = "cache";
    
    /**
     * 获取应用外部私有存储空间内指定名称的{@link File}对象
     * 
     * @param context
     *            {@link Context}
     * @param fileName
     *            文件名
     * @return {@link File}
     */
    public synchronized static File getExternalStorageAppFilesFile(
            Context context, String fileName) {
        // Returns a File for <storage>/Android/data/<package>/files/<fileName> without creating
        // the directory or the file. A null fileName also returns null.
        if (null == context) {
            return null;
        }
        if (null == fileName) {
            return null;
        }
        // Only the MEDIA_MOUNTED state counts, so read-only storage yields null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirs = buildExternalStorageAppFilesDirs(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), context.getPackageName());
            return new File(dirs, fileName);
        }
        return null;
    }

    public synchronized static File getExternalStorageAppFilesFile(
            Context context) {
        if (null == context) {
            return null;
        }
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dirs = buildExternalStorageAppFilesDirs(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(), context.getPackageName());
            // Creates the directory when it is missing. LicUtil.getAnsiFile tests exists() on the
            // returned directory, which catches a failed mkdirs.
            if(null != dirs){
                Log.e(TAG,"dirs_absolutepath:"+dirs.getAbsolutePath()+",exists:"+dirs.exists());
                if(!dirs.exists()){
                    Log.e(TAG,"dirs_absolutepath:"+dirs.getAbsolutePath()+",create success");
                    dirs.mkdirs();
                }
                return dirs;
            }
        }
        return null;
    }

    public synchronized static File buildExternalStorageAppFilesDirs(
            String storagePath, String packageName) {
        return buildPath(storagePath, DIR_ANDROID, DIR_DATA, packageName, DIR_FILES);
    }
    

    /**
     * 根据路径构建File对象.
     * 
     * @param base
     *            路径
     * @param segments
     *            字符串碎片
     * @return {@link File}
     */
    public synchronized static File buildPath(String base, String... segments) {
        // Appends each segment as a child. For example, base "/sdcard" with "Android", "data",
        // "pkg", "files" gives /sdcard/Android/data/pkg/files, and no segments returns the base
        // itself.
        File cur = new File(base);
        for (String segment : segments) {
            cur = new File(cur, segment);
        }
        return cur;
    }

}
