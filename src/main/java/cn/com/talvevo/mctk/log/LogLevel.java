/*
 * Names the five log levels, declared in rising severity from VERBOSE to ERROR.
 */
package cn.com.talvevo.mctk.log;

/**
 * 日志级别名称，用于日志输出和按级别区分的日志文件后缀。
 */
public enum LogLevel {
	VERBOSE,
	DEBUG,
	INFO,
	WARN,
	ERROR
}
