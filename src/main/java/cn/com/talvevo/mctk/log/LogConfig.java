/*
 * Holds the static logging settings read by JLog, LogWriter and LogClear. The levels 1 to 6 are
 * compared numerically, and a message passes a threshold only when its level is strictly greater.
 * init sets where files go and then runs the expiry cleanup.
 */
package cn.com.talvevo.mctk.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class LogConfig {
    /**
     * 不打印
     */
    public static final int NO_OUTPUT = 0x1;
    /**
     * 详细
     */
    public static final int VERBOSE = 0x2;
    /**
     * 调试
     */
    public static final int DEBUG = 0x3;
    /**
     * 正常输出
     */
    public static final int INFO = 0x4;
    /**
     * 警告
     */
    public static final int WARN = 0x5;
    /**
     * 错误
     */
    public static final int ERROR = 0x6;

    /**
     * Both stay empty until init receives non-empty values.
     */
    protected static String fileName = "";
    protected static String filePath = "";

    // 日志输出开关
    public static boolean logSwitch = true;
    // 日志输出级别
    private static int logLevel = DEBUG;
    // 输出到文件开关
    public static boolean fileSwitch = true;
    // 输出到文件 日志级别(大于该级别才会输出到日志文件)
    public static int saveFileLevel = DEBUG;
    // 默认生成整体日志文件FILESAVEFLAG = FileSuffix.WHOLE
    protected final static FileSuffix FILESAVEFLAG = FileSuffix.WHOLE;
    // 过期清理日志开关
    public static boolean CLEAR_SWITCH = true;
    // 日志有效期10天
    public static int DELAY_DATE = 10;
    // apk 包名
    public static String apkPackage = "";

    /**
     * filePath changes only when the argument is non-empty and external storage is mounted;
     * otherwise the previous value stays. For example, "mylogs" becomes "<external
     * storage>/mylogs" with no trailing separator.
     */
    public synchronized static void init(String filePath, String fileName) {
        if (!TextUtils.isEmpty(filePath)
                && Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()))
            LogConfig.filePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separator + filePath;
        if (!TextUtils.isEmpty(fileName))
            LogConfig.fileName = fileName;

        // Runs after both fields are assigned, so cleanup uses the new location; it runs again on
        // every init call.
        LogClear.clear();

    }

    public static void setLogLevel(int logLevel) {
        LogConfig.logLevel = logLevel;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static void setSaveFileLevel(int saveFileLevel) {
        LogConfig.saveFileLevel = saveFileLevel;
    }

    public static int getSaveFileLevel() {
        return saveFileLevel;
    }

    /**
     * Maps a numeric level to its LogLevel name. NO_OUTPUT and any unknown number fall through to
     * "NO_OUTPUT".
     */
    public static String getLogLevelName(int level) {
        switch (level) {
            case VERBOSE:
                return LogLevel.VERBOSE.toString();
            case DEBUG:
                return LogLevel.DEBUG.toString();
            case INFO:
                return LogLevel.INFO.toString();
            case WARN:
                return LogLevel.WARN.toString();
            case ERROR:
                return LogLevel.ERROR.toString();

        }

        return "NO_OUTPUT";
    }

}
