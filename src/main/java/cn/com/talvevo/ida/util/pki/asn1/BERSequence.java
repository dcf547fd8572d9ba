package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * A SEQUENCE written with an indefinite length by ASN1OutputStream; DER output gives the definite
 * form.
 */
public class BERSequence extends DERSequence {

	public BERSequence() {
	}

	public BERSequence(DEREncodable obj) {
		super(obj);
	}

	public BERSequence(DEREncodableVector v) {
		super(v);
	}

	ASN1Primitive toBC() {
		// getEncoded writes an indefinite length. DER encoding gives a definite length.
		return new org.bouncycastle.asn1.BERSequence(toBC(getObjects()));
	}
}
