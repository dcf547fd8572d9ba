/*
 * Collects certificate fields through setters, checks the mandatory ones, writes them in
 * TBSCertificate field order and parses the result back through the TBSCertificateStructure
 * constructor. The version is always an explicit [0] holding INTEGER 2, which the parsed structure
 * reports as 3. The validity pair is built from the two dates at generation time.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * Builds a version 3 TBSCertificate; serial number, signature, issuer, dates, subject and public
 * key must all be set first.
 */
public class V3TBSCertificateGenerator {
	/**
	 * No setter changes this field, so every generated certificate carries this version.
	 */
	DERTaggedObject version = new DERTaggedObject(0, new DERInteger(2));
	DERInteger serialNumber;
	AlgorithmIdentifier signature;
	X509Name issuer;
	Time startDate, endDate;
	X509Name subject;
	SubjectPublicKeyInfo subjectPublicKeyInfo;
	X509Extensions extensions;
	private DERBitString issuerUniqueID;
	private DERBitString subjectUniqueID;

	public void setSerialNumber(DERInteger serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setSignature(AlgorithmIdentifier signature) {
		this.signature = signature;
	}

	public void setIssuer(X509Name issuer) {
		this.issuer = issuer;
	}

	public void setStartDate(Time startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(Time endDate) {
		this.endDate = endDate;
	}

	public void setSubject(X509Name subject) {
		this.subject = subject;
	}

	public void setIssuerUniqueID(DERBitString uniqueID) {
		this.issuerUniqueID = uniqueID;
	}

	public void setSubjectUniqueID(DERBitString uniqueID) {
		this.subjectUniqueID = uniqueID;
	}

	public void setSubjectPublicKeyInfo(SubjectPublicKeyInfo pubKeyInfo) {
		this.subjectPublicKeyInfo = pubKeyInfo;
	}

	public void setExtensions(X509Extensions extensions) {
		this.extensions = extensions;
	}

	/**
	 * A missing required field throws IllegalStateException.
	 */
	public TBSCertificateStructure generateTBSCertificate() {
		if ((serialNumber == null) || (signature == null) || (issuer == null) || (startDate == null)
				|| (endDate == null) || (subject == null) || (subjectPublicKeyInfo == null)) {
			throw new IllegalStateException("not all mandatory fields set in V3 TBScertificate generator");
		}
		// TBSCertificateStructure's fixed offsets expect exactly this order of additions, and
		// moving any of them breaks the parse.
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(serialNumber);
		v.add(signature);
		v.add(issuer);
		ASN1EncodableVector validity = new ASN1EncodableVector();
		validity.add(startDate);
		validity.add(endDate);
		v.add(new DERSequence(validity));
		v.add(subject);
		v.add(subjectPublicKeyInfo);
		// The unique IDs are tagged implicitly (false) as [1] and [2], matching the implicit reads
		// in TBSCertificateStructure. The extensions use the two-argument tag form, which the
		// parser unwraps with getObject.
		if (issuerUniqueID != null) {
			v.add(new DERTaggedObject(false, 1, issuerUniqueID));
		}
		if (subjectUniqueID != null) {
			v.add(new DERTaggedObject(false, 2, subjectUniqueID));
		}
		if (extensions != null) {
			v.add(new DERTaggedObject(3, extensions));
		}
		return new TBSCertificateStructure(new DERSequence(v));
	}
}
