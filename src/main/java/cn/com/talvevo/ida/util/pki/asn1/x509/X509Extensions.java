/*
 * Keeps certificate or CRL extensions as a table from OID to X509Extension, plus a separate
 * ordering vector because the table alone has no order. Every constructor fills both: parsing
 * records OIDs as they are read, and the table constructors copy them in the given order or the
 * table's own order. oids walks the ordering and getExtension looks up the table. toASN1Object
 * rebuilds the SEQUENCE by walking the ordering and fetching each value from the table, so the two
 * must stay in step. OID constants serve callers as lookup keys.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Extensions ::= SEQUENCE OF Extension; Extension ::= SEQUENCE { extnID OBJECT IDENTIFIER,
 * critical BOOLEAN DEFAULT FALSE, extnValue OCTET STRING }. The extensions are kept in the order
 * given (or read).
 */
public class X509Extensions extends ASN1Encodable {
	/**
	 * These are keys for getExtension and for building tables; the 2.5.29 values are the X.509
	 * certificate extension identifiers.
	 */
	public static final DERObjectIdentifier SubjectDirectoryAttributes = new DERObjectIdentifier("2.5.29.9");
	public static final DERObjectIdentifier SubjectKeyIdentifier = new DERObjectIdentifier("2.5.29.14");
	public static final DERObjectIdentifier KeyUsage = new DERObjectIdentifier("2.5.29.15");
	public static final DERObjectIdentifier PrivateKeyUsagePeriod = new DERObjectIdentifier("2.5.29.16");
	public static final DERObjectIdentifier SubjectAlternativeName = new DERObjectIdentifier("2.5.29.17");
	public static final DERObjectIdentifier IssuerAlternativeName = new DERObjectIdentifier("2.5.29.18");
	public static final DERObjectIdentifier BasicConstraints = new DERObjectIdentifier("2.5.29.19");
	public static final DERObjectIdentifier CRLNumber = new DERObjectIdentifier("2.5.29.20");
	public static final DERObjectIdentifier NameConstraints = new DERObjectIdentifier("2.5.29.30");
	public static final DERObjectIdentifier CRLDistributionPoints = new DERObjectIdentifier("2.5.29.31");
	public static final DERObjectIdentifier CertificatePolicies = new DERObjectIdentifier("2.5.29.32");
	public static final DERObjectIdentifier PolicyMappings = new DERObjectIdentifier("2.5.29.33");
	public static final DERObjectIdentifier AuthorityKeyIdentifier = new DERObjectIdentifier("2.5.29.35");
	public static final DERObjectIdentifier PolicyConstraints = new DERObjectIdentifier("2.5.29.36");
	public static final DERObjectIdentifier ExtendedKeyUsage = new DERObjectIdentifier("2.5.29.37");
	/** targetInformation of attribute certificates (RFC 5755). */
	public static final DERObjectIdentifier ACTargeting = new DERObjectIdentifier("2.5.29.55");
	/** noRevAvail of attribute certificates (RFC 5755). */
	public static final DERObjectIdentifier NoRevocation = new DERObjectIdentifier("2.5.29.56");
	/** CRL distribution points as used in attribute certificates. */
	public static final DERObjectIdentifier ACRLDPExtension = new DERObjectIdentifier("2.5.29.31");
	public static final DERObjectIdentifier AuthorityInfoAccess = new DERObjectIdentifier("1.3.6.1.5.5.7.1.1");
	public static final DERObjectIdentifier SubjectInformationAccess = new DERObjectIdentifier("1.3.6.1.5.5.7.1.11");
	public static final DERObjectIdentifier NetscapeCertType = new DERObjectIdentifier("2.16.840.1.113730.1.1");
	/** Microsoft certificate template name. */
	public static final DERObjectIdentifier CERTIFICATE_TEMPLATE = new DERObjectIdentifier("1.3.6.1.4.1.311.20.2");
	/** Identity and organisation numbers of GM/T 0015 (1.2.156.10260.4.1.x). */
	public static final DERObjectIdentifier JIT_IdentifyCode = new DERObjectIdentifier("1.2.156.10260.4.1.1");
	public static final DERObjectIdentifier JIT_InsuranceNumber = new DERObjectIdentifier("1.2.156.10260.4.1.2");
	public static final DERObjectIdentifier JIT_ICRegistrationNumber = new DERObjectIdentifier("1.2.156.10260.4.1.3");
	public static final DERObjectIdentifier JIT_OrganizationCode = new DERObjectIdentifier("1.2.156.10260.4.1.4");
	public static final DERObjectIdentifier JIT_TaxationNumber = new DERObjectIdentifier("1.2.156.10260.4.1.5");
	/** The toolkit's own numbers under the same arc. */
	public static final DERObjectIdentifier JIT_StationCode = new DERObjectIdentifier("1.2.156.10260.4.1.6");
	public static final DERObjectIdentifier JIT_CasteCode = new DERObjectIdentifier("1.2.156.10260.4.1.7");

