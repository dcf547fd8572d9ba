/*
 * Static logging facade. Each level (v, d, i, w, e) has four overloads that differ only in whether
 * a Context and a Throwable are passed. Overloads without a Context use LogContext.getmContext().
 * Every overload goes through one of the two private log methods, which check console output and
 * file output separately against LogConfig.
 */
package cn.com.talvevo.mctk.log;

import android.content.Context;

/**
 * 日志对外接口
 * 此类包含了所有的日志方法,重载了线上使用环境需要的方法。
 */
public final class JLog {

	public static void v(String tag, String msg) {
		JLog.log(LogContext.getmContext(), LogConfig.VERBOSE, tag, msg);
	}

	public static void v(Context mContext, String tag, String msg) {
		JLog.log(mContext, LogConfig.VERBOSE, tag, msg);
	}

	public static void v(String tag, String msg, Throwable tr) {
		JLog.log(LogContext.getmContext(), LogConfig.VERBOSE, tag, msg, tr);

	}

	public static void v(Context mContext, String tag, String msg, Throwable tr) {
		JLog.log(mContext, LogConfig.VERBOSE, tag, msg, tr);
	}

	public static void d(String tag, String msg) {
		JLog.log(LogContext.getmContext(), LogConfig.DEBUG, tag, msg);
	}

	public static void d(Context mContext, String tag, String msg) {
		JLog.log(mContext, LogConfig.DEBUG, tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		JLog.log(LogContext.getmContext(), LogConfig.DEBUG, tag, msg, tr);

	}

	public static void d(Context mContext, String tag, String msg, Throwable tr) {
		JLog.log(mContext, LogConfig.DEBUG, tag, msg, tr);
	}

	public static void i(String tag, String msg) {

		JLog.log(LogContext.getmContext(), LogConfig.INFO, tag, msg);
	}

	public static void i(Context mContext, String tag, String msg) {

		JLog.log(mContext, LogConfig.INFO, tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr) {
		JLog.log(LogContext.getmContext(), LogConfig.INFO, tag, msg, tr);

	}

	public static void i(Context mContext, String tag, String msg, Throwable tr) {
		JLog.log(mContext, LogConfig.INFO, tag, msg, tr);
	}

	public static void w(String tag, String msg) {
		JLog.log(LogContext.getmContext(), LogConfig.WARN, tag, msg);
	}

	public static void w(Context mContext, String tag, String msg) {
		JLog.log(mContext, LogConfig.WARN, tag, msg);
	}

	public static void w(String tag, String msg, Throwable tr) {
		JLog.log(LogContext.getmContext(), LogConfig.WARN, tag, msg, tr);
	}

	public static void w(Context mContext, String tag, String msg, Throwable tr) {
		JLog.log(mContext, LogConfig.WARN, tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		JLog.log(LogContext.getmContext(), LogConfig.ERROR, tag, msg);
	}

	public static void e(Context mContext, String tag, String msg) {
		JLog.log(mContext, LogConfig.ERROR, tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		JLog.log(LogContext.getmContext(), LogConfig.ERROR, tag, msg, tr);

	}

	public static void e(Context mContext, String tag, String msg, Throwable tr) {
		JLog.log(mContext, LogConfig.ERROR, tag, msg, tr);
	}

	/**
	 * The comparisons are strict: with logLevel at DEBUG (3), INFO (4) is printed but DEBUG is
	 * not. Console and file checks are independent, so a message can go to one, both or neither.
	 */
	private static void log(Context mContext, int priority, String tag, String msg) {
		if (LogConfig.logSwitch && priority > LogConfig.getLogLevel()) {
			LogPrint.println(priority, tag, msg);
		}
		if (LogConfig.fileSwitch && priority > LogConfig.getSaveFileLevel()) {
			// LogWriter.messageFormat finds the caller at stack index 4, counting messageFormat,
			// LogWriter.write, this method and the public overload. Adding or removing a call
			// layer on this path would shift the reported class, method and line.
			LogWriter.write(mContext, priority, msg);
		}
	}

	/**
	 * Same gating as the plain version; tr may be null, and the file writer then falls back to the
	 * format without a stack trace.
	 */
	private static void log(Context mContext, int priority, String tag, String msg, Throwable tr) {
		if (LogConfig.logSwitch && priority > LogConfig.getLogLevel()) {
			LogPrint.println(priority, tag, msg, tr);
		}
		if (LogConfig.fileSwitch && priority > LogConfig.getSaveFileLevel()) {
			LogWriter.write(mContext, priority, msg, tr);
		}
	}

}
