package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * A context-specific tagged object [tagNo]; explicit keeps the inner object's own tag, implicit
 * replaces it.
 */
public abstract class ASN1TaggedObject extends DERObject {
	int tagNo;
	/**
	 * Explicit unless the three-argument constructor says otherwise.
	 */
	boolean explicit = true;
	DEREncodable obj = null;

	public static ASN1TaggedObject getInstance(Object obj) {
		if (obj == null || obj instanceof ASN1TaggedObject) {
			return (ASN1TaggedObject) obj;
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	public static ASN1TaggedObject getInstance(ASN1TaggedObject obj, boolean explicit) {
		if (explicit) {
			return (ASN1TaggedObject) obj.getObject();
		}
		// A tagged object under an implicit tag cannot be recovered from its contents, so only
		// explicit is accepted.
		throw new IllegalArgumentException("implicitly tagged tagged object");
	}

	public ASN1TaggedObject(int tagNo, DEREncodable obj) {
		this(true, tagNo, obj);
	}

	public ASN1TaggedObject(boolean explicit, int tagNo, DEREncodable obj) {
		this.explicit = explicit;
		this.tagNo = tagNo;
		this.obj = obj;
	}

	public int getTagNo() {
		return tagNo;
	}

	public boolean isExplicit() {
		return explicit;
	}

	/**
	 * The tagged object as a DER object; for an implicit tag read from a stream, the contents
	 * (an octet string for a primitive, a sequence for a constructed one).
	 */
	public DERObject getObject() {
		if (obj != null) {
			return obj.getDERObject();
		}
		// This is null only when the object was built with null. toBC needs a non-null object.
		return null;
	}

	ASN1Primitive toBC() {
		return new org.bouncycastle.asn1.DERTaggedObject(explicit, tagNo, getObject().toBC());
	}
}
