/*
 * Holds an encrypted content description: content type, encryption algorithm and optional
 * encrypted bytes. The sequence constructor reads them by position, the field constructor takes
 * them as given, and toASN1Object writes them back. The encrypted bytes are null when absent and
 * are then left out. getInstance passes null and existing instances through and wraps a sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

/**
 * EncryptedContentInfo ::= SEQUENCE { contentType, contentEncryptionAlgorithm, encryptedContent
 * [0] IMPLICIT OCTET STRING OPTIONAL } (PKCS#7)
 */
public class EncryptedContentInfo extends ASN1Encodable {
	private DERObjectIdentifier contentType;
	private AlgorithmIdentifier contentEncryptionAlgorithm;
	/**
	 * Null when the parsed sequence had no third element or the caller passed null.
	 */
	private ASN1OctetString encryptedContent;

	public EncryptedContentInfo(DERObjectIdentifier contentType, AlgorithmIdentifier contentEncryptionAlgorithm,
			ASN1OctetString encryptedContent) {
		this.contentType = contentType;
		this.contentEncryptionAlgorithm = contentEncryptionAlgorithm;
		this.encryptedContent = encryptedContent;
	}

	public EncryptedContentInfo(ASN1Sequence seq) {
		contentType = (DERObjectIdentifier) seq.getObjectAt(0);
		contentEncryptionAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
		// The third element is read only from a sequence of more than two elements. It must be a
		// tagged object, and false reads it as an implicit octet string.
		if (seq.size() > 2) {
			encryptedContent = ASN1OctetString.getInstance((ASN1TaggedObject) seq.getObjectAt(2), false);
		}
	}

	public static EncryptedContentInfo getInstance(Object obj) {
		if (obj == null || obj instanceof EncryptedContentInfo) {
			return (EncryptedContentInfo) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new EncryptedContentInfo((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Invalid EncryptedContentInfo: " + obj.getClass().getName());
	}

	public DERObjectIdentifier getContentType() {
		return contentType;
	}

	public AlgorithmIdentifier getContentEncryptionAlgorithm() {
		return contentEncryptionAlgorithm;
	}

	public ASN1OctetString getEncryptedContent() {
		return encryptedContent;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(contentType);
		v.add(contentEncryptionAlgorithm);
		if (encryptedContent != null) {
			// Re-tagged implicitly with 0 so the sequence constructor's implicit read finds it
			// again.
			v.add(new DERTaggedObject(false, 0, encryptedContent));
		}
		return new DERSequence(v);
	}
}
