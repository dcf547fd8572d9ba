package cn.com.talvevo.ida.util.pki.asn1;

import java.util.Vector;

/**
 * An ordered list of encodables, the contents of a SEQUENCE or SET being built.
 */
public class DEREncodableVector {
	private final Vector v = new Vector();

	public DEREncodableVector() {
	}

	/**
	 * The elements of seq, in order.
	 */
	public DEREncodableVector(ASN1Sequence seq) {
		// The new list refers to the same element objects as seq; only the list itself is new.
		for (int i = 0; i < seq.size(); i++) {
			add(seq.getObjectAt(i));
		}
	}

	/**
	 * The elements of set, in order.
	 */
	public DEREncodableVector(ASN1Set set) {
		for (int i = 0; i < set.size(); i++) {
			add(set.getObjectAt(i));
		}
	}

	public void add(DEREncodable obj) {
		v.addElement(obj);
	}

	public DEREncodable get(int i) {
		return (DEREncodable) v.elementAt(i);
	}

	public int size() {
		return v.size();
	}
}
