/*
 * NULL has no contents; INSTANCE is one shared object, and each instance maps to BouncyCastle's
 * shared NULL.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * NULL.
 */
public class DERNull extends DERObject {
	public static final DERNull INSTANCE = new DERNull();

	public DERNull() {
	}

	ASN1Primitive toBC() {
		return org.bouncycastle.asn1.DERNull.INSTANCE;
	}
}
