/*
 * Models an access description that pairs an access method object identifier with a location given
 * as a general name. It can be built empty and filled through setters, or read from a sequence,
 * and it encodes both fields as a DER sequence in method-then-location order.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * AccessDescription ::= SEQUENCE {
 *		accessMethod          OBJECT IDENTIFIER,
 *		accessLocation        GeneralName
 *	}
 */
public class AccessDescription extends ASN1Encodable {
	DERObjectIdentifier accessMethod = null;

	GeneralName accessLocation = null;

	public AccessDescription() {
		accessMethod = null;
		accessLocation = null;
	}

	public AccessDescription(ASN1Sequence seq) {
		// Elements are read by position: the method from index 0 and the location from index 1.
		// Any further elements are ignored.
		accessMethod = (DERObjectIdentifier) seq.getObjectAt(0);
		accessLocation = (GeneralName) seq.getObjectAt(1);
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		// Method goes first and location second, matching the positions the sequence constructor
		// reads.
		v.add(accessMethod);
		v.add(accessLocation);
		return new DERSequence(v);
	}

	public GeneralName getAccessLocation() {
		return accessLocation;
	}

	public DERObjectIdentifier getAccessMethod() {
		return accessMethod;
	}

	public void setAccessLocation(GeneralName accessLocation) {
		this.accessLocation = accessLocation;
	}

	public void setAccessMethod(DERObjectIdentifier accessMethod) {
		this.accessMethod = accessMethod;
	}
}
