package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * T61String (TeletexString), one byte a character.
 */
public class DERT61String extends DERObject {
	private final String string;

	/**
	 * Null gives null; a tagged object gives the string it holds; an octet string is read as the
	 * contents of an implicitly tagged one.
	 */
	public static DERT61String getInstance(Object obj) {
		if (obj == null || obj instanceof DERT61String) {
			return (DERT61String) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERT61String(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * The explicit flag is not read. The tagged contents go through getInstance(Object).
	 */
	public static DERT61String getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERT61String(byte[] string) {
		// One byte gives one character under ISO-8859-1. For example, 0xC1 becomes U+00C1 and no
		// byte is lost.
		this.string = new String(string, StandardCharsets.ISO_8859_1);
	}

	public DERT61String(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	ASN1Primitive toBC() {
		// Encoding is left to BouncyCastle's T61String built from this text.
		return new org.bouncycastle.asn1.DERT61String(string);
	}

	public String toString() {
		return string;
	}
}
