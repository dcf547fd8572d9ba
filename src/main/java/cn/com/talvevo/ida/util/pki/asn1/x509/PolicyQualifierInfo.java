/*
 * Holds a policy qualifier as a SEQUENCE, either given as read or built from a CPS string, and
 * returns that sequence as its DER form.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * PolicyQualifierInfo ::= SEQUENCE { policyQualifierId, qualifier ANY }; a String is a CPS URI.
 */
public class PolicyQualifierInfo extends ASN1Encodable {
	private final ASN1Sequence seq;

	public PolicyQualifierInfo(ASN1Sequence seq) {
		this.seq = seq;
	}

	public PolicyQualifierInfo(String cps) {
		// A CPS pointer is the id_qt_cps identifier followed by the URI as an IA5String.
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(PolicyQualifierId.id_qt_cps);
		v.add(new DERIA5String(cps));
		this.seq = new DERSequence(v);
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
