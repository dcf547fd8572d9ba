/*
 * Builds paths of the form <external storage root>/Android/data/<package>/files. Both
 * getExternalStorageAppFilesFile overloads return null when the context is null or storage is not
 * in the MEDIA_MOUNTED state. The one-argument form also creates the directory, while the
 * accountID form only returns a File for that name inside it and creates nothing. All methods are
 * synchronized on the class.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.content.Context;
import android.os.Environment;

import cn.com.talvevo.mctk.log.config.MLog;

import java.io.File;

/**
 * 存储帮助类
 * 
 */
public final class StorageUtil {
    private static String TAG = "StorageUtil";

    /**
     * android
     */
    public final static String DIR_ANDROID = "Android";

    /**
     * data
     */
    private final static String DIR_DATA = "data";

    /**
     * files
     */
    private final static String DIR_FILES = "files";

    /**
     * cache
     */
    private final static String DIR_CACHE = "cache";
    
    public synchronized static File getExternalStorageAppFilesFile(Context context, String accountID) {
        if (null == context) {
            return null;
        }
        if (null == accountID) {
            return null;
        }
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dirs = buildExternalStorageAppFilesDirs(
                    Environment.getExternalStorageDirectory().getAbsolutePath(),
                    context.getPackageName());
            return new File(dirs, accountID);
        }
        return null;
    }

    public synchronized static File getExternalStorageAppFilesFile(Context context) {
        if (null == context) {
            return null;
        }

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File dirs = buildExternalStorageAppFilesDirs(
                    Environment.getExternalStorageDirectory().getAbsolutePath(),
                    context.getPackageName());
            if (dirs != null) {
                MLog.i(TAG, "dirs_absolutepath:" + dirs.getAbsolutePath()
                        + ",exists:" + dirs.exists());
                if (!dirs.exists()) {
                    MLog.e(TAG, "dirs_absolutepath:" + dirs.getAbsolutePath()
                            + ",create success");

                    // The result of mkdirs is not checked, so callers get the File whether or not
                    // it was created.
                    dirs.mkdirs();
                }
            }
            return dirs;
        }
        return null;
    }

    /**
     * For example, root "/storage/emulated/0" and package "pkg" give
     * /storage/emulated/0/Android/data/pkg/files.
     */
    public synchronized static File buildExternalStorageAppFilesDirs(String sdCardAbsolutePath,
            String dataDir) {
        return buildPath(sdCardAbsolutePath, DIR_ANDROID, DIR_DATA, dataDir, DIR_FILES);
    }

    /**
     * Each segment becomes a child of the previous File, in order; with no segments the result is
     * just base. Nothing is created on disk.
     */
    public synchronized static File buildPath(String base, String... segments) {
        File cur = new File(base);
        for (String segment : segments) {
            cur = new File(cur, segment);
        }
        return cur;
    }

}
