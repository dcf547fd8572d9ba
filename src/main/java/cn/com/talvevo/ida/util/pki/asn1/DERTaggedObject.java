package cn.com.talvevo.ida.util.pki.asn1;

/**
 * A tagged object; without the explicit flag the tag is explicit.
 */
public class DERTaggedObject extends ASN1TaggedObject {

	public DERTaggedObject(int tagNo, DEREncodable obj) {
		super(tagNo, obj);
	}

	public DERTaggedObject(boolean explicit, int tagNo, DEREncodable obj) {
		// With explicit false, the tag replaces the contents' own tag instead of wrapping it.
		super(explicit, tagNo, obj);
	}
}
