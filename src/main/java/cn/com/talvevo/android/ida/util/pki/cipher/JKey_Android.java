/*
 * Hardware-held key whose bytes name a device container, passed straight to JKey.
 */
package cn.com.talvevo.android.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.cipher.JKey;

/**
 * 硬件设备中的密钥：密钥值为设备内的容器标识（CKID），类型如 "RSA_Private_CKID"。
 */
public class JKey_Android extends JKey {

	public JKey_Android(String keyType, byte[] ckid) {
		super(keyType, ckid);
	}
}
