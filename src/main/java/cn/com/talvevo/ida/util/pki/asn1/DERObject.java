/*
 * Bridges the toolkit's ASN.1 objects and BouncyCastle's. Outgoing, each subclass supplies toBC,
 * and toBC(Enumeration) builds a BouncyCastle vector from toolkit elements. Incoming, fromBC walks
 * a parsed BouncyCastle tree from the top, rebuilding sequences, sets and tagged objects around
 * children it converts recursively. A kind it does not match is wrapped in Unknown, which hands
 * back the same BouncyCastle object, so that part encodes as it was read.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An ASN.1 primitive of the toolkit. The encoding and decoding are handed to BouncyCastle: each
 * object gives its BouncyCastle counterpart in toBC, and fromBC turns a parsed BouncyCastle object
 * back into the toolkit's types.
 */
public abstract class DERObject extends ASN1Encodable {

	public DERObject toASN1Object() {
		return this;
	}

	/**
	 * Every concrete subclass must give its BouncyCastle counterpart; DEROutputStream encodes that
	 * object and the default toString prints it.
	 */
	abstract ASN1Primitive toBC();

	public String toString() {
		return toBC().toString();
	}

	/**
	 * Each element must be DEREncodable, or the cast throws ClassCastException. getDERObject is
	 * called before toBC so that a structured element is first reduced to a DERObject. Elements
	 * keep their enumeration order.
	 */
	static org.bouncycastle.asn1.ASN1EncodableVector toBC(Enumeration e) {
		org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();
		while (e.hasMoreElements()) {
			v.add(((DEREncodable) e.nextElement()).getDERObject().toBC());
		}
		return v;
	}

	static DEREncodableVector fromBC(Enumeration e) {
		DEREncodableVector v = new DEREncodableVector();
		while (e.hasMoreElements()) {
			v.add(fromBC(((org.bouncycastle.asn1.ASN1Encodable) e.nextElement()).toASN1Primitive()));
		}
		return v;
	}

	/**
	 * Maps a parsed BouncyCastle object onto the toolkit's types; kinds the toolkit has no class
	 * for are kept as they are and encode back unchanged.
	 */
	static DERObject fromBC(ASN1Primitive p) {
		if (p == null) {
			return null;
		}
		// Only a BouncyCastle BERSequence stays a BERSequence; any other sequence becomes a
		// DERSequence, which is written with a definite length when re-encoded.
		if (p instanceof org.bouncycastle.asn1.ASN1Sequence) {
			DEREncodableVector v = fromBC(((org.bouncycastle.asn1.ASN1Sequence) p).getObjects());
			return p instanceof org.bouncycastle.asn1.BERSequence ? new BERSequence(v) : new DERSequence(v);
		}
		if (p instanceof org.bouncycastle.asn1.ASN1Set) {
			// sort is false so the elements keep the order they were parsed in and are not
			// reordered.
			return new DERSet(fromBC(((org.bouncycastle.asn1.ASN1Set) p).getObjects()), false);
		}
		if (p instanceof org.bouncycastle.asn1.ASN1TaggedObject) {
			org.bouncycastle.asn1.ASN1TaggedObject t = (org.bouncycastle.asn1.ASN1TaggedObject) p;
			// The explicit flag and the tag number are copied, and the inner object is converted
			// recursively. For example, a parsed [0] EXPLICIT INTEGER 5 becomes
			// DERTaggedObject(true, 0, DERInteger 5).
			return new DERTaggedObject(t.isExplicit(), t.getTagNo(), fromBC(t.getObject()));
		}
		// This test must come before the ASN1OctetString test, because BEROctetString is a
		// subclass of ASN1OctetString and would otherwise become a DEROctetString.
		if (p instanceof org.bouncycastle.asn1.BEROctetString) {
			return new BERConstructedOctetString(((org.bouncycastle.asn1.ASN1OctetString) p).getOctets());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1OctetString) {
			return new DEROctetString(((org.bouncycastle.asn1.ASN1OctetString) p).getOctets());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1Integer) {
			return new DERInteger(((org.bouncycastle.asn1.ASN1Integer) p).getValue());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1ObjectIdentifier) {
			return new DERObjectIdentifier(((org.bouncycastle.asn1.ASN1ObjectIdentifier) p).getId());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1Boolean) {
			return new DERBoolean(((org.bouncycastle.asn1.ASN1Boolean) p).isTrue());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1Null) {
			return new DERNull();
		}
		if (p instanceof org.bouncycastle.asn1.ASN1BitString) {
			org.bouncycastle.asn1.ASN1BitString b = (org.bouncycastle.asn1.ASN1BitString) p;
			return new DERBitString(b.getBytes(), b.getPadBits());
		}
		// Each string type keeps its own class so its tag survives a round trip; T61 and Universal
		// strings are copied as octets.
		if (p instanceof org.bouncycastle.asn1.DERPrintableString) {
			return new DERPrintableString(((org.bouncycastle.asn1.DERPrintableString) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.DERUTF8String) {
			return new DERUTF8String(((org.bouncycastle.asn1.DERUTF8String) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.DERIA5String) {
			return new DERIA5String(((org.bouncycastle.asn1.DERIA5String) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.DERBMPString) {
			return new DERBMPString(((org.bouncycastle.asn1.DERBMPString) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.DERT61String) {
			return new DERT61String(((org.bouncycastle.asn1.DERT61String) p).getOctets());
		}
		if (p instanceof org.bouncycastle.asn1.DERUniversalString) {
			return new DERUniversalString(((org.bouncycastle.asn1.DERUniversalString) p).getOctets());
		}
		if (p instanceof org.bouncycastle.asn1.DERVisibleString) {
			return new DERVisibleString(((org.bouncycastle.asn1.DERVisibleString) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.DERNumericString) {
			return new DERNumericString(((org.bouncycastle.asn1.DERNumericString) p).getString());
		}
		if (p instanceof org.bouncycastle.asn1.ASN1UTCTime) {
			return new DERUTCTime((org.bouncycastle.asn1.ASN1UTCTime) p);
		}
		if (p instanceof org.bouncycastle.asn1.ASN1GeneralizedTime) {
			return new DERGeneralizedTime((org.bouncycastle.asn1.ASN1GeneralizedTime) p);
		}
		// Any other kind, an ENUMERATED for one, is kept whole and is not rejected.
		return new Unknown(p);
	}

	/**
	 * A parsed object of a kind the toolkit has no class for.
	 */
	static final class Unknown extends DERObject {
		private final ASN1Primitive object;

		Unknown(ASN1Primitive object) {
			this.object = object;
		}

		ASN1Primitive toBC() {
			return object;
		}
	}
}
