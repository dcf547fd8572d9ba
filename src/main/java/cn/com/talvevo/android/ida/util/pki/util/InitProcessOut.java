/*
 * Collects process trace lines in a shared static buffer, which is filled and printed only while
 * switchFlag equals exactly "OPEN". init creates the buffer and may replace the flag from the
 * PRINT_FLAG / SWITCH setting. sb is null until init runs, so init must come before add or print
 * while the flag is open.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.ini.InIReader;

public class InitProcessOut {
	public static StringBuffer sb;
	public static String switchFlag = "CLOSE";//出流程开关，开启后需要调用reset方法。
	
	/**
	 * 开发人员在初始化阶段调用
	 */
	public static void init(InIReader reader){
		sb = new StringBuffer();
		String flag = reader.get("PRINT_FLAG", "SWITCH");
		if (!TextUtils.isEmpty(flag)) {
			switchFlag = flag;
		}
	}
	
	/**
	 * 开发人员在流程阶段调用
	 */
	public static void add(String process){
		if ("OPEN".equals(switchFlag)) {
			sb.append(process).append("\n");
		}
	}
	
	/**
	 * 开发人员在获得aip之前调用，以后流程一直往后添加，所以有必要重置
	 */
	public static void reset(){
		if (null != sb) {
			int length = sb.length();
			sb.delete(0, length);
		}
	}
	
	/**
	 * 平台方在返回aip前调用
	 */
	public static String print(){
		if ("OPEN".equals(switchFlag)) {
			return sb.toString();
		}
		return "";
	}
}
