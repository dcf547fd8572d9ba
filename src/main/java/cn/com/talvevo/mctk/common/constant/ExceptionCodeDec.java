/*
 * Maps each error code string to its description, using enum constants named exactly after the
 * codes.
 */
package cn.com.talvevo.mctk.common.constant;

/**
 * 
* @Title: 错误码描述枚举
 */
public enum ExceptionCodeDec {

	C0000000("初始化证书管理器错误！"),
	
	C0000001("证书读取错误！"),

	C0000003("初始化key类型不匹配！"),
	
	C0000116("无 sd存储，无法设置路径"),
	
	C0000117("硬key无法设置路径"),
	
	C0000118("软key无法使用此功能"),
	
	C0000119("获取卡号异常"),
	
	C0000202("密码错误"),
	
	C0000203("暂未进行初始化");
	
	private String DEC;
	
	private ExceptionCodeDec(String dec){
		this.DEC = dec;
	}
	
	public static String getDec(String code){
		// Enum.valueOf throws IllegalArgumentException for a code with no matching constant and
		// NullPointerException for null.
		return valueOf(code).DEC;
	}
}
