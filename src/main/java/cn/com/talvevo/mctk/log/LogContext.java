/*
 * Holds the Context passed by JLog overloads that take no Context.
 */
package cn.com.talvevo.mctk.log;

import android.content.Context;

/**
 * 用于获取日志所需的上下文
 * 
 */
public class LogContext {
	
	public static Context mContext;

	public static Context getmContext() {
		// Returns null until mContext has been assigned.
		return mContext;
	}
	
}
