package cn.com.talvevo.mctk.log;

/**
 * Chooses one combined log file or one file per level.
 */
public enum FileSuffix {
	/**整体日志输出*/
	WHOLE,
	/**分别按各级别输出*/
	LEVEL
}
