/*
 * One setup entry point shared by each hardware key type.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

/**
 * 硬件密钥类型（SKF SD卡等）的初始化接口，返回0表示成功。
 */
public interface KeyTypeInterface {
	public int init();
}
