/*
 * Models a PKCS#7 EnvelopedData value: a version, a set of recipient entries and the encrypted
 * content. A decoded sequence is read by position through getInstance or the sequence constructor,
 * and the getters expose the parts. toASN1Object writes them back in the same three-element order.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * EnvelopedData ::= SEQUENCE { version, recipientInfos SET OF RecipientInfo,
 * encryptedContentInfo } (PKCS#7)
 */
public class EnvelopedData extends ASN1Encodable {
	private DERInteger version;
	private ASN1Set recipientInfos;
	private EncryptedContentInfo encryptedContentInfo;

	/**
	 * Null passes through as null and an existing EnvelopedData is returned unchanged, so callers
	 * may pass either a parsed or a raw value. Any other type that is not a sequence throws
	 * IllegalArgumentException.
	 */
	public static EnvelopedData getInstance(Object obj) {
		if (obj == null || obj instanceof EnvelopedData) {
			return (EnvelopedData) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new EnvelopedData((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Invalid EnvelopedData: " + obj.getClass().getName());
	}

	public EnvelopedData(DERInteger version, ASN1Set recipientInfos, EncryptedContentInfo encryptedContentInfo) {
		this.version = version;
		this.recipientInfos = recipientInfos;
		this.encryptedContentInfo = encryptedContentInfo;
	}

	public EnvelopedData(ASN1Sequence seq) {
		version = (DERInteger) seq.getObjectAt(0);
		// The recipient set is kept as a raw ASN1Set; its elements are not turned into
		// RecipientInfo objects here. Element 1 must be an ASN1Set or the cast throws.
		recipientInfos = (ASN1Set) seq.getObjectAt(1);
		encryptedContentInfo = EncryptedContentInfo.getInstance(seq.getObjectAt(2));
	}

	public DERInteger getVersion() {
		return version;
	}

	public ASN1Set getRecipientInfos() {
		return recipientInfos;
	}

	public EncryptedContentInfo getEncryptedContentInfo() {
		return encryptedContentInfo;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(recipientInfos);
		v.add(encryptedContentInfo);
		return new DERSequence(v);
	}
}
