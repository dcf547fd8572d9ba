/*
 * Reads and writes a sequence of optional, implicitly tagged subtree lists, with tag [0] for
 * permitted and tag [1] for excluded. The constructor splits the sequence into the two fields, and
 * getDERObject builds a fresh sequence from them on each call.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

import java.util.Enumeration;

public class NameConstraints implements DEREncodable {
	ASN1Sequence permitted;
	ASN1Sequence excluded;

	public NameConstraints(ASN1Sequence seq) {
		Enumeration e = seq.getObjects();
		// Every element must be a tagged object or the cast throws; tags other than 0 and 1 are
		// ignored, leaving the fields null.
		while (e.hasMoreElements()) {
			ASN1TaggedObject obj = (ASN1TaggedObject) e.nextElement();
			int tag = obj.getTagNo();
			switch (tag) {
			case 0:
				this.permitted = ASN1Sequence.getInstance(obj, false);
				break;
			case 1:
				this.excluded = ASN1Sequence.getInstance(obj, false);
				break;
			}
		}
	}

	public ASN1Sequence getPermittedSubtrees() {
		return this.permitted;
	}

	public ASN1Sequence getExcludedSubtrees() {
		return this.excluded;
	}

	public DERObject getDERObject() {
		// Absent fields are left out, so with neither set the result is an empty sequence.
		ASN1EncodableVector vec = new ASN1EncodableVector();
		if (permitted != null) {
			vec.add(new DERTaggedObject(false, 0, permitted));
		}
		if (excluded != null) {
			vec.add(new DERTaggedObject(false, 1, excluded));
		}
		return new DERSequence(vec);
	}
}
