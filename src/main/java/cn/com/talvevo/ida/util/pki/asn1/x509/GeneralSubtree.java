/*
 * Parses a name-constraints subtree from a sequence in which the first element is the base name
 * and later elements are the tagged minimum and maximum distances. The sequence is kept and
 * returned as the DER form.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import java.math.BigInteger;

/**
 * GeneralSubtree ::= SEQUENCE { base GeneralName, minimum [0] BaseDistance DEFAULT 0, maximum
 * [1] BaseDistance OPTIONAL }
 */
public class GeneralSubtree extends ASN1Encodable {
	private final ASN1Sequence seq;
	private GeneralName base;
	private DERInteger minimum;
	private DERInteger maximum;

	public GeneralSubtree(ASN1Sequence seq) {
		this.seq = seq;
		base = GeneralName.getInstance(seq.getObjectAt(0));
		// Tags other than 0 and 1 are ignored, and a repeated tag keeps the last value.
		for (int i = 1; i < seq.size(); i++) {
			ASN1TaggedObject o = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
			if (o.getTagNo() == 0) {
				// The tagging is implicit, so [0] replaces the INTEGER tag and the value is read
				// without an inner tag.
				minimum = DERInteger.getInstance(o, false);
			} else if (o.getTagNo() == 1) {
				maximum = DERInteger.getInstance(o, false);
			}
		}
	}

	public GeneralName getBase() {
		return base;
	}

	/**
	 * 0 when absent.
	 */
	public BigInteger getMinimum() {
		return minimum == null ? BigInteger.ZERO : minimum.getValue();
	}

	/**
	 * null when absent.
	 */
	public BigInteger getMaximum() {
		return maximum == null ? null : maximum.getValue();
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
