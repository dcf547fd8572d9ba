package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DERIA5String;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERT61String;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x509.X509DefaultEntryConverter;

/**
 * A distinguished name, "CN=...,OU=...,O=...,C=..." in the order written. Reading the string and
 * the encoded forms is BouncyCastle's X509Name; with rules set (attribute OID to string type:
 * "PrintableString", "UTF8String", "BMPString", "IA5String", "T61String"), those attributes are
 * written in the given type.
 */
public class X509Name extends ASN1Encodable {
	public static final DERObjectIdentifier C = new DERObjectIdentifier("2.5.4.6");

	/**
	 * Attribute names in lower case ("cn", "ou", "e", ...) to their OIDs.
	 */
	public static final Hashtable DefaultLookUp = new Hashtable();

	static {
		Enumeration e = org.bouncycastle.asn1.x509.X509Name.DefaultLookUp.keys();
		while (e.hasMoreElements()) {
			Object key = e.nextElement();
			// Copies BouncyCastle's name table once, at class load, turning each of its
			// identifiers into this package's DERObjectIdentifier so lookups return the local
			// type.
			DefaultLookUp.put(key, new DERObjectIdentifier(
					((ASN1ObjectIdentifier) org.bouncycastle.asn1.x509.X509Name.DefaultLookUp.get(key)).getId()));
		}
	}

	private final org.bouncycastle.asn1.x509.X509Name name;
	private HashMap rules;

	public static X509Name getInstance(ASN1TaggedObject obj, boolean explicit) {
		return new X509Name(ASN1Sequence.getInstance(obj, explicit));
	}

	/**
	 * Null gives null and an X509Name is returned as it is; any other type but a sequence throws
	 * IllegalArgumentException.
	 */
	public static X509Name getInstance(Object obj) {
		if (obj == null || obj instanceof X509Name) {
			return (X509Name) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new X509Name((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public X509Name(String dirName) {
		this.name = new org.bouncycastle.asn1.x509.X509Name(dirName);
	}

	/**
	 * A malformed name throws IllegalArgumentException.
	 */
	public X509Name(ASN1Sequence seq) {
		// getDEREncoded gives null when the sequence cannot be encoded; that case is turned into
		// an IllegalArgumentException here.
		byte[] encoded = seq.getDEREncoded();
		if (encoded == null) {
			throw new IllegalArgumentException("badly formed name");
		}
		this.name = org.bouncycastle.asn1.x509.X509Name.getInstance(encoded);
	}

	/**
	 * Sets the string type written for each attribute OID in rules.
	 */
	public void setRules(HashMap rules) {
		// The map is kept by reference, so later changes to it change what toASN1Object writes.
		this.rules = rules;
	}

	/**
	 * The attribute OIDs, in order.
	 */
	public Vector getOIDs() {
		Vector v = new Vector();
		Vector oids = name.getOIDs();
		for (int i = 0; i < oids.size(); i++) {
			v.addElement(new DERObjectIdentifier(((ASN1ObjectIdentifier) oids.elementAt(i)).getId()));
		}
		return v;
	}

	/**
	 * The attribute values as strings, in order.
	 */
	public Vector getValues() {
		return name.getValues();
	}

	public DERObject toASN1Object() {
		org.bouncycastle.asn1.x509.X509Name n = name;
		// With no rules, or an empty map, the name is encoded as it was read. Otherwise it is
		// rebuilt from its OIDs and values so each value is written again through RuleConverter.
		if (rules != null && !rules.isEmpty()) {
			n = new org.bouncycastle.asn1.x509.X509Name(name.getOIDs(), name.getValues(), new RuleConverter(rules));
		}
		try {
			// Round-trips through bytes so the result is this package's DERObject rather than
			// BouncyCastle's.
			return new ASN1InputStream(n.getEncoded()).readObject();
		} catch (IOException e) {
			throw new IllegalStateException("cannot encode name: " + e.getMessage());
		}
	}

	public String toString() {
		return name.toString();
	}

	/**
	 * Writes values in the type that the rules name for their OID, others as BouncyCastle does.
	 */
	private static class RuleConverter extends X509DefaultEntryConverter {
		private final HashMap rules;

		RuleConverter(HashMap rules) {
			this.rules = rules;
		}

		public ASN1Primitive getConvertedValue(ASN1ObjectIdentifier oid, String value) {
			// Rules are keyed by DERObjectIdentifier with the OID's dotted id. An OID with no rule
			// gives null, which matches no name below and falls through to the default. A rule
			// that is not a String throws ClassCastException.
			Object rule = rules.get(new DERObjectIdentifier(oid.getId()));
			if ("PrintableString".equalsIgnoreCase((String) rule)) {
				return new DERPrintableString(value);
			} else if ("UTF8String".equalsIgnoreCase((String) rule)) {
				return new DERUTF8String(value);
			} else if ("BMPString".equalsIgnoreCase((String) rule)) {
				return new DERBMPString(value);
			} else if ("IA5String".equalsIgnoreCase((String) rule)) {
				return new DERIA5String(value);
			} else if ("T61String".equalsIgnoreCase((String) rule) || "TeletexString".equalsIgnoreCase((String) rule)) {
				return new DERT61String(value);
			}
			return super.getConvertedValue(oid, value);
		}
	}
}
