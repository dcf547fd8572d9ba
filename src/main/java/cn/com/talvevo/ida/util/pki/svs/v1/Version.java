/*
 * Supplies the SVS protocol version number as a new DER integer 0 on every call.
 */
package cn.com.talvevo.ida.util.pki.svs.v1;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;

/**
 * SVS协议版本号，v1为0。
 */
public class Version {

	public static DERInteger getDefault() {
		return new DERInteger(0);
	}
}
