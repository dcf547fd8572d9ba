/*
 * Encodes a notice reference from an organization string and a Vector of notice numbers, building
 * on each call a SEQUENCE of a UTF8String and a SEQUENCE OF INTEGER.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import java.util.Vector;

/**
 * NoticeReference ::= SEQUENCE { organization DisplayText, noticeNumbers SEQUENCE OF INTEGER }
 */
public class NoticeReference extends ASN1Encodable {
	private final String organization;
	private final Vector numbers;

	/**
	 * numbers holds Integers (or DERIntegers).
	 */
	public NoticeReference(String organization, Vector numbers) {
		this.organization = organization;
		this.numbers = numbers;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector av = new ASN1EncodableVector();
		for (int i = 0; i < numbers.size(); i++) {
			Object o = numbers.elementAt(i);
			// DERIntegers pass through unchanged; any other element is cast to Number and
			// converted with intValue, so Integer 3 becomes INTEGER 3, and an element that is not
			// a Number throws ClassCastException.
			av.add(o instanceof DERInteger ? (DERInteger) o : new DERInteger(((Number) o).intValue()));
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(new DERUTF8String(organization));
		v.add(new DERSequence(av));
		return new DERSequence(v);
	}
}
