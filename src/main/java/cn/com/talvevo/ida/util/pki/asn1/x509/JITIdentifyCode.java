/*
 * Holds up to three identity numbers, each under a context tag inside a set: [0] and [2] as
 * printable strings, [1] as a UTF-8 string. One constructor parses an existing set, the other
 * builds a new DERSet from given values, and getInstance chooses between them by argument type.
 * getDERObject returns the stored set, so a parsed object re-encodes exactly as it was read.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;

public class JITIdentifyCode implements DEREncodable {

	private ASN1Set set = null;
	private DERPrintableString residenterCardNumber = null;
	private DERUTF8String militaryOfficerCardNumber = null;
	private DERPrintableString passportNumber = null;

	public JITIdentifyCode(ASN1Set identifySet) {
		super();
		this.set = identifySet;

		// Each element must be a tagged object or the cast throws; other tags are skipped, a
		// repeated tag overwrites the earlier value, and fields with no matching tag stay null.
		for (int i = 0; i < set.size(); i++) {
			ASN1TaggedObject identifyObject = (ASN1TaggedObject) set
					.getObjectAt(i);
			switch (identifyObject.getTagNo()) {
			case 0:
				residenterCardNumber = DERPrintableString
						.getInstance(identifyObject);
				break;
			case 1:
				militaryOfficerCardNumber = DERUTF8String
						.getInstance(identifyObject);
				break;
			case 2:
				passportNumber = DERPrintableString
						.getInstance(identifyObject);
				break;
			default:
				break;
			}
		}
	}

	public JITIdentifyCode(DERPrintableString residenterCardNumber,
			DERUTF8String militaryOfficerCardNumber,
			DERPrintableString passportNumber) {
		super();
		this.residenterCardNumber = residenterCardNumber;
		this.militaryOfficerCardNumber = militaryOfficerCardNumber;
		this.passportNumber = passportNumber;

		// Only values that are non-null with a non-null string go in: null for the second argument
		// with the others set gives a set of [0] and [2] only, and all null gives an empty set.
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (residenterCardNumber != null
				&& residenterCardNumber.getString() != null) {
			v.add(new DERTaggedObject(0, residenterCardNumber));
		}
		if (militaryOfficerCardNumber != null
				&& militaryOfficerCardNumber.getString() != null) {
			v.add(new DERTaggedObject(1, militaryOfficerCardNumber));
		}
		if (passportNumber != null && passportNumber.getString() != null) {
			v.add(new DERTaggedObject(2, passportNumber));
		}

		this.set = new DERSet(v);
	}

	public static JITIdentifyCode getInstance(Object obj) {
		// null returns null, an existing instance is returned as is, and anything other than an
		// ASN1Set throws.
		if (obj == null || obj instanceof JITIdentifyCode) {
			return (JITIdentifyCode) obj;
		}
		if (obj instanceof ASN1Set) {
			return new JITIdentifyCode((ASN1Set) obj);
		}

		throw new IllegalArgumentException("Invalid JITIdentifyCode: "
				+ obj.getClass().getName());
	}

	public DERPrintableString getResidenterCardNumber() {
		if (residenterCardNumber != null) {
			return residenterCardNumber;
		}
		return null;
	}

	public DERUTF8String getMilitaryOfficerCardNumber() {
		if (militaryOfficerCardNumber != null) {
			return militaryOfficerCardNumber;
		}
		return null;
	}

	public DERPrintableString getPassportNumber() {
		if (passportNumber != null) {
			return passportNumber;
		}
		return null;
	}

	public DERObject getDERObject() {
		return this.set;
	}
}
