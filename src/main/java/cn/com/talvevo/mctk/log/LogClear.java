/*
 * Handles log expiry when LogConfig.init calls clear and CLEAR_SWITCH is on. LogFactory picks a
 * deletion strategy from LogConfig.FILESAVEFLAG: one clear per level suffix, or one for the single
 * combined file name.
 */
package cn.com.talvevo.mctk.log;

import cn.com.talvevo.mctk.log.util.FileUtil;

/**
 * 此类负责日志落地后的清理工作, 非线程安全
 * 
 */
public class LogClear {

	protected static void clear() {
		if (LogConfig.CLEAR_SWITCH) {
			// A new strategy object is built on every call, so it reflects FILESAVEFLAG at that
			// moment.
			LogFactory.getInstance().delLog(0);
		}
	}

	public static class LogFactory {
		public static LogDelInf getInstance() {
			// 如果日志采用按级别区分则清理所有级别的日志
			if (LogConfig.FILESAVEFLAG == FileSuffix.LEVEL) {
				LogDelInf l = new LogDelInf() {
					public void delLog(int i) {
						// 遍历所有日志级别进行过期清理
						for (LogLevel loglevel : LogLevel.values()) {
							// Clears each level's files with the name prefix fileName plus the
							// suffix LogFile builds from the level name, all under DELAY_DATE
							// days.
							FileUtil
									.autoClear(
											LogConfig.DELAY_DATE,
											LogConfig.filePath,
											LogConfig.fileName
													+ LogFile
															.genLogSuffixFFile(loglevel
																	.name()));
						}
					}
				};
				return l;
			} else {
				LogDelInf l = new LogDelInf() {
					public void delLog(int i) {
						// WHOLE mode uses fileName alone as the prefix.
						FileUtil.autoClear(LogConfig.DELAY_DATE,
								LogConfig.filePath, LogConfig.fileName);
					}
				};
				return l;
			}

		}
	}

	public static interface LogDelInf {
		public void delLog(int i);
	}

}
