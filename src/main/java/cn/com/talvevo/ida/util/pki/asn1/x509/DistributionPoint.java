/*
 * Collects the three optional parts of a CRL distribution point, through the constructor or the
 * setters, and encodes only the non-null ones in tag order 0, 1, 2.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * DistributionPoint ::= SEQUENCE { distributionPoint [0] DistributionPointName OPTIONAL, reasons
 * [1] ReasonFlags OPTIONAL, cRLIssuer [2] GeneralNames OPTIONAL }
 */
public class DistributionPoint extends ASN1Encodable {
	private DistributionPointName distributionPoint;
	private ReasonFlags reasons;
	private GeneralNames cRLIssuer;

	public DistributionPoint() {
	}

	public DistributionPoint(DistributionPointName distributionPoint, ReasonFlags reasons, GeneralNames cRLIssuer) {
		this.distributionPoint = distributionPoint;
		this.reasons = reasons;
		this.cRLIssuer = cRLIssuer;
	}

	public void setDistributionPoint(DistributionPointName distributionPoint) {
		this.distributionPoint = distributionPoint;
	}

	public void setReasons(ReasonFlags reasons) {
		this.reasons = reasons;
	}

	public void setCRLIssuer(GeneralNames cRLIssuer) {
		this.cRLIssuer = cRLIssuer;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (distributionPoint != null) {
			// The name is a CHOICE, so it goes under an explicit tag here instead of being
			// retagged.
			v.add(new DERTaggedObject(0, distributionPoint));
		}
		if (reasons != null) {
			// Reasons and issuer are tagged implicitly, so [1] and [2] replace their own BIT
			// STRING and SEQUENCE tags.
			v.add(new DERTaggedObject(false, 1, reasons));
		}
		if (cRLIssuer != null) {
			v.add(new DERTaggedObject(false, 2, cRLIssuer));
		}
		// With no part set the result is an empty SEQUENCE.
		return new DERSequence(v);
	}
}
