/*
 * Forwards debug, info and error logs, with or without a Throwable, to the matching JLog methods.
 * It adds no filtering or formatting of its own, so its output rests entirely on JLog.
 */
package cn.com.talvevo.mctk.log.config;

import cn.com.talvevo.mctk.log.JLog;

/**
 * SDK内部日志入口，按LogConfig的开关和级别输出到Logcat及日志文件。
 */
public class MLog {

	public static void d(String tag, String msg) {
		JLog.d(tag, msg);
	}

	public static void d(String tag, String msg, Throwable tr) {
		JLog.d(tag, msg, tr);
	}

	public static void i(String tag, String msg) {
		JLog.i(tag, msg);
	}

	public static void i(String tag, String msg, Throwable tr) {
		JLog.i(tag, msg, tr);
	}

	public static void e(String tag, String msg) {
		JLog.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable tr) {
		JLog.e(tag, msg, tr);
	}
}
