/*
 * Holds the two fields of a PKCS#7 EncryptedData value and converts between them and their ASN.1
 * form. getInstance or the sequence constructor parse a decoded sequence, and the field
 * constructor builds a value directly. toASN1Object writes the fields back as a DER sequence in
 * the order they are read.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * EncryptedData ::= SEQUENCE { version, encryptedContentInfo } (PKCS#7)
 */
public class EncryptedData extends ASN1Encodable {
	private DERInteger version;
	private EncryptedContentInfo encryptedContentInfo;

	public EncryptedData(DERInteger version, EncryptedContentInfo encryptedContentInfo) {
		this.version = version;
		this.encryptedContentInfo = encryptedContentInfo;
	}

	/**
	 * Returns null for null and the same object for an EncryptedData, and parses an ASN1Sequence.
	 * Any other type throws IllegalArgumentException.
	 */
	public static EncryptedData getInstance(Object obj) {
		if (obj == null || obj instanceof EncryptedData) {
			return (EncryptedData) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new EncryptedData((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Invalid EncryptedData: " + obj.getClass().getName());
	}

	public EncryptedData(ASN1Sequence seq) {
		// Element 0 must already be a DERInteger, or the cast throws ClassCastException.
		version = (DERInteger) seq.getObjectAt(0);
		encryptedContentInfo = EncryptedContentInfo.getInstance(seq.getObjectAt(1));
	}

	public EncryptedContentInfo getEncryptedContentInfo() {
		return encryptedContentInfo;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(encryptedContentInfo);
		return new DERSequence(v);
	}
}
