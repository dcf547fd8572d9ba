package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * A CRL as read from a certificate trust list's CRL set; its DER object is the sequence read.
 */
public class CRLEntry extends ASN1Encodable {
	private final ASN1Sequence seq;

	public CRLEntry(ASN1Sequence seq) {
		this.seq = seq;
	}

	public DERObject toASN1Object() {
		// The sequence read is returned unchanged, so nothing is parsed or rebuilt.
		return seq;
	}
}
