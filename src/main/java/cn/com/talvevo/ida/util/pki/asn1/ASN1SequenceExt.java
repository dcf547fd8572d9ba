package cn.com.talvevo.ida.util.pki.asn1;

/**
 * A sequence whose elements the extension builders add one by one.
 */
public class ASN1SequenceExt extends DERSequence {

	public void addObject(DEREncodable obj) {
		// This makes addObject public; other sequences keep it protected.
		super.addObject(obj);
	}
}
