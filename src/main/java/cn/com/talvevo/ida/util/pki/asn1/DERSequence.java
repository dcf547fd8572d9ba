package cn.com.talvevo.ida.util.pki.asn1;

/**
 * A SEQUENCE written with a definite length.
 */
public class DERSequence extends ASN1Sequence {

	public DERSequence() {
	}

	public DERSequence(DEREncodable obj) {
		this.addObject(obj);
	}

	public DERSequence(DEREncodableVector v) {
		for (int i = 0; i != v.size(); i++) {
			// Elements are added in the vector's order.
			this.addObject(v.get(i));
		}
	}
}
