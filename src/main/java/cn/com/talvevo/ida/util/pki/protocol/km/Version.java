/*
 * Holds the one shared version constant and defines nothing else.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;

/**
 * 密钥管理协议版本号，v1为0。
 */
public class Version {
	public static final DERInteger DEFAULT_VERSION = new DERInteger(0);
}
