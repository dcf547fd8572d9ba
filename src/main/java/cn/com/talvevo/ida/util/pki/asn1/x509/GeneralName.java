package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.encoders.Hex;

import java.net.InetAddress;

import org.w3c.dom.Node;

/**
 * GeneralName ::= CHOICE { otherName [0], rfc822Name [1] IA5String, dNSName [2] IA5String,
 * x400Address [3], directoryName [4] Name, ediPartyName [5], uniformResourceIdentifier [6]
 * IA5String, iPAddress [7] OCTET STRING, registeredID [8] OBJECT IDENTIFIER }. directoryName is
 * tagged explicitly (Name is a CHOICE), the others implicitly.
 */
public class GeneralName extends ASN1Encodable {
	DEREncodable obj;
	int tag;

	/**
	 * From XML: the first attribute of the node is the tag number, the node's text the value
	 * (an e-mail, DNS name or URI; a DN for 4; dotted IP address for 7; an OID for 8).
	 */
	public GeneralName(Node node) throws PKIException {
		// getAttributes is null for nodes that are not elements. Both that case and an element
		// with no attributes are rejected.
		if (node.getAttributes() == null || node.getAttributes().getLength() == 0) {
			throw new PKIException("XML content is missing, GeneralName.GeneralName(Node node)");
		}
		// Only the first attribute is read, whatever its name; a non-number throws
		// NumberFormatException.
		this.tag = Integer.parseInt(node.getAttributes().item(0).getNodeValue().trim());
		String value = node.getTextContent().trim();
		// Tags 0, 3 and 5 have no text form and fall to the default, which throws.
		switch (tag) {
		case 1:
		case 2:
		case 6:
			obj = new DERIA5String(value);
			break;
		case 4:
			obj = new X509Name(value);
			break;
		case 7:
			try {
				obj = new DEROctetString(InetAddress.getByName(value).getAddress());
			} catch (Exception e) {
				throw new PKIException("XML content is wrong, GeneralName.GeneralName(Node node) " + value);
			}
			break;
		case 8:
			obj = new DERObjectIdentifier(value);
			break;
		default:
			throw new PKIException("XML content is wrong, GeneralName.GeneralName(Node node) tag " + tag);
		}
	}

	public GeneralName(X509Name dirName) {
		this.obj = dirName;
		this.tag = 4;
	}

	/**
	 * tag is not checked. It must match the class of name, because valueString casts by it and
	 * toASN1Object tags by it.
	 */
	public GeneralName(DEREncodable name, int tag) {
		this.obj = name;
		this.tag = tag;
	}

	/**
	 * Reads a tagged GeneralName; the value comes back as IA5String, Name, OCTET STRING, OID or
	 * SEQUENCE by the tag.
	 */
	public static GeneralName getInstance(Object obj) {
		if (obj == null || obj instanceof GeneralName) {
			return (GeneralName) obj;
		}
		// Tags 0, 3 and 5 are kept as raw sequences. Tags above 8 fall out of the switch and throw
		// below.
		if (obj instanceof ASN1TaggedObject) {
			ASN1TaggedObject tagObj = (ASN1TaggedObject) obj;
			int tag = tagObj.getTagNo();
			switch (tag) {
			case 0:
			case 3:
			case 5:
				return new GeneralName(ASN1Sequence.getInstance(tagObj, false), tag);
			case 1:
			case 2:
			case 6:
				return new GeneralName(DERIA5String.getInstance(tagObj, false), tag);
			case 4:
				return new GeneralName(X509Name.getInstance(tagObj, true), tag);
			case 7:
				return new GeneralName(ASN1OctetString.getInstance(tagObj, false), tag);
			case 8:
				return new GeneralName(DERObjectIdentifier.getInstance(tagObj, false), tag);
			}
		}
		throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
	}

	public int getTagNo() {
		return tag;
	}

	public DEREncodable getName() {
		return obj;
	}

	/**
	 * "tag: value", the value as text (hex for an IP address or an other kind).
	 */
	public static String GeneralNameToString(ASN1TaggedObject tagObj) {
		GeneralName name = getInstance(tagObj);
		return name.getTagNo() + ": " + name.valueString();
	}

	/**
	 * Each cast follows the tag, so obj must be of the class that tag implies; a mismatch throws
	 * ClassCastException.
	 */
	private String valueString() {
		switch (tag) {
		case 1:
		case 2:
		case 6:
			return ((DERIA5String) obj).getString();
		case 4:
			return obj.toString();
		case 8:
			return ((DERObjectIdentifier) obj).getId();
		case 7:
			// An IP address prints as hex: four bytes give eight hex digits.
			return new String(Hex.encode(((ASN1OctetString) obj).getOctets()));
		default:
			// Tags 0, 3 and 5 print as the hex of their whole DER encoding.
			return new String(Hex.encode(obj.getDERObject().getDEREncoded()));
		}
	}

	public String toString() {
		return tag + ": " + valueString();
	}

	public DERObject toASN1Object() {
		// Only tag 4 is explicit and every other tag is implicit, matching how getInstance reads
		// them.
		return new DERTaggedObject(tag == 4, tag, obj);
	}
}
