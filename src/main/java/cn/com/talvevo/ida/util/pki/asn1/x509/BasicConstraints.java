/*
 * Builds the DER form of the basicConstraints extension from a CA flag and an optional path
 * length, and toASN1Object assembles a SEQUENCE holding only the parts that differ from the
 * defaults.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * BasicConstraints ::= SEQUENCE { cA BOOLEAN DEFAULT FALSE, pathLenConstraint INTEGER OPTIONAL }
 */
public class BasicConstraints extends ASN1Encodable {
	DERBoolean cA = new DERBoolean(false);
	DERInteger pathLenConstraint = null;

	public BasicConstraints(boolean cA) {
		if (cA) {
			this.cA = new DERBoolean(true);
		}
	}

	/**
	 * With a path length the certificate is a CA.
	 */
	public BasicConstraints(boolean cA, int pathLenConstraint) {
		this.cA = new DERBoolean(cA);
		this.pathLenConstraint = new DERInteger(pathLenConstraint);
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		// cA is written only when true, because FALSE is its DEFAULT and DER leaves defaults out,
		// so a non-CA with no path length encodes as an empty SEQUENCE.
		if (cA.isTrue()) {
			v.add(cA);
		}
		if (pathLenConstraint != null) {
			v.add(pathLenConstraint);
		}
		return new DERSequence(v);
	}
}
