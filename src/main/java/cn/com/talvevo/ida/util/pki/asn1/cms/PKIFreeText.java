/*
 * Wraps a sequence of UTF-8 texts. It keeps the sequence it was given and returns that same
 * sequence as its ASN.1 form, so a parsed value re-encodes as it was read.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;

/**
 * PKIFreeText ::= SEQUENCE SIZE (1..MAX) OF UTF8String
 */
public class PKIFreeText extends ASN1Encodable {
	private final ASN1Sequence strings;

	public static PKIFreeText getInstance(ASN1TaggedObject obj, boolean explicit) {
		// The tagged object is first turned into a sequence, honouring the explicit flag, and the
		// sequence is then wrapped.
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static PKIFreeText getInstance(Object obj) {
		if (obj == null || obj instanceof PKIFreeText) {
			return (PKIFreeText) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new PKIFreeText((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Unknown object in factory: " + obj.getClass().getName());
	}

	public PKIFreeText(ASN1Sequence seq) {
		this.strings = seq;
	}

	public PKIFreeText(DERUTF8String p) {
		// A single text becomes a one-element sequence.
		this.strings = new DERSequence(p);
	}

	public int size() {
		return strings.size();
	}

	public DERUTF8String getStringAt(int i) {
		// This method casts, so the element at i must be a DERUTF8String.
		return (DERUTF8String) strings.getObjectAt(i);
	}

	public DERObject toASN1Object() {
		return strings;
	}
}
