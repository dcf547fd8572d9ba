/*
 * Holds a status-info sequence and encodes it back unchanged. The int constructor builds a
 * sequence that holds only the status integer. The sequence constructor keeps whatever it is given
 * without checking it. getStatus reads element 0 as a DERInteger, so the status must come first.
 * toASN1Object returns the stored sequence itself, so any optional fields of a parsed value are
 * written back as they were read.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import java.math.BigInteger;

/**
 * PKIStatusInfo ::= SEQUENCE { status PKIStatus (INTEGER), statusString PKIFreeText OPTIONAL,
 * failInfo PKIFailureInfo OPTIONAL } (RFC 3161)
 */
public class PKIStatusInfo extends ASN1Encodable {
	private final ASN1Sequence seq;

	public PKIStatusInfo(int status) {
		this.seq = new DERSequence(new DERInteger(status));
	}

	public PKIStatusInfo(ASN1Sequence seq) {
		this.seq = seq;
	}

	public static PKIStatusInfo getInstance(Object obj) {
		if (obj == null || obj instanceof PKIStatusInfo) {
			return (PKIStatusInfo) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new PKIStatusInfo((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public BigInteger getStatus() {
		// A first element that is not a DERInteger fails here with ClassCastException, not when
		// the object is constructed.
		return ((DERInteger) seq.getObjectAt(0)).getValue();
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
