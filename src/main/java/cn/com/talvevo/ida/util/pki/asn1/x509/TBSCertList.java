/*
 * Parses a CRL's to-be-signed sequence into typed fields, walking it with one cursor because
 * several fields are optional and are told apart only by their ASN.1 type. Each
 * revoked-certificate entry becomes a CRLEntry. The original sequence is kept, so encoding returns
 * exactly what was parsed. V2TBSCertListGenerator builds its result through this same constructor.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;

/**
 * TBSCertList ::= SEQUENCE { version Version OPTIONAL, signature AlgorithmIdentifier, issuer
 * Name, thisUpdate Time, nextUpdate Time OPTIONAL, revokedCertificates SEQUENCE OF SEQUENCE {
 * userCertificate, revocationDate, crlEntryExtensions OPTIONAL } OPTIONAL, crlExtensions [0]
 * EXPLICIT OPTIONAL }
 */
public class TBSCertList extends ASN1Encodable {

	/**
	 * One revoked certificate: serial number, revocation date and its extensions.
	 */
	public class CRLEntry extends ASN1Encodable {
		ASN1Sequence seq;
		DERInteger userCertificate;
		Time revocationDate;
		X509Extensions crlEntryExtensions;

		/**
		 * Element 0 is cast straight to DERInteger. Extensions are read only when the entry has
		 * exactly three elements, so a two-element entry leaves getExtensions null.
		 */
		public CRLEntry(ASN1Sequence seq) {
			this.seq = seq;
			userCertificate = (DERInteger) seq.getObjectAt(0);
			revocationDate = Time.getInstance(seq.getObjectAt(1));
			if (seq.size() == 3) {
				crlEntryExtensions = X509Extensions.getInstance(seq.getObjectAt(2));
			}
		}

		public DERInteger getUserCertificate() {
			return userCertificate;
		}

		public Time getRevocationDate() {
			return revocationDate;
		}

		public X509Extensions getExtensions() {
			return crlEntryExtensions;
		}

		public DERObject toASN1Object() {
			return seq;
		}
	}

	ASN1Sequence seq;
	DERInteger version;
	AlgorithmIdentifier signature;
	X509Name issuer;
	Time thisUpdate;
	Time nextUpdate;
	CRLEntry[] revokedCertificates;
	X509Extensions crlExtensions;

	public static TBSCertList getInstance(Object obj) {
		if (obj == null || obj instanceof TBSCertList) {
			return (TBSCertList) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new TBSCertList((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public TBSCertList(ASN1Sequence seq) {
		int seqPos = 0;
		this.seq = seq;
		// A leading INTEGER is the version and moves the cursor on. Without it the version
		// defaults to 0, which getVersion reports as 1.
		if (seq.getObjectAt(seqPos) instanceof DERInteger) {
			version = (DERInteger) seq.getObjectAt(seqPos++);
		} else {
			version = new DERInteger(0);
		}
		signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(seqPos++));
		issuer = X509Name.getInstance(seq.getObjectAt(seqPos++));
		thisUpdate = Time.getInstance(seq.getObjectAt(seqPos++));
		// nextUpdate counts as present only when the next element is a UTCTime or GeneralizedTime;
		// otherwise the cursor stays where it is for the revoked list.
		if (seqPos < seq.size() && (seq.getObjectAt(seqPos) instanceof DERUTCTime
				|| seq.getObjectAt(seqPos) instanceof DERGeneralizedTime)) {
			nextUpdate = Time.getInstance(seq.getObjectAt(seqPos++));
		}
		// Any untagged element here is taken as the revoked list, because only the [0] extensions
		// are tagged. When the list is absent the array is empty rather than null.
		if (seqPos < seq.size() && !(seq.getObjectAt(seqPos) instanceof ASN1TaggedObject)) {
			ASN1Sequence certs = (ASN1Sequence) seq.getObjectAt(seqPos++);
			revokedCertificates = new CRLEntry[certs.size()];
			for (int i = 0; i < revokedCertificates.length; i++) {
				revokedCertificates[i] = new CRLEntry((ASN1Sequence) certs.getObjectAt(i));
			}
		} else {
			revokedCertificates = new CRLEntry[0];
		}
		// The [0] wrapper is explicit, so getObject yields the extensions sequence itself; the
		// cursor is not advanced because nothing follows. Example: {signature, issuer, thisUpdate,
		// [0] exts} gives version 0, no nextUpdate and no entries, and the extensions are read
		// from index 3.
		if (seqPos < seq.size() && seq.getObjectAt(seqPos) instanceof ASN1TaggedObject) {
			crlExtensions = X509Extensions.getInstance(((ASN1TaggedObject) seq.getObjectAt(seqPos)).getObject());
		}
	}

	/**
	 * The version, 1 or 2.
	 */
	public int getVersion() {
		return version.getValue().intValue() + 1;
	}

	public AlgorithmIdentifier getSignature() {
		return signature;
	}

	public X509Name getIssuer() {
		return issuer;
	}

	public Time getThisUpdate() {
		return thisUpdate;
	}

	public Time getNextUpdate() {
		return nextUpdate;
	}

	/**
	 * The revoked certificates; none gives an empty array.
	 */
	public CRLEntry[] getRevokedCertificates() {
		return revokedCertificates;
	}

	public X509Extensions getExtensions() {
		return crlExtensions;
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
