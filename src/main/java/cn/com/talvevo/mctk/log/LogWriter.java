/*
 * Formats file log lines as time, level name, source class, method and line, the message and an
 * optional stack trace, and passes them to LogFile.writeFile. In WHOLE mode only the line is
 * passed; in LEVEL mode the level name goes with it.
 */
package cn.com.talvevo.mctk.log;

import android.content.Context;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogWriter {

	/**
	 * SimpleDateFormat is not thread-safe, so this shared instance is used under its own lock.
	 */
	private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss.SSS");

	/**
	 * Locks on the shared formatter for the reason given in its comment.
	 */
	private static String formatDate() {
		synchronized (mSimpleDateFormat) {
			return mSimpleDateFormat.format(new Date());
		}
	}

	/**
	 * 日志输出到本地
	 * @param mContext
	 * @param priority
	 * @param msg
	 */
	protected static void write(Context mContext, int priority, String msg) {
		// 判断文件的产生是否直接整合到一块犯规则区分 WHOLE整合 Level 按日志级别区分
		if (LogConfig.FILESAVEFLAG == FileSuffix.WHOLE) {
			// The level name comes from LogConfig.getLogLevelName, so an unknown priority is
			// written as "NO_OUTPUT".
			LogFile.writeFile(messageFormat(LogConfig.getLogLevelName(priority), msg));
		} else {
			LogFile.writeFile(
					messageFormat(LogConfig.getLogLevelName(priority), msg),
					LogConfig.getLogLevelName(priority));
		}

	}

	/**
	 * 日志输出到本地
	 * @param mContext
	 * @param priority
	 * @param msg
	 * @param tr
	 */
	protected static void write(Context mContext, int priority, String msg,
			Throwable tr) {
		if (LogConfig.FILESAVEFLAG == FileSuffix.WHOLE) {
			// With a null tr it uses the two-argument format, which gives the same stack depth, so
			// the caller is still found at index 4.
			LogFile.writeFile(tr == null ? messageFormat(LogConfig.getLogLevelName(priority), msg)
					: messageFormat(LogConfig.getLogLevelName(priority), msg, tr));
		} else {
			LogFile.writeFile(
					messageFormat(LogConfig.getLogLevelName(priority), msg),
					LogConfig.getLogLevelName(priority));
		}
	}

	/**
	 * 格式化日志信息<br>
	 * 日记格式为:yyyy-MM-dd HH:mm:ss.SSS 日志级别 类名--方法名(行号):msg<br>
	 * 
	 * @param loglevel
	 * @param msg
	 * @return 返回拼凑好的日志信息
	 */
	public static String messageFormat(String loglevel, String msg) {
		// 声明一个StackTraceElement数组来接收Throwable中的异常堆栈,从堆栈里面找到日志输出代码的一行,得到行号,类名,方法名
		StackTraceElement[] tempStackArr = new Throwable().getStackTrace();
		// Index 0 is messageFormat, 1 is LogWriter.write, 2 is JLog.log and 3 is the public JLog
		// method, so 4 is the code that called JLog. For example, JLog.e inside a method run()
		// reports run and the line of that call.
		int stacklevel = 4;
		int linenumber = tempStackArr[stacklevel].getLineNumber();
		String classname = tempStackArr[stacklevel].getClassName();
		String methodname = tempStackArr[stacklevel].getMethodName();
		 return MessageFormat.format(
		 "{0} {1} {2}--{3} ({4}):{5}\n",
		 formatDate(), loglevel, classname,
		 methodname, linenumber, msg);
	}

	/**
	 * 格式化日志信息<br>
	 * 日记格式为:yyyy-MM-dd HH:mm:ss.SSS 日志级别 类名--方法名(行号):msg<br>
	 * 
	 * @param loglevel
	 * @param msg
	 * @return 返回拼凑好的日志信息
	 */
	public static String messageFormat(String loglevel, String msg,
			Throwable tr) {
		// 声明一个StackTraceElement数组来接收Throwable中的异常堆栈,从堆栈里面找到日志输出代码的一行,得到行号,类名,方法名
		StackTraceElement[] tempStackArr = tr.getStackTrace();
		// Uses the top frame of tr itself, so the location is where the throwable was created, not
		// where it was logged.
		int stacklevel = 0;
		int linenumber = tempStackArr[stacklevel].getLineNumber();
		String classname = tempStackArr[stacklevel].getClassName();
		String methodname = tempStackArr[stacklevel].getMethodName();
		return MessageFormat.format(
				"{0} {1} {2}--{3} ({4}):{5}\n {6}",
				formatDate(), loglevel,
				classname, methodname, linenumber, msg, genExceptionInfo(tr));
	}

	protected static String genExceptionInfo(Throwable ex) {
		Writer writer = null;
		PrintWriter pw = null;
		try {
			StringBuilder sb = new StringBuilder();
			// A null throwable yields an empty string.
			if (ex == null) {
				return sb.toString();
			}
			writer = new StringWriter();
			pw = new PrintWriter(writer);
			ex.printStackTrace(pw);
			Throwable cause = ex.getCause();
			// 循环着把所有的异常信息写入writer中
			while (cause != null) {
				cause.printStackTrace(pw);
				// A blank line separates each cause's trace from the next.
				pw.append("\r\n");
				cause = cause.getCause();
			}

			String result = writer.toString();
			sb.append(result);
			return sb.toString();
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Both writers are closed in finally, whether printing succeeded or threw.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (pw != null) {
				pw.close();
			}
		}
		// Reached only when printing the trace threw, so the caller gets an empty string.
		return "";
	}

}
