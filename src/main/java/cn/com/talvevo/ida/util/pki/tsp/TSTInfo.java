/*
 * Models the RFC 3161 TSTInfo and moves it between ASN.1 and Java fields. getInstance accepts an
 * already decoded sequence or an octet string holding its encoding. The sequence constructor fills
 * the fields, the field constructor builds one for issuing, and toASN1Object writes the fields
 * back in schema order. Nested values are parsed by MessageImprint, Accuracy, GeneralName and
 * X509Extensions.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import java.io.IOException;
import java.util.Enumeration;

/**
 * TSTInfo ::= SEQUENCE { version INTEGER (1), policy, messageImprint, serialNumber INTEGER,
 * genTime GeneralizedTime, accuracy OPTIONAL, ordering BOOLEAN DEFAULT FALSE, nonce INTEGER
 * OPTIONAL, tsa [0] GeneralName OPTIONAL, extensions [1] IMPLICIT OPTIONAL } (RFC 3161)
 */
public class TSTInfo extends ASN1Encodable {
	/**
	 * Starts at 1 for objects built from fields; the sequence constructor replaces it with
	 * whatever the input carries.
	 */
	DERInteger version = new DERInteger(1);
	DERObjectIdentifier tsaPolicyId;
	MessageImprint messageImprint;
	DERInteger serialNumber;
	DERGeneralizedTime genTime;
	Accuracy accuracy;
	/**
	 * Never null after parsing, since the parser defaults it to false; the field constructor may
	 * leave it null, which encoding treats the same as false.
	 */
	DERBoolean ordering;
	DERInteger nonce;
	GeneralName tsa;
	X509Extensions extensions;

	/**
	 * A sequence, or a DER object whose encoding is one (the octets of an encapsulated content).
	 */
	public static TSTInfo getInstance(Object o) {
		if (o == null || o instanceof TSTInfo) {
			return (TSTInfo) o;
		}
		if (o instanceof ASN1Sequence) {
			return new TSTInfo((ASN1Sequence) o);
		}
		// The octets are decoded and the result is run back through getInstance, so they must hold
		// a sequence; a read error becomes an IllegalArgumentException.
		if (o instanceof ASN1OctetString) {
			try {
				return getInstance(new ASN1InputStream(((ASN1OctetString) o).getOctets()).readObject());
			} catch (IOException e) {
				throw new IllegalArgumentException("Bad object format in 'TSTInfo' factory.");
			}
		}
		throw new IllegalArgumentException("Unknown object in 'TSTInfo' factory : " + o.getClass().getName());
	}

	public TSTInfo(ASN1Sequence seq) {
		// The first five components are mandatory and are taken strictly in order; the optional
		// ones that follow are then recognised by their form.
		Enumeration e = seq.getObjects();
		version = DERInteger.getInstance(e.nextElement());
		tsaPolicyId = DERObjectIdentifier.getInstance(e.nextElement());
		messageImprint = MessageImprint.getInstance(e.nextElement());
		serialNumber = DERInteger.getInstance(e.nextElement());
		genTime = DERGeneralizedTime.getInstance(e.nextElement());
		// Set before the loop so that an encoding which omits ordering, as DER requires when the
		// value is false, still reads as false.
		ordering = new DERBoolean(false);
		while (e.hasMoreElements()) {
			// Converted to its DER form so the instanceof checks below see the concrete ASN.1
			// type.
			DERObject o = ((DEREncodable) e.nextElement()).getDERObject();
			if (o instanceof ASN1TaggedObject) {
				ASN1TaggedObject t = (ASN1TaggedObject) o;
				// Tag 0 is tsa, whose inner object is taken as is (explicit tagging); any other
				// tag number is read as implicitly tagged extensions.
				if (t.getTagNo() == 0) {
					tsa = GeneralName.getInstance(t.getObject());
				} else {
					extensions = X509Extensions.getInstance(ASN1Sequence.getInstance(t, false));
				}
			} else if (o instanceof ASN1Sequence) {
				accuracy = Accuracy.getInstance(o);
			} else if (o instanceof DERBoolean) {
				ordering = (DERBoolean) o;
			} else if (o instanceof DERInteger) {
				nonce = (DERInteger) o;
			}
		}
	}

	/**
	 * The version stays at its initial 1; optional arguments may be null and are then left out of
	 * the encoding.
	 */
	public TSTInfo(DERObjectIdentifier tsaPolicyId, MessageImprint messageImprint, DERInteger serialNumber,
			DERGeneralizedTime genTime, Accuracy accuracy, DERBoolean ordering, DERInteger nonce, GeneralName tsa,
			X509Extensions extensions) {
		this.tsaPolicyId = tsaPolicyId;
		this.messageImprint = messageImprint;
		this.serialNumber = serialNumber;
		this.genTime = genTime;
		this.accuracy = accuracy;
		this.ordering = ordering;
		this.nonce = nonce;
		this.tsa = tsa;
		this.extensions = extensions;
	}

	public DERObjectIdentifier getPolicy() {
		return tsaPolicyId;
	}

	public MessageImprint getMessageImprint() {
		return messageImprint;
	}

	public DERInteger getSerialNumber() {
		return serialNumber;
	}

	public DERGeneralizedTime getGenTime() {
		return genTime;
	}

	public Accuracy getAccuracy() {
		return accuracy;
	}

	public DERBoolean getOrdering() {
		return ordering;
	}

	public DERInteger getNonce() {
		return nonce;
	}

	public GeneralName getTsa() {
		return tsa;
	}

	public X509Extensions getExtensions() {
		return extensions;
	}

	/**
	 * Ordering is written only when true, because a DEFAULT FALSE value must be omitted in DER.
	 * tsa is explicitly tagged [0] and extensions implicitly tagged [1], matching what the parser
	 * expects.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(tsaPolicyId);
		v.add(messageImprint);
		v.add(serialNumber);
		v.add(genTime);
		if (accuracy != null) {
			v.add(accuracy);
		}
		if (ordering != null && ordering.isTrue()) {
			v.add(ordering);
		}
		if (nonce != null) {
			v.add(nonce);
		}
		if (tsa != null) {
			v.add(new DERTaggedObject(true, 0, tsa));
		}
		if (extensions != null) {
			v.add(new DERTaggedObject(false, 1, extensions));
		}
		return new DERSequence(v);
	}
}
