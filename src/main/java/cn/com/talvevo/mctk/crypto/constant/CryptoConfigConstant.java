package cn.com.talvevo.mctk.crypto.constant;

/**
 * 签名运算过程中记录的配置与结果。
 */
public class CryptoConfigConstant {
	/** 最近一次验证通过的P7签名的签名证书序列号 */
	public static String CERT_SERIALNUM_P7;
}
