/*
 * Wraps an attribute sequence and turns its elements into Attribute objects when they are asked
 * for; toASN1Object returns the wrapped sequence itself.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * The attributes of an attribute certificate, SEQUENCE OF Attribute.
 */
public class Attributes extends ASN1Encodable {
	private final ASN1Sequence seq;

	public Attributes(ASN1Sequence seq) {
		this.seq = seq;
	}

	public int getSize() {
		return seq.size();
	}

	public Attribute getAttributeAt(int index) {
		DEREncodable obj = seq.getObjectAt(index);
		// An element already held as an Attribute is returned as is. Any other element must be a
		// sequence, which is parsed into a new Attribute on each call.
		if (obj instanceof Attribute) {
			return (Attribute) obj;
		}
		return new Attribute((ASN1Sequence) obj);
	}

	public DERObject toASN1Object() {
		return seq;
	}
}
