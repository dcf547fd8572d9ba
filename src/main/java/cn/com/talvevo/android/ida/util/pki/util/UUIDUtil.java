/*
 * Builds random container identifiers from java.util.UUID.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import java.util.UUID;

/**
 * 生成密钥容器标识（CKID）。
 */
public class UUIDUtil {

	/**
	 * 32位十六进制的随机UUID（不含连字符）。
	 */
	public static String uuid() {
		// Removing the four hyphens turns the 36-character UUID text into 32 characters.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
