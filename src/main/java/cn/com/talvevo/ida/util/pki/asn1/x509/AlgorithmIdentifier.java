/*
 * Pairs an algorithm OID with optional parameters and encodes them as a DER sequence. Instances
 * come from either constructor or from the getInstance factories, which accept a tagged object, a
 * bare OID or a decoded sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }
 * Without parameters nothing is written after the OID (not even NULL).
 */
public class AlgorithmIdentifier extends ASN1Encodable {
	private DERObjectIdentifier objectId;
	private DEREncodable parameters;

	/**
	 * explicit tells ASN1Sequence.getInstance whether the sequence sits inside the tag with its
	 * own header (true) or whether the tag replaces that header (false).
	 */
	public static AlgorithmIdentifier getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	/**
	 * Accepts an AlgorithmIdentifier, an OID (no parameters) or a sequence; other kinds throw
	 * IllegalArgumentException.
	 */
	public static AlgorithmIdentifier getInstance(Object obj) {
		if (obj == null || obj instanceof AlgorithmIdentifier) {
			return (AlgorithmIdentifier) obj;
		}
		if (obj instanceof DERObjectIdentifier) {
			return new AlgorithmIdentifier((DERObjectIdentifier) obj);
		}
		if (obj instanceof ASN1Sequence) {
			return new AlgorithmIdentifier((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public AlgorithmIdentifier(DERObjectIdentifier objectId) {
		this.objectId = objectId;
	}

	public AlgorithmIdentifier(DERObjectIdentifier objectId, DEREncodable parameters) {
		this.objectId = objectId;
		this.parameters = parameters;
	}

	public AlgorithmIdentifier(ASN1Sequence seq) {
		objectId = (DERObjectIdentifier) seq.getObjectAt(0);
		// Parameters are read only when the sequence has exactly two elements. A one-element
		// sequence leaves them null, so toASN1Object writes only the OID back.
		if (seq.size() == 2) {
			parameters = seq.getObjectAt(1);
		}
	}

	public DERObjectIdentifier getObjectId() {
		return objectId;
	}

	public DEREncodable getParameters() {
		return parameters;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(objectId);
		// Null parameters are skipped, so an algorithm built from only an OID encodes as a
		// one-element sequence.
		if (parameters != null) {
			v.add(parameters);
		}
		return new DERSequence(v);
	}
}
