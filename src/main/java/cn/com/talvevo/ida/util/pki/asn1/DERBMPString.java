package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * BMPString, two bytes a character.
 */
public class DERBMPString extends DERObject {
	private final String string;

	/**
	 * Null gives null; a tagged object gives the string it holds; an octet string is read as the
	 * contents of an implicitly tagged one.
	 */
	public static DERBMPString getInstance(Object obj) {
		if (obj == null || obj instanceof DERBMPString) {
			return (DERBMPString) obj;
		}
		if (obj instanceof ASN1OctetString) {
			// Implicit contents are decoded as UTF-16BE. An odd trailing byte decodes as a
			// replacement character.
			return new DERBMPString(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERBMPString getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERBMPString(byte[] string) {
		this.string = new String(string, StandardCharsets.UTF_16BE);
	}

	public DERBMPString(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	ASN1Primitive toBC() {
		return new org.bouncycastle.asn1.DERBMPString(string);
	}

	public String toString() {
		return string;
	}
}
