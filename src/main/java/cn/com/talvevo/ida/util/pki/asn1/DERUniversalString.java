/*
 * Keeps a UniversalString as its raw content bytes and leaves all text handling to BouncyCastle.
 * getString and toString build a fresh BouncyCastle string from those bytes on each call.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * UniversalString; getString gives the encoding in hex, as the contents are four bytes a
 * character.
 */
public class DERUniversalString extends DERObject {
	private final byte[] string;

	public static DERUniversalString getInstance(Object obj) {
		if (obj == null || obj instanceof DERUniversalString) {
			return (DERUniversalString) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new DERUniversalString(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERUniversalString getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERUniversalString(byte[] string) {
		// The array passed in is stored as it is, and getOctets returns that same array, so
		// changing it afterwards changes what this object encodes.
		this.string = string;
	}

	public String getString() {
		return new org.bouncycastle.asn1.DERUniversalString(string).getString();
	}

	public byte[] getOctets() {
		return string;
	}

	ASN1Primitive toBC() {
		return new org.bouncycastle.asn1.DERUniversalString(string);
	}

	public String toString() {
		return getString();
	}
}