	/**
	 * Maps each OID to its X509Extension; ordering holds the same OIDs in encoding order.
	 */
	private Hashtable extensions = new Hashtable();
	private Vector ordering = new Vector();

	public static X509Extensions getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	/**
	 * A tagged object gives the extensions it holds ([3] of a certificate).
	 */
	public static X509Extensions getInstance(Object obj) {
		if (obj == null || obj instanceof X509Extensions) {
			return (X509Extensions) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new X509Extensions((ASN1Sequence) obj);
		}
		if (obj instanceof ASN1TaggedObject) {
			// The tagged wrapper is stripped with getObject and the inner object is fed back
			// through this method, so nested tags come off one level per call.
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public X509Extensions(ASN1Sequence seq) {
		Enumeration e = seq.getObjects();
		while (e.hasMoreElements()) {
			// Each element must itself be a sequence. Three elements carry an explicit criticality
			// flag; any other size is read as OID and value, with criticality false.
			ASN1Sequence s = (ASN1Sequence) e.nextElement();
			DERObjectIdentifier oid = (DERObjectIdentifier) s.getObjectAt(0);
			if (s.size() == 3) {
				extensions.put(oid, new X509Extension(DERBoolean.getInstance(s.getObjectAt(1)),
						ASN1OctetString.getInstance(s.getObjectAt(2))));
			} else {
				// Example: {oid, OCTET STRING} gives critical false, and {oid, TRUE, OCTET STRING}
				// gives critical true.
				extensions.put(oid, new X509Extension(false, ASN1OctetString.getInstance(s.getObjectAt(1))));
			}
			// A repeated OID overwrites its table entry but is appended again here, so encoding
			// writes the last value once for each occurrence.
			ordering.addElement(oid);
		}
	}

	/**
	 * extensions maps OIDs to X509Extension; the order is the table's.
	 */
	public X509Extensions(Hashtable extensions) {
		this(null, extensions);
	}

	/**
	 * ordering gives the order of the OIDs; null takes the table's order.
	 */
	public X509Extensions(Vector ordering, Hashtable extensions) {
		// A null ordering takes Hashtable.keys(), whose order is not defined, so the encoding
		// order can differ from insertion order.
		Enumeration e = ordering == null ? extensions.keys() : ordering.elements();
		while (e.hasMoreElements()) {
			this.ordering.addElement(e.nextElement());
		}
		e = this.ordering.elements();
		while (e.hasMoreElements()) {
			DERObjectIdentifier oid = (DERObjectIdentifier) e.nextElement();
			// Only OIDs named in the ordering are copied, and any other table entries are dropped.
			// An OID in the ordering with no table entry makes Hashtable.put throw
			// NullPointerException on the null value.
			this.extensions.put(oid, extensions.get(oid));
		}
	}

	public Enumeration oids() {
		return ordering.elements();
	}

	/**
	 * null when there is no extension with that OID.
	 */
	public X509Extension getExtension(DERObjectIdentifier oid) {
		return (X509Extension) extensions.get(oid);
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector vec = new ASN1EncodableVector();
		Enumeration e = ordering.elements();
		while (e.hasMoreElements()) {
			DERObjectIdentifier oid = (DERObjectIdentifier) e.nextElement();
			// ext is never null for an ordered OID, because every constructor puts a value for
			// each OID it orders.
			X509Extension ext = (X509Extension) extensions.get(oid);
			ASN1EncodableVector v = new ASN1EncodableVector();
			v.add(oid);
			// A false flag is left out rather than written as FALSE, because DER omits a value
			// equal to the DEFAULT. The parsing constructor then reads the two-element form back
			// as false.
			if (ext.isCritical()) {
				v.add(DERBoolean.TRUE);
			}
			v.add(ext.getValue());
			vec.add(new DERSequence(v));
		}
		return new DERSequence(vec);
	}
}
