/*
 * Global configuration for the client. Most members are fixed strings: response separators,
 * storage-mode names, key-interface names, encoding and keystore type. CACHEDIR is the one mutable
 * field, and it must be assigned before KEYSTOREFILEPATH is used to build the keystore location.
 */
package cn.com.talvevo.mctk.common.constant;

import cn.com.talvevo.mctk.common.util.CommonUtil;

/**
* @Title: PNX静态全局配置常量
*/
public class PNXConfigConstant {
	
	/** 缓存目录*/
	public static String CACHEDIR;
	
	public static final String RESP_SPLIT_3 = ":";
	public static final String RESP_SPLIT_2 = "\r\n";

	/**
	 * 存储区模式
	 */
	public static final String STORE_MODE_STORAGE = "STORAGEAREA";
	
	/**
	 * 硬件设备模式
	 */
	public static final String STORE_MODE_SDKEY = "SDKEY";
	
	/**
	 * java接口设备模式
	 */
	public static final String STORE_MODE_JAVA = "SDKEY_JAVA_INTERFACE";
	
	/**
	 * 老海盾key
	 */
	public static final String STORE_MODE_SDKEY_OLDHAIDUN = "OLDHAIDUNSDKEY";

	/** 默认编码*/ 
	public static final String DEFAULT_ENCODING = "UTF-8";
	
	/** ROOT存储路径*/
	public static final String ROOTDIR = "/sdcard";
	/**
	 * 空字符串
	 */
	public static final String EMPTY = "";
	/** 证书库文件类型*/
	public static final String DEFAULT_STORETYPE = "BKS";
	/**
	 * 密钥接口：SKF
	 */
	public static final String KEYINTERFACE_SKF = "SKF";
	
	/**
	 * 密钥接口：P11
	 */
	public static final String KEYINTERFACE_P11 = "P11";
	
	/**
	 * IP之间的分隔符
	 */
	public static final String IP_SEPARATOR = ".";
	
	/**
	 * 证书文件路径	
	 */
	public static String KEYSTOREFILEPATH(){
		// CACHEDIR is read on every call, so the path follows its current value; for example
		// CACHEDIR "/data/cache" yields "/data/cache/client.bks".
		return CommonUtil.buildString(CACHEDIR, "/client.bks");
	}
	
	
}
