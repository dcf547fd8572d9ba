package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * UTF8String.
 */
public class DERUTF8String extends DERObject {
	private final String string;

	/**
	 * Null gives null; a tagged object gives the string it holds; an octet string is read as the
	 * contents of an implicitly tagged one.
	 */
	public static DERUTF8String getInstance(Object obj) {
		if (obj == null || obj instanceof DERUTF8String) {
			return (DERUTF8String) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERUTF8String(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERUTF8String getInstance(ASN1TaggedObject obj, boolean explicit) {
		// The explicit flag is not read. The tagged contents go through getInstance(Object).
		return getInstance(obj.getObject());
	}

	public DERUTF8String(byte[] string) {
		// The bytes are decoded as UTF-8. For example, 0xC3 0xA9 give the single character U+00E9,
		// and invalid sequences become U+FFFD.
		this.string = new String(string, StandardCharsets.UTF_8);
	}

	public DERUTF8String(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	ASN1Primitive toBC() {
		// Encoding is left to BouncyCastle's UTF8String, so the text is re-encoded as UTF-8.
		return new org.bouncycastle.asn1.DERUTF8String(string);
	}

	public String toString() {
		return string;
	}
}
