package cn.com.talvevo.ida.util.pki.asn1;

/**
 * A SET written with a definite length.
 */
public class DERSet extends ASN1Set {

	public DERSet() {
	}

	public DERSet(DEREncodable obj) {
		this.addObject(obj);
	}

	public DERSet(DEREncodableVector v) {
		// A set built from a vector is sorted unless the caller asks otherwise.
		this(v, true);
	}

	/**
	 * sort false keeps the elements in the order given (a parsed set).
	 */
	public DERSet(DEREncodableVector v, boolean sort) {
		for (int i = 0; i != v.size(); i++) {
			this.addObject(v.get(i));
		}
		// This only records whether the set is to be sorted; the elements stay in the order added
		// above.
		this.sort = sort;
	}
}
