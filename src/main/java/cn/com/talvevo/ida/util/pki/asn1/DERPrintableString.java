package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * PrintableString.
 */
public class DERPrintableString extends DERObject {
	private final String string;

	/**
	 * Null gives null; a tagged object gives the string it holds; an octet string is read as the
	 * contents of an implicitly tagged one.
	 */
	public static DERPrintableString getInstance(Object obj) {
		if (obj == null || obj instanceof DERPrintableString) {
			return (DERPrintableString) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERPrintableString(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERPrintableString getInstance(ASN1TaggedObject obj, boolean explicit) {
		// The explicit flag is not read. The tagged contents go through getInstance(Object).
		return getInstance(obj.getObject());
	}

	public DERPrintableString(byte[] string) {
		// One byte gives one character under ISO-8859-1. Bytes above 0x7F are kept, so getOctets
		// returns the input unchanged.
		this.string = new String(string, StandardCharsets.ISO_8859_1);
	}

	public DERPrintableString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	/**
	 * The characters as bytes, one a character.
	 */
	public byte[] getOctets() {
		// Each character becomes one byte. Characters above U+00FF cannot be represented and are
		// replaced.
		return string.getBytes(StandardCharsets.ISO_8859_1);
	}

	ASN1Primitive toBC() {
		// Encoding is left to BouncyCastle's PrintableString built from this text.
		return new org.bouncycastle.asn1.DERPrintableString(string);
	}

	public String toString() {
		return string;
	}
}
