/*
 * Models PKCS#7 SignedAndEnvelopedData: version, recipient infos, digest algorithms, encrypted
 * content, optional certificates and CRLs, and signer infos. The first four elements are read by
 * position. Each element after them is sorted by whether it is a tagged object, so the optional
 * sets may be absent. toASN1Object tags certificates as implicit [0] and CRLs as implicit [1], and
 * writes each only when it is non-null, in the order parsing expects.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import java.util.Enumeration;

/**
 * SignedAndEnvelopedData ::= SEQUENCE { version, recipientInfos, digestAlgorithms,
 * encryptedContentInfo, certificates [0] IMPLICIT OPTIONAL, crls [1] IMPLICIT OPTIONAL,
 * signerInfos } (PKCS#7)
 */
public class SignedAndEnvelopedData extends ASN1Encodable {
	private DERInteger version;
	private ASN1Set recipientInfos;
	private ASN1Set digestAlgorithms;
	private EncryptedContentInfo encryptedContentInfo;
	private ASN1Set certificates;
	private ASN1Set crls;
	private ASN1Set signerInfos;

	public static SignedAndEnvelopedData getInstance(Object obj) {
		if (obj == null || obj instanceof SignedAndEnvelopedData) {
			return (SignedAndEnvelopedData) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new SignedAndEnvelopedData((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Invalid SignedAndEnvelopedData: " + obj.getClass().getName());
	}

	public SignedAndEnvelopedData(DERInteger version, ASN1Set recipientInfos, ASN1Set digestAlgorithms,
			EncryptedContentInfo encryptedContentInfo, ASN1Set certificates, ASN1Set crls, ASN1Set signerInfos) {
		this.version = version;
		this.recipientInfos = recipientInfos;
		this.digestAlgorithms = digestAlgorithms;
		this.encryptedContentInfo = encryptedContentInfo;
		this.certificates = certificates;
		this.crls = crls;
		this.signerInfos = signerInfos;
	}

	public SignedAndEnvelopedData(ASN1Sequence seq) {
		// An enumeration is used instead of indexes because the number of trailing elements
		// depends on which optional sets are present.
		Enumeration e = seq.getObjects();
		version = (DERInteger) e.nextElement();
		recipientInfos = (ASN1Set) e.nextElement();
		digestAlgorithms = (ASN1Set) e.nextElement();
		encryptedContentInfo = EncryptedContentInfo.getInstance(e.nextElement());
		// Example: a seven-element sequence with [0] and [1] sets fills certificates, then crls,
		// then signerInfos. A five-element sequence leaves certificates and crls null. Each
		// untagged element overwrites signerInfos, so the last one wins.
		while (e.hasMoreElements()) {
			DERObject o = ((DEREncodable) e.nextElement()).getDERObject();
			if (o instanceof ASN1TaggedObject) {
				ASN1TaggedObject tagged = (ASN1TaggedObject) o;
				if (tagged.getTagNo() == 0) {
					// false means implicit tagging: the contents of the tagged object are read
					// directly as the SET, without a SET header of their own.
					certificates = ASN1Set.getInstance(tagged, false);
				} else {
					// Any tag number other than 0 is stored as the CRL set.
					crls = ASN1Set.getInstance(tagged, false);
				}
			} else {
				signerInfos = (ASN1Set) o;
			}
		}
	}

	public DERInteger getVersion() {
		return version;
	}

	public ASN1Set getRecipientInfos() {
		return recipientInfos;
	}

	public ASN1Set getDigestAlgorithms() {
		return digestAlgorithms;
	}

	public EncryptedContentInfo getEncryptedContentInfo() {
		return encryptedContentInfo;
	}

	public ASN1Set getCertificates() {
		return certificates;
	}

	public ASN1Set getCrls() {
		return crls;
	}

	public ASN1Set getSignerInfos() {
		return signerInfos;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(recipientInfos);
		v.add(digestAlgorithms);
		v.add(encryptedContentInfo);
		// An optional set is written only when it is present, so passing null to the field
		// constructor leaves that set out of the encoding.
		if (certificates != null) {
			v.add(new DERTaggedObject(false, 0, certificates));
		}
		if (crls != null) {
			v.add(new DERTaggedObject(false, 1, crls));
		}
		v.add(signerInfos);
		return new DERSequence(v);
	}
}
