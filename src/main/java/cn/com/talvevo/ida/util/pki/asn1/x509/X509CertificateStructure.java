/*
 * Splits a certificate sequence into its to-be-signed part, the outer signature algorithm and the
 * signature bits, and keeps the sequence itself for encoding. Most getters forward to the parsed
 * TBSCertificateStructure, so the certificate's fields all come from that one object. Only the
 * outer algorithm and the signature are held here.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * Certificate ::= SEQUENCE { tbsCertificate, signatureAlgorithm AlgorithmIdentifier,
 * signature BIT STRING }
 */
public class X509CertificateStructure extends ASN1Encodable {
	ASN1Sequence seq;
	TBSCertificateStructure tbsCert;
	AlgorithmIdentifier sigAlgId;
	DERBitString sig;

	public static X509CertificateStructure getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static X509CertificateStructure getInstance(Object obj) {
		if (obj == null || obj instanceof X509CertificateStructure) {
			return (X509CertificateStructure) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new X509CertificateStructure((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	/**
	 * Anything but three elements throws IllegalArgumentException.
	 */
	public X509CertificateStructure(ASN1Sequence seq) {
		this.seq = seq;
		if (seq.size() != 3) {
			throw new IllegalArgumentException("sequence wrong size for a certificate");
		}
		// The to-be-signed part is parsed here, so a malformed one fails inside this constructor
		// rather than on a later getter call.
		tbsCert = TBSCertificateStructure.getInstance(seq.getObjectAt(0));
		// This outer algorithm is separate from the one inside the to-be-signed part, which
		// getTBSCertificate().getSignature() returns.
		sigAlgId = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
		sig = DERBitString.getInstance(seq.getObjectAt(2));
	}

	public TBSCertificateStructure getTBSCertificate() {
		return tbsCert;
	}

	/**
	 * Delegates, so the same +1 offset applies: for example, a stored INTEGER 2 gives 3.
	 */
	public int getVersion() {
		return tbsCert.getVersion();
	}

	public DERInteger getSerialNumber() {
		return tbsCert.getSerialNumber();
	}

	public X509Name getIssuer() {
		return tbsCert.getIssuer();
	}

	public Time getStartDate() {
		return tbsCert.getStartDate();
	}

	public Time getEndDate() {
		return tbsCert.getEndDate();
	}

	public X509Name getSubject() {
		return tbsCert.getSubject();
	}

	public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
		return tbsCert.getSubjectPublicKeyInfo();
	}

	public DERBitString getSubjectUniqueId() {
		return tbsCert.getSubjectUniqueId();
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return sigAlgId;
	}

	public DERBitString getSignature() {
		return sig;
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
