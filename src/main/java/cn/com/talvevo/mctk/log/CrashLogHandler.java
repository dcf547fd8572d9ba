/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it gathers the
 * app version and the Build fields into a map, then writes them with the thread, the time and the
 * stack traces into a text file named by day, and kills the process. init must run first, because
 * it stores the Context used by collectDeviceInfo and writeFile and keeps the previous default
 * handler. init builds its clearing prefix from appId when it runs, so setAppId must be called
 * before init for the cleanup to match the crash file names.
 */
package cn.com.talvevo.mctk.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import cn.com.talvevo.mctk.log.util.FileUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashLogHandler implements Thread.UncaughtExceptionHandler {

    public static String TAG = "CrashLogHandler";
    /**
     * Created when the class loads, so getInstance returns this object unless the field is set to
     * null.
     */
    private static CrashLogHandler instance = new CrashLogHandler();
    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * Filled by collectDeviceInfo; a later call overwrites entries with the same key instead of
     * adding more.
     */
    private Map<String, String> infos = new HashMap<String, String>();
    /**
     * Only the day goes into the file name, so every crash on the same day targets the same
     * "<appId>-crash-yyyy-MM-dd.txt".
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private String appId = "";
    // 日志保留天数 建议保存最近10天
    private int logDay = 10;
    private final String CRASH_TAG = "-crash-";

    private CrashLogHandler() {
    }

    /**
     * 获取实例 ,单例模式
     *
     * @return
     */
    public static CrashLogHandler getInstance() {
        if (instance == null)
            instance = new CrashLogHandler();
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        mContext = context;
        // The previous handler is read before this one replaces it; if the order were swapped it
        // would be lost.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // 自动删除日志
        FileUtil.autoClear(logDay, getCrashpath(), appId + CRASH_TAG);
    }

    /**
     * 自定义异常日志文件名称
     *
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, and only then can the previous
        // handler run. A non-null throwable always ends in killProcess and System.exit, and the
        // previous handler is not called.
        if (!handleException(ex, thread) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 自定义错误处理,收集错误信息并保存到文件
     *
     * @param ex
     * @return
     */
    private boolean handleException(Throwable ex, Thread thread) {
        if (ex == null) {
            return false;
        }
        try {
            // 收集设备参数信息
            collectDeviceInfo(mContext);
            // 保存日志文件
            saveCrashInfoFile(ex, thread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true even when collecting or saving threw, because those errors are caught
        // above.
        return true;
    }

    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            JLog.e(mContext, TAG, "collectDeviceInfo1", e);
        }
        // Build fields are static, so get(null) reads them; each field name (for example MODEL)
        // becomes a key. A field whose value is null throws in toString and is only logged.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                JLog.e(mContext, TAG, "collectDeviceInfo2", e);
            }
        }
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex
     * @throws Exception
     */
    private void saveCrashInfoFile(Throwable ex, Thread thread) throws Exception {
        StringBuffer sb = new StringBuffer();
        Writer writer = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss.SSS");
            String time = sdf.format(new Date());
            // 描述异常线程 跟写日志的线程无关
            sb.append("\r\n" + " thread_Id:" + thread.getId() + ",thread_name:"
                    + thread.getName());
            sb.append("\n" + time + "\n");
            for (Map.Entry<String, String> entry : infos.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sb.append(key + "=" + value + "\n");
            }

            writer = new StringWriter();
            PrintWriter pw = new PrintWriter(writer);
            ex.printStackTrace(pw);
            Throwable cause = ex.getCause();
            // 循环着把所有的异常信息写入writer中
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.flush();
            pw.close();
            String result = writer.toString();
            sb.append(result);
            writeFile(sb.toString());
        } catch (Throwable e) {
            try {
                JLog.e(mContext, TAG, "saveCrashInfoFile", e);
                sb.append("an error occured while writing file...\r\n");
                writeFile(sb.toString());
            } finally {
                if (writer != null)
                    writer.close();
            }
            return;
        }
        writer.close();
    }

    private void writeFile(String sb) throws Exception {
        // Produces the file name "<appId>-crash-<yyyy-MM-dd>.txt" inside the crash folder.
        FileUtil.write(mContext, sb, getCrashpath(), appId + CRASH_TAG
                + formatter.format(new Date()) + ".txt");
    }

    /**
     * 获取崩溃日志文件夹路径
     *
     * @return
     */
    public static String getCrashpath() {
        // Returns "<external storage>/jitcrash/" with a trailing separator, so callers append a
        // file name directly.
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator
                + "jitcrash" + File.separator;
    }

    /**
     * Changes the tag used by this class's JLog.e calls, for all instances.
     */
    public static void setTag(String TAG) {
        CrashLogHandler.TAG = TAG;
    }

}
