/*
 * Parses a DER CRL sequence into its signed part, signature algorithm and signature bits, and
 * keeps the sequence so it can be encoded again unchanged. The getInstance factories accept an
 * existing instance, an ASN1Sequence, or a tagged object unwrapped explicitly or implicitly. The
 * constructor splits the three elements, and the version, issuer, dates and revoked entries are
 * then read through from the TBSCertList.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * CertificateList ::= SEQUENCE { tbsCertList TBSCertList, signatureAlgorithm
 * AlgorithmIdentifier, signatureValue BIT STRING }
 */
public class CertificateList extends ASN1Encodable {
	ASN1Sequence seq;
	TBSCertList tbsCertList;
	AlgorithmIdentifier sigAlgId;
	DERBitString sig;

	public static CertificateList getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static CertificateList getInstance(Object obj) {
		// null passes through as null, and an existing instance is returned as it is, not parsed
		// again.
		if (obj == null || obj instanceof CertificateList) {
			return (CertificateList) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new CertificateList((ASN1Sequence) obj);
		}
		// Any other type throws, and because obj is non-null here, getClass cannot fail.
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	/**
	 * Anything but three elements throws IllegalArgumentException.
	 */
	public CertificateList(ASN1Sequence seq) {
		if (seq.size() != 3) {
			throw new IllegalArgumentException("sequence wrong size for CertificateList");
		}
		this.seq = seq;
		tbsCertList = TBSCertList.getInstance(seq.getObjectAt(0));
		sigAlgId = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
		sig = DERBitString.getInstance(seq.getObjectAt(2));
	}

	public TBSCertList getTBSCertList() {
		return tbsCertList;
	}

	public TBSCertList.CRLEntry[] getRevokedCertificates() {
		return tbsCertList.getRevokedCertificates();
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return sigAlgId;
	}

	public DERBitString getSignature() {
		return sig;
	}

	public int getVersion() {
		return tbsCertList.getVersion();
	}

	public X509Name getIssuer() {
		return tbsCertList.getIssuer();
	}

	public Time getThisUpdate() {
		return tbsCertList.getThisUpdate();
	}

	public Time getNextUpdate() {
		return tbsCertList.getNextUpdate();
	}

	public DERObject toASN1Object() {
		// Returns the stored sequence rather than rebuilding one from the parsed fields.
		return seq;
	}
}
