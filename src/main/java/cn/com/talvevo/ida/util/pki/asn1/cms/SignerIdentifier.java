/*
 * Holds one signer identifier in one of two forms: an issuer-and-serial-number value kept as it
 * is, or a key identifier octet string stored inside an implicit [0] tag. isTagged tells the two
 * forms apart by that tag, and SignerInfo uses it to choose its version. getId strips the tag
 * again, and toASN1Object emits the stored form directly.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * SignerIdentifier ::= CHOICE { issuerAndSerialNumber, subjectKeyIdentifier [0] IMPLICIT OCTET
 * STRING }
 */
public class SignerIdentifier extends ASN1Encodable {
	/**
	 * The issuer and serial number, a tagged key identifier, or any other DER object passed in
	 * raw; the tag is the only mark of the key-identifier form.
	 */
	private final DEREncodable id;

	public static SignerIdentifier getInstance(Object o) {
		if (o == null || o instanceof SignerIdentifier) {
			return (SignerIdentifier) o;
		}
		if (o instanceof IssuerAndSerialNumber) {
			return new SignerIdentifier((IssuerAndSerialNumber) o);
		}
		// Checked before the DERObject branch, so a bare octet string is wrapped in the [0] tag
		// instead of being stored untagged.
		if (o instanceof ASN1OctetString) {
			return new SignerIdentifier((ASN1OctetString) o);
		}
		if (o instanceof DERObject) {
			return new SignerIdentifier((DERObject) o);
		}
		throw new IllegalArgumentException("Illegal object in SignerIdentifier: " + o.getClass().getName());
	}

	public SignerIdentifier(IssuerAndSerialNumber id) {
		this.id = id;
	}

	public SignerIdentifier(ASN1OctetString id) {
		this.id = new DERTaggedObject(false, 0, id);
	}

	/**
	 * Stores a parsed value as it is; a tagged key identifier stays tagged, so isTagged and getId
	 * still work on it.
	 */
	public SignerIdentifier(DERObject id) {
		this.id = id;
	}

	public boolean isTagged() {
		return (id instanceof ASN1TaggedObject);
	}

	/**
	 * The key identifier's octet string when tagged, else the issuer and serial number.
	 */
	public DEREncodable getId() {
		if (id instanceof ASN1TaggedObject) {
			// false unwraps the implicit tag, giving the octet string itself.
			return ASN1OctetString.getInstance((ASN1TaggedObject) id, false);
		}
		return id;
	}

	public DERObject toASN1Object() {
		return id.getDERObject();
	}
}
