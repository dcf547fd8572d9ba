/*
 * Keeps a policy-information SEQUENCE as given and returns it unchanged as its DER form, without
 * parsing or checking its contents.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * certificatePolicies ::= SEQUENCE OF PolicyInformation
 */
public class CertificatePolicies extends ASN1Encodable {
	private final ASN1Sequence seq;

	public CertificatePolicies(ASN1Sequence seq) {
		this.seq = seq;
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
