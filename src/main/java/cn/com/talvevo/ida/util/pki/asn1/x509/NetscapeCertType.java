/*
 * A BIT STRING of certificate-type flags, built from an int of the constants or'ed together and
 * converted by the superclass's getBytes and getPadBits.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERBitString;

/**
 * NetscapeCertType ::= BIT STRING; the flags are the bits as written, sslClient first.
 */
public class NetscapeCertType extends DERBitString {
	public static final int sslClient = (1 << 7);
	public static final int sslServer = (1 << 6);
	public static final int smime = (1 << 5);
	public static final int objectSigning = (1 << 4);
	public static final int reserved = (1 << 3);
	public static final int sslCA = (1 << 2);
	public static final int smimeCA = (1 << 1);
	public static final int objectSigningCA = (1 << 0);

	/**
	 * For example, sslClient | sslServer is 0xC0, which sets the first two bits.
	 */
	public NetscapeCertType(int usage) {
		super(getBytes(usage), getPadBits(usage));
	}
}
