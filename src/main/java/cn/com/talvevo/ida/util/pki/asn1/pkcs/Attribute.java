/*
 * Pairs an attribute type identifier with its set of values. It is built either from a parsed
 * two-element sequence or from the caller's parts, and is encoded back as type then values.
 * getInstance passes null and existing instances through and wraps a sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * Attribute ::= SEQUENCE { attrType OBJECT IDENTIFIER, attrValues SET OF AttributeValue }
 */
public class Attribute extends ASN1Encodable {
	private DERObjectIdentifier attrType;
	private ASN1Set attrValues;

	public static Attribute getInstance(Object o) {
		if (o == null || o instanceof Attribute) {
			return (Attribute) o;
		}
		if (o instanceof ASN1Sequence) {
			return new Attribute((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
	}

	public Attribute(ASN1Sequence seq) {
		// Positional casts: a type or value set of the wrong class throws ClassCastException, and
		// any elements after the second are ignored.
		attrType = (DERObjectIdentifier) seq.getObjectAt(0);
		attrValues = (ASN1Set) seq.getObjectAt(1);
	}

	public Attribute(DERObjectIdentifier attrType, ASN1Set attrValues) {
		this.attrType = attrType;
		this.attrValues = attrValues;
	}

	public DERObjectIdentifier getAttrType() {
		return attrType;
	}

	public ASN1Set getAttrValues() {
		return attrValues;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(attrType);
		v.add(attrValues);
		return new DERSequence(v);
	}
}
