/*
 * Wraps an array of distribution points and encodes them, in array order, as a SEQUENCE of their
 * own encodings.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * CRLDistributionPoints ::= SEQUENCE OF DistributionPoint
 */
public class CRLDistPoint extends ASN1Encodable {
	private final DistributionPoint[] points;

	public CRLDistPoint(DistributionPoint[] points) {
		this.points = points;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		// A null array throws here, and an empty one gives an empty SEQUENCE.
		for (int i = 0; i < points.length; i++) {
			v.add(points[i]);
		}
		return new DERSequence(v);
	}
}
