/*
 * Builds the value of the X.509 subject directory attributes extension from typed values added one
 * at a time. Each add call turns its value into a DER object and appends it to a list kept per
 * attribute OID in AttrMap. The DER type is chosen by the value's Java type and the short type
 * code. encode then emits one SEQUENCE of (OID, SET of values) per map entry, wraps them in
 * SubjectDirectoryAttributes and returns the DER bytes. The extension is non-critical unless
 * setCritical changes it.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1SequenceExt;
import cn.com.talvevo.ida.util.pki.asn1.DERBMPString;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNumericString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERT61String;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.DERUniversalString;
import cn.com.talvevo.ida.util.pki.asn1.DERVisibleString;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectDirectoryAttributes;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class SubjectDirectoryAttributesExt extends AbstractStandardExtension {
	/**
	 * Type codes that select the value encoding. NONE is what the Integer and Boolean overloads
	 * pass, since their DER type follows from the Java type alone. Which codes are accepted
	 * depends on the value's Java type, as TypeConversion shows.
	 */
	public static final short NONE = -1;
	public static final short BITSTRING = 2;
	public static final short PRINTABLESTRING = 3;
	public static final short BMPSTRING = 4;
	public static final short IA5STRING = 5;
	public static final short NUMERICSTRING = 6;
	public static final short OCTETSTRING = 7;
	public static final short T61STRING = 8;
	public static final short UNIVERSALSTRING = 9;
	public static final short UTF8STRING = 10;
	public static final short VISIBLESTRING = 11;
	public static final short UTCTIME = 0;
	public static final short GENERALIZEDTIME = 1;
	/**
	 * Maps each DERObjectIdentifier to a DEREncodableVector of its converted values. Being a
	 * HashMap, its iteration order, and so the order of attributes in encode, is not necessarily
	 * the order they were added.
	 */
	private HashMap AttrMap = new HashMap();
	/**
	 * Every add overload sets this flag before conversion runs, and encode refuses to run while it
	 * is false.
	 */
	private boolean isHaveAttribute = false;

	public SubjectDirectoryAttributesExt() {
		this.OID = X509Extensions.SubjectDirectoryAttributes.getId();
		this.critical = false;
	}

	/**
	 * Example: an OID with "abc" and PRINTABLESTRING gives a DERPrintableString. The same string
	 * with BITSTRING or OCTETSTRING fails with 8184, because those codes are only accepted for
	 * byte arrays.
	 */
	public void addSubjectDirectoryAttribute(String OID, String Value, short type) throws PKIException {
		if (!this.isHaveAttribute) {
			this.isHaveAttribute = true;
		}

		addAttributes(new DERObjectIdentifier(OID), Value, type);
	}

	/**
	 * The value is encoded as a DER INTEGER whatever type code might be meant, and a null Integer
	 * fails conversion with 8184.
	 */
	public void addSubjectDirectoryAttribute(String OID, Integer Value) throws PKIException {
		if (!this.isHaveAttribute) {
			this.isHaveAttribute = true;
		}

		addAttributes(new DERObjectIdentifier(OID), Value, (short) -1);
	}

	/**
	 * Byte arrays go to the byte[] conversion, which accepts BITSTRING, OCTETSTRING and
	 * UNIVERSALSTRING besides the string codes, but not UTF8STRING or the time codes.
	 */
	public void addSubjectDirectoryAttribute(String OID, byte[] Value, short type) throws PKIException {
		if (!this.isHaveAttribute) {
			this.isHaveAttribute = true;
		}

		addAttributes(new DERObjectIdentifier(OID), Value, type);
	}

	public void addSubjectDirectoryAttribute(String OID, Boolean Value) throws PKIException {
		if (!this.isHaveAttribute) {
			this.isHaveAttribute = true;
		}

		addAttributes(new DERObjectIdentifier(OID), Value, (short) -1);
	}

	/**
	 * Only UTCTIME and GENERALIZEDTIME are accepted for dates, and any other code throws 8184.
	 */
	public void addSubjectDirectoryAttribute(String OID, Date Value, short type) throws PKIException {
		if (!this.isHaveAttribute) {
			this.isHaveAttribute = true;
		}

		addAttributes(new DERObjectIdentifier(OID), Value, type);
	}

	public byte[] encode() throws PKIException {
		// Fails with code 8183 if no add method was ever called on this instance.
		if (!this.isHaveAttribute)
			throw new PKIException("8183", "The data field of the extended domain is empty");
		ASN1SequenceExt attributes = new ASN1SequenceExt();
		ASN1SequenceExt attribute = null;

		// values and keys of the unchanged map are iterated in the same order
		Collection ValueSet = this.AttrMap.values();
		Iterator iter1 = ValueSet.iterator();
		Set KeySet = this.AttrMap.keySet();
		Iterator iter2 = KeySet.iterator();

		while (iter2.hasNext()) {
			attribute = new ASN1SequenceExt();
			// The key and value iterators advance together, which pairs each OID with its own
			// value list.
			attribute.addObject((DERObjectIdentifier) iter2.next());
			// All values collected for one OID become a single SET, so repeated adds of the same
			// OID yield one attribute with several values.
			attribute.addObject(new DERSet((DEREncodableVector) iter1.next()));
			attributes.addObject(attribute);
		}

		SubjectDirectoryAttributes extension = new SubjectDirectoryAttributes(attributes);
		// The DER object is wrapped in an octet string, and its content octets are returned as the
		// encoded extension value.
		DEROctetString dero = new DEROctetString(extension.getDERObject());
		return dero.getOctets();
	}

	public boolean getCritical() {
		return this.critical;
	}

	public String getOID() {
		return this.OID;
	}

	public void setCritical(boolean value) {
		this.critical = value;
	}

	private void addAttributes(DERObjectIdentifier OID, Object Value, short type) throws PKIException {
		// An existing OID gets the new value appended, and a new OID gets a one-element vector.
		// Conversion runs before the map changes in both branches, so a rejected value leaves the
		// map as it was.
		if (this.AttrMap.containsKey(OID)) {
			((DEREncodableVector) this.AttrMap.get(OID)).add(TypeConversion(Value, type));
		} else {
			DEREncodableVector vec = new DEREncodableVector();
			vec.add(TypeConversion(Value, type));
			this.AttrMap.put(OID, vec);
		}
	}

	/**
	 * Uses the same grouping as the Object overload, but routes byte arrays to the byte[]
	 * conversion.
	 */
	private void addAttributes(DERObjectIdentifier OID, byte[] Value, short type) throws PKIException {
		if (this.AttrMap.containsKey(OID)) {
			((DEREncodableVector) this.AttrMap.get(OID)).add(TypeConversion(Value, type));
		} else {
			DEREncodableVector vec = new DEREncodableVector();
			vec.add(TypeConversion(Value, type));
			this.AttrMap.put(OID, vec);
		}
	}

	/**
	 * Integer and Boolean are converted regardless of type, Date takes codes 0 and 1, and String
	 * takes 0, 1, 3, 4, 5, 6, 8, 10 and 11. Any other Java type, a null value or an unlisted code
	 * leaves obj null.
	 */
	private DEREncodable TypeConversion(Object Value, short type) throws PKIException {
		DERObject obj = null;
		if ((Value instanceof Integer)) {
			obj = new DERInteger(((Integer) Value).intValue());
		} else if ((Value instanceof Boolean)) {
			obj = new DERBoolean(((Boolean) Value).booleanValue());
		} else if ((Value instanceof Date)) {
			if (type == 0)
				obj = new DERUTCTime((Date) Value);
			else if (type == 1)
				obj = new DERGeneralizedTime((Date) Value);
		} else if ((Value instanceof String)) {
			if (type == 0)
				obj = new DERUTCTime((String) Value);
			else if (type == 1)
				obj = new DERGeneralizedTime((String) Value);
			else if (type == 3)
				obj = new DERPrintableString((String) Value);
			else if (type == 4)
				obj = new DERBMPString((String) Value);
			else if (type == 5)
				obj = new DERIA5String((String) Value);
			else if (type == 6)
				obj = new DERNumericString((String) Value);
			else if (type == 8)
				obj = new DERT61String((String) Value);
			else if (type == 10)
				obj = new DERUTF8String((String) Value);
			else if (type == 11) {
				obj = new DERVisibleString((String) Value);
			}

		}

		// 8184 reports a pairing of value and type code that this conversion has no case for.
		if (obj == null) {
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		}

		return obj;
	}

	/**
	 * Accepts codes 2 to 9 and 11, while UTF8STRING (10) and the time codes fall through to 8184.
	 */
	private DEREncodable TypeConversion(byte[] Value, short type) throws PKIException {
		DERObject obj = null;
		if (type == 2)
			obj = new DERBitString(Value);
		else if (type == 3)
			obj = new DERPrintableString(Value);
		else if (type == 4)
			obj = new DERBMPString(Value);
		else if (type == 5)
			obj = new DERIA5String(Value);
		else if (type == 6)
			obj = new DERNumericString(Value);
		else if (type == 7)
			obj = new DEROctetString(Value);
		else if (type == 8)
			obj = new DERT61String(Value);
		else if (type == 9)
			obj = new DERUniversalString(Value);
		else if (type == 11) {
			obj = new DERVisibleString(Value);
		}

		if (obj == null) {
			throw new PKIException("8184", "The data type of the extended domain is not supported in this method");
		}

		return obj;
	}
}
