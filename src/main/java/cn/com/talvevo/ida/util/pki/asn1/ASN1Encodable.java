package cn.com.talvevo.ida.util.pki.asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;

/**
 * Base of the ASN.1 structures: a subclass builds its DER object in toASN1Object, and the encoding
 * is done from that object. Two encodables are equal when their DER objects are.
 */
public abstract class ASN1Encodable implements DEREncodable {

	/**
	 * BER where the object holds BER parts (indefinite lengths), DER otherwise.
	 */
	public byte[] getEncoded() throws IOException {
		return getDERObject().toBC().getEncoded();
	}

	/**
	 * The DER encoding, or null when the object cannot be encoded.
	 */
	public byte[] getDEREncoded() {
		try {
			// This forces DER even where getEncoded would keep BER parts.
			return getDERObject().toBC().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			return null;
		}
	}

	public DERObject getDERObject() {
		return toASN1Object();
	}

	public abstract DERObject toASN1Object();

	/**
	 * The hash comes from the BouncyCastle form, the same form equals compares, so equal objects
	 * hash alike.
	 */
	public int hashCode() {
		return getDERObject().toBC().hashCode();
	}

	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof DEREncodable)) {
			return false;
		}
		DERObject other = ((DEREncodable) o).getDERObject();
		// The other side's DER object may be null; that counts as not equal rather than throwing.
		return other != null && getDERObject().toBC().equals(other.toBC());
	}
}
