package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * VisibleString.
 */
public class DERVisibleString extends DERObject {
	private final String string;

	/**
	 * Null gives null; a tagged object gives the string it holds; an octet string is read as the
	 * contents of an implicitly tagged one.
	 */
	public static DERVisibleString getInstance(Object obj) {
		if (obj == null || obj instanceof DERVisibleString) {
			return (DERVisibleString) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERVisibleString(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERVisibleString getInstance(ASN1TaggedObject obj, boolean explicit) {
		// The explicit flag is not read. The tagged contents go through getInstance(Object).
		return getInstance(obj.getObject());
	}

	public DERVisibleString(byte[] string) {
		// One byte gives one character under ISO-8859-1. For example, 0x41 0x42 give "AB", and
		// high bytes are kept.
		this.string = new String(string, StandardCharsets.ISO_8859_1);
	}

	public DERVisibleString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	ASN1Primitive toBC() {
		// Encoding is left to BouncyCastle's VisibleString built from this text.
		return new org.bouncycastle.asn1.DERVisibleString(string);
	}

	public String toString() {
		return string;
	}
}
