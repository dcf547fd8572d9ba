package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import java.util.Vector;

/**
 * AuthorityInfoAccessSyntax ::= SEQUENCE OF AccessDescription (also the form of
 * SubjectInfoAccess).
 */
public class AuthorityInformationAccess extends ASN1Encodable {
	private final Vector descriptions;

	/**
	 * descriptions holds AccessDescription objects (or their DER objects), in order.
	 */
	public AuthorityInformationAccess(Vector descriptions) {
		// The vector is stored by reference, so later changes to it show up in the encoding.
		this.descriptions = descriptions;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (int i = 0; i < descriptions.size(); i++) {
			// Vector order is kept, and an element that is not DEREncodable throws
			// ClassCastException. An empty vector encodes as an empty SEQUENCE.
			v.add((DEREncodable) descriptions.elementAt(i));
		}
		return new DERSequence(v);
	}
}
