/*
 * Accumulates CRL fields and revoked entries, then writes them in TBSCertList field order and
 * parses the result back through the TBSCertList constructor. The version INTEGER 1 is always
 * written first, so the parsed list reports version 2. The optional nextUpdate, the entry list and
 * the [0] extensions are written only when set, and entries keep the order in which addCRLEntry
 * was called.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

import java.io.IOException;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Enumerated;

/**
 * Builds a version 2 TBSCertList; signature, issuer and thisUpdate must be set.
 */
public class V2TBSCertListGenerator {
	private static final DERObjectIdentifier REASON_CODE = new DERObjectIdentifier("2.5.29.21");

	DERInteger version = new DERInteger(1);
	AlgorithmIdentifier signature;
	X509Name issuer;
	Time thisUpdate, nextUpdate = null;
	X509Extensions extensions = null;
	/**
	 * Each element is a finished entry sequence, and generateTBSCertList copies them in insertion
	 * order.
	 */
	private Vector crlentries = new Vector();

	public void setSignature(AlgorithmIdentifier signature) {
		this.signature = signature;
	}

	public void setIssuer(X509Name issuer) {
		this.issuer = issuer;
	}

	public void setThisUpdate(Time thisUpdate) {
		this.thisUpdate = thisUpdate;
	}

	public void setNextUpdate(Time nextUpdate) {
		this.nextUpdate = nextUpdate;
	}

	public void setExtensions(X509Extensions extensions) {
		this.extensions = extensions;
	}

	/**
	 * A reason of 0 (unspecified) adds no reason code extension.
	 */
	public void addCRLEntry(DERInteger userCertificate, Time revocationDate, int reason) {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(userCertificate);
		v.add(revocationDate);
		// A non-zero reason becomes one non-critical entry extension. The reason is DER-encoded as
		// ENUMERATED inside an OCTET STRING and paired with REASON_CODE. That pair is wrapped in
		// an extensions SEQUENCE as the third entry element, which is the case CRLEntry reads
		// extensions from.
		if (reason != 0) {
			byte[] code;
			try {
				code = new ASN1Enumerated(reason).getEncoded(ASN1Encoding.DER);
			} catch (IOException e) {
				throw new IllegalArgumentException("error encoding reason: " + e);
			}
			ASN1EncodableVector ext = new ASN1EncodableVector();
			ext.add(REASON_CODE);
			ext.add(new DEROctetString(code));
			v.add(new DERSequence(new DERSequence(ext)));
		}
		crlentries.addElement(new DERSequence(v));
	}

	/**
	 * A missing required field throws IllegalStateException.
	 */
	public TBSCertList generateTBSCertList() {
		if ((signature == null) || (issuer == null) || (thisUpdate == null)) {
			throw new IllegalStateException("Not all mandatory fields set in V2 TBSCertList generator.");
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(signature);
		v.add(issuer);
		v.add(thisUpdate);
		if (nextUpdate != null) {
			v.add(nextUpdate);
		}
		// With no entries the list is left out entirely, and TBSCertList reads that back as an
		// empty array.
		if (crlentries.size() != 0) {
			ASN1EncodableVector certs = new ASN1EncodableVector();
			for (int i = 0; i < crlentries.size(); i++) {
				certs.add((DERSequence) crlentries.elementAt(i));
			}
			v.add(new DERSequence(certs));
		}
		if (extensions != null) {
			v.add(new DERTaggedObject(0, extensions));
		}
		return new TBSCertList(new DERSequence(v));
	}
}
