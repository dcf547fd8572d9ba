/*
 * Sends log lines to android.util.Log, whose level constants 2 to 6 match LogConfig's.
 */
package cn.com.talvevo.mctk.log;

import android.util.Log;

public class LogPrint {

	public static void println(int priority, String tag, String msg) {
		Log.println(priority, tag, msg);
	}

	public static void println(int priority, String tag, String msg,
			Throwable tr) {
		switch (priority) {
		// Priorities without a case, such as NO_OUTPUT, print nothing.
		default:
			break;
		case LogConfig.VERBOSE:
			Log.v(tag, msg, tr);
			break;
		case LogConfig.DEBUG:
			Log.d(tag, msg, tr);
			break;
		case LogConfig.INFO:
			Log.i(tag, msg, tr);
			break;
		case LogConfig.WARN:
			Log.w(tag, msg, tr);
			break;
		case LogConfig.ERROR:
			Log.e(tag, msg, tr);
			break;
		}
	}

}
