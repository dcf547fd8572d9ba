package cn.com.talvevo.ida.util.pki.asn1;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * SET. A set built by the toolkit is written in DER order; a parsed set keeps the order it was read
 * in.
 */
public abstract class ASN1Set extends DERObject {
	private final Vector set = new Vector();
	/**
	 * When true, DERSet sorts the elements by their encodings. When false, DLSet keeps them in
	 * getObjectAt order.
	 */
	boolean sort = true;

	public static ASN1Set getInstance(Object obj) {
		if (obj == null || obj instanceof ASN1Set) {
			return (ASN1Set) obj;
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * As ASN1Sequence.getInstance(ASN1TaggedObject, boolean); implicit contents given as a
	 * sequence become a set of the same elements.
	 */
	public static ASN1Set getInstance(ASN1TaggedObject obj, boolean explicit) {
		if (explicit) {
			if (!obj.isExplicit()) {
				throw new IllegalArgumentException("object implicit - explicit expected.");
			}
			return (ASN1Set) obj.getObject();
		}
		if (obj.isExplicit()) {
			return new DERSet(obj.getObject());
		}
		if (obj.getObject() instanceof ASN1Set) {
			return (ASN1Set) obj.getObject();
		}
		if (obj.getObject() instanceof ASN1Sequence) {
			ASN1Sequence s = (ASN1Sequence) obj.getObject();
			DEREncodableVector v = new DEREncodableVector();
			for (int i = 0; i < s.size(); i++) {
				v.add(s.getObjectAt(i));
			}
			// false keeps the order of the tagged contents rather than re-sorting them.
			return new DERSet(v, false);
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	public Enumeration getObjects() {
		return set.elements();
	}

	public DEREncodable getObjectAt(int index) {
		return (DEREncodable) set.elementAt(index);
	}

	public int size() {
		return set.size();
	}

	protected void addObject(DEREncodable obj) {
		set.addElement(obj);
	}

	ASN1Primitive toBC() {
		if (sort) {
			// Because of the sorting, element order in the encoding can differ from getObjectAt
			// order.
			return new org.bouncycastle.asn1.DERSet(toBC(getObjects()));
		}
		return new org.bouncycastle.asn1.DLSet(toBC(getObjects()));
	}
}
