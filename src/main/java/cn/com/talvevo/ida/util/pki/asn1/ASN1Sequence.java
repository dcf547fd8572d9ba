package cn.com.talvevo.ida.util.pki.asn1;

import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * SEQUENCE: the elements stay as they were added, so an element added as a structure (a
 * GeneralName, say) comes back as that structure.
 */
public abstract class ASN1Sequence extends DERObject {
	/**
	 * Elements are kept in the form they were added, and nothing converts them on the way out.
	 */
	private final Vector seq = new Vector();

	/**
	 * Null gives null; anything but a sequence throws IllegalArgumentException.
	 */
	public static ASN1Sequence getInstance(Object obj) {
		if (obj == null || obj instanceof ASN1Sequence) {
			return (ASN1Sequence) obj;
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	/**
	 * explicit: the tagged object holds the sequence. Implicit: the tagged object's contents are the
	 * sequence's elements; a single element parsed as explicit is wrapped in a new sequence.
	 */
	public static ASN1Sequence getInstance(ASN1TaggedObject obj, boolean explicit) {
		if (explicit) {
			if (!obj.isExplicit()) {
				throw new IllegalArgumentException("object implicit - explicit expected.");
			}
			// This throws ClassCastException if the explicit tag holds something other than a
			// sequence.
			return (ASN1Sequence) obj.getObject();
		}
		if (obj.isExplicit()) {
			// A tag parsed as explicit that is asked for as implicit: its single inner object
			// becomes a one-element sequence.
			return new DERSequence(obj.getObject());
		}
		if (obj.getObject() instanceof ASN1Sequence) {
			return (ASN1Sequence) obj.getObject();
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	public Enumeration getObjects() {
		return seq.elements();
	}

	public DEREncodable getObjectAt(int index) {
		// An index out of range throws ArrayIndexOutOfBoundsException.
		return (DEREncodable) seq.elementAt(index);
	}

	public int size() {
		return seq.size();
	}

	protected void addObject(DEREncodable obj) {
		seq.addElement(obj);
	}

	ASN1Primitive toBC() {
		return new org.bouncycastle.asn1.DERSequence(toBC(getObjects()));
	}
}
