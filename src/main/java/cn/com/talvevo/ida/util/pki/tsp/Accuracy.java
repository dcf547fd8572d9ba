/*
 * Holds the RFC 3161 Accuracy value and converts it both ways. getInstance or the sequence
 * constructor parse a decoded sequence, the three-integer constructor builds one, and toASN1Object
 * encodes it back. Each of the three fields may be null, which means that component is absent.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * Accuracy ::= SEQUENCE { seconds INTEGER OPTIONAL, millis [0] INTEGER OPTIONAL, micros [1]
 * INTEGER OPTIONAL } (RFC 3161)
 */
public class Accuracy extends ASN1Encodable {
	DERInteger seconds;
	DERInteger millis;
	DERInteger micros;

	/**
	 * Null passes through as null and an existing Accuracy is returned as is; only a sequence is
	 * parsed, and anything else is rejected.
	 */
	public static Accuracy getInstance(Object o) {
		if (o == null || o instanceof Accuracy) {
			return (Accuracy) o;
		}
		if (o instanceof ASN1Sequence) {
			return new Accuracy((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("Unknown object in 'Accuracy' factory: " + o.getClass().getName());
	}

	public Accuracy(DERInteger seconds, DERInteger millis, DERInteger micros) {
		this.seconds = seconds;
		this.millis = millis;
		this.micros = micros;
	}

	/**
	 * Components are told apart by form, not by position: an untagged integer is seconds, tag 0 is
	 * millis, and every other tag number is micros, with both tagged fields read as implicitly
	 * tagged. Other elements are skipped, and a repeated component keeps its last value.
	 */
	public Accuracy(ASN1Sequence seq) {
		for (int i = 0; i < seq.size(); i++) {
			DEREncodable o = seq.getObjectAt(i);
			if (o instanceof DERInteger) {
				seconds = (DERInteger) o;
			} else if (o instanceof ASN1TaggedObject) {
				ASN1TaggedObject t = (ASN1TaggedObject) o;
				if (t.getTagNo() == 0) {
					millis = DERInteger.getInstance(t, false);
				} else {
					micros = DERInteger.getInstance(t, false);
				}
			}
		}
	}

	public DERInteger getSeconds() {
		return seconds;
	}

	public DERInteger getMillis() {
		return millis;
	}

	public DERInteger getMicros() {
		return micros;
	}

	/**
	 * Emits only the components that are present, in schema order, tagging millis and micros
	 * implicitly to mirror the parser; with all three null the result is an empty sequence.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (seconds != null) {
			v.add(seconds);
		}
		if (millis != null) {
			v.add(new DERTaggedObject(false, 0, millis));
		}
		if (micros != null) {
			v.add(new DERTaggedObject(false, 1, micros));
		}
		return new DERSequence(v);
	}
}
