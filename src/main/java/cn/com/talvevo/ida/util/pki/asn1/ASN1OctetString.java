/*
 * Holds the raw octets of an ASN.1 OCTET STRING and converts to a BouncyCastle object when
 * encoding. getInstance unwraps tagged objects recursively, and one constructor takes another
 * object's DER encoding as the content.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.util.encoders.Hex;

/**
 * OCTET STRING.
 */
public abstract class ASN1OctetString extends DERObject {
	/**
	 * Package-visible so subclasses such as BERConstructedOctetString can read it; getOctets hands
	 * out this same array.
	 */
	byte[] string;

	/**
	 * Null gives null; a tagged object gives the octet string it holds; other kinds throw
	 * IllegalArgumentException.
	 */
	public static ASN1OctetString getInstance(Object obj) {
		if (obj == null || obj instanceof ASN1OctetString) {
			return (ASN1OctetString) obj;
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * The explicit flag is not consulted; both tagging styles unwrap the same way.
	 */
	public static ASN1OctetString getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public ASN1OctetString(byte[] string) {
		this.string = string;
	}

	/**
	 * The octets are the DER encoding of obj.
	 */
	public ASN1OctetString(DEREncodable obj) {
		try {
			this.string = obj.getDERObject().toBC().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new IllegalArgumentException("Error processing object : " + e.toString());
		}
	}

	public byte[] getOctets() {
		return string;
	}

	ASN1Primitive toBC() {
		// Encodes in the definite DER form; BERConstructedOctetString overrides this.
		return new org.bouncycastle.asn1.DEROctetString(string);
	}

	public String toString() {
		return "#" + Hex.toHexString(string);
	}
}
