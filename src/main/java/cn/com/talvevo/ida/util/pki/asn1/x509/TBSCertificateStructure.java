/*
 * Parses a certificate's to-be-signed sequence into typed fields and keeps the original sequence
 * for encoding. An offset absorbs the optional leading version, so every later field sits at a
 * fixed position relative to it. Elements after the public key are dispatched by tag number.
 * V3TBSCertificateGenerator and X509CertificateStructure both build their instances through this
 * constructor.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * TBSCertificate ::= SEQUENCE { version [0] EXPLICIT Version DEFAULT v1, serialNumber,
 * signature AlgorithmIdentifier, issuer Name, validity SEQUENCE { notBefore, notAfter },
 * subject Name, subjectPublicKeyInfo, issuerUniqueID [1] IMPLICIT OPTIONAL, subjectUniqueID [2]
 * IMPLICIT OPTIONAL, extensions [3] EXPLICIT OPTIONAL }
 */
public class TBSCertificateStructure extends ASN1Encodable {
	ASN1Sequence seq;
	DERInteger version;
	DERInteger serialNumber;
	AlgorithmIdentifier signature;
	X509Name issuer;
	Time startDate, endDate;
	X509Name subject;
	SubjectPublicKeyInfo subjectPublicKeyInfo;
	DERBitString issuerUniqueId;
	DERBitString subjectUniqueId;
	X509Extensions extensions;

	public static TBSCertificateStructure getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static TBSCertificateStructure getInstance(Object obj) {
		if (obj == null || obj instanceof TBSCertificateStructure) {
			return (TBSCertificateStructure) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new TBSCertificateStructure((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public TBSCertificateStructure(ASN1Sequence seq) {
		int seqStart = 0;
		this.seq = seq;
		// With a tagged first element the offset is 0 and the serial is at index 1. Without it the
		// offset is -1, which moves the serial to index 0 and every later field down by one, and
		// the version defaults to 0, reported as 1.
		if (seq.getObjectAt(0) instanceof DERTaggedObject) {
			version = DERInteger.getInstance(seq.getObjectAt(0));
		} else {
			seqStart = -1;
			version = new DERInteger(0);
		}
		serialNumber = DERInteger.getInstance(seq.getObjectAt(seqStart + 1));
		signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(seqStart + 2));
		issuer = X509Name.getInstance(seq.getObjectAt(seqStart + 3));
		// notBefore is taken from position 0 of the validity sequence and notAfter from position
		// 1.
		ASN1Sequence dates = (ASN1Sequence) seq.getObjectAt(seqStart + 4);
		startDate = Time.getInstance(dates.getObjectAt(0));
		endDate = Time.getInstance(dates.getObjectAt(1));
		subject = X509Name.getInstance(seq.getObjectAt(seqStart + 5));
		subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(seq.getObjectAt(seqStart + 6));
		// extras counts the elements after the key info and walks them from last to first.
		// Example: an 8-element version-3 sequence has offset 0, so extras = 8 - 6 - 1 = 1 and
		// only index 7 is read. A 6-element version-1 sequence gives 6 - 5 - 1 = 0.
		for (int extras = seq.size() - (seqStart + 6) - 1; extras > 0; extras--) {
			// Every trailing element must be tagged or the cast fails. Tags 1 and 2 are read
			// implicitly as bit strings, tag 3 is unwrapped explicitly, and any other tag number
			// is ignored.
			ASN1TaggedObject extra = (ASN1TaggedObject) seq.getObjectAt(seqStart + 6 + extras);
			switch (extra.getTagNo()) {
			case 1:
				issuerUniqueId = DERBitString.getInstance(extra, false);
				break;
			case 2:
				subjectUniqueId = DERBitString.getInstance(extra, false);
				break;
			case 3:
				extensions = X509Extensions.getInstance(extra.getObject());
			}
		}
	}

	/**
	 * The certificate version, 1 to 3.
	 */
	public int getVersion() {
		return version.getValue().intValue() + 1;
	}

	public DERInteger getVersionNumber() {
		return version;
	}

	public DERInteger getSerialNumber() {
		return serialNumber;
	}

	public AlgorithmIdentifier getSignature() {
		return signature;
	}

	public X509Name getIssuer() {
		return issuer;
	}

	public Time getStartDate() {
		return startDate;
	}

	public Time getEndDate() {
		return endDate;
	}

	public X509Name getSubject() {
		return subject;
	}

	public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
		return subjectPublicKeyInfo;
	}

	public DERBitString getIssuerUniqueId() {
		return issuerUniqueId;
	}

	public DERBitString getSubjectUniqueId() {
		return subjectUniqueId;
	}

	public X509Extensions getExtensions() {
		return extensions;
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
