/*
 * Appends log text through FileUtil to a daily file in LogConfig.filePath. The name is
 * LogConfig.fileName, then an optional level suffix, then the date. Example: fileName app with
 * level ERROR gives app_ERROR_ followed by the yyyyMMdd date and .log.
 */
package cn.com.talvevo.mctk.log;

import cn.com.talvevo.mctk.log.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志落地：写入LogConfig.filePath下以LogConfig.fileName开头、按天区分的日志文件，
 * 按级别区分时文件名再加上级别后缀。
 */
public class LogFile {

	public static void writeFile(String msg) {
		FileUtil.write(LogContext.getmContext(), msg, LogConfig.filePath, LogConfig.fileName + today() + ".log");
	}

	public static void writeFile(String msg, String levelName) {
		FileUtil.write(LogContext.getmContext(), msg, LogConfig.filePath,
				LogConfig.fileName + genLogSuffixFFile(levelName) + today() + ".log");
	}

	/**
	 * 按级别区分的日志文件名后缀
	 */
	public static String genLogSuffixFFile(String levelName) {
		return "_" + levelName;
	}

	private static String today() {
		// The date uses the device's default time zone, so a new file starts at local midnight.
		return "_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}
