/*
 * Holds an optional forward and reverse certificate, either given directly or parsed from a
 * SEQUENCE of context tags [0] and [1], and encodes back only the ones that are present.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * CertificatePair ::= SEQUENCE { forward [0] Certificate OPTIONAL, reverse [1] Certificate
 * OPTIONAL }
 */
public class CertificatePair extends ASN1Encodable {
	private X509CertificateStructure forward;
	private X509CertificateStructure reverse;

	public CertificatePair(ASN1Sequence seq) {
		// Elements may come in any order; a repeated tag overwrites the earlier one, and any tag
		// other than 0 or 1 throws IllegalArgumentException.
		for (int i = 0; i < seq.size(); i++) {
			ASN1TaggedObject o = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
			if (o.getTagNo() == 0) {
				// The true flag reads the certificate from inside an explicit tag, which matches
				// the explicit tagging used in toASN1Object.
				forward = X509CertificateStructure.getInstance(o, true);
			} else if (o.getTagNo() == 1) {
				reverse = X509CertificateStructure.getInstance(o, true);
			} else {
				throw new IllegalArgumentException("Bad tag number: " + o.getTagNo());
			}
		}
	}

	public CertificatePair(X509CertificateStructure forward, X509CertificateStructure reverse) {
		this.forward = forward;
		this.reverse = reverse;
	}

	public X509CertificateStructure getForward() {
		return forward;
	}

	public X509CertificateStructure getReverse() {
		return reverse;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (forward != null) {
			v.add(new DERTaggedObject(0, forward));
		}
		if (reverse != null) {
			v.add(new DERTaggedObject(1, reverse));
		}
		// With both certificates null the result is an empty SEQUENCE.
		return new DERSequence(v);
	}
}
