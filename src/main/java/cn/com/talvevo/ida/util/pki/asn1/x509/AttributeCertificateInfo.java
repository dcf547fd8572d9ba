/*
 * Holds the body of an attribute certificate, which can be built three ways: from a decoded ASN.1
 * sequence, from an XML element, or from given parts by code in the same package. All three fill
 * the same fields. toASN1Object writes those fields in a fixed order and adds issuerUniqueID and
 * extensions only when they are set. getAttributes wraps the stored attribute sequence in a new
 * Attributes view on each call.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import java.math.BigInteger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * AttributeCertificateInfo ::= SEQUENCE { version (v2 = 1), holder Holder, issuer AttCertIssuer,
 * signature AlgorithmIdentifier, serialNumber INTEGER, attrCertValidityPeriod, attributes
 * SEQUENCE OF Attribute, issuerUniqueID BIT STRING OPTIONAL, extensions OPTIONAL } (RFC 5755).
 * From XML the children holder (its DN as text), Issuer, signature (an OID), serialNumber (hex),
 * AttCertValidityPeriod and attributes (Attribute elements) are read.
 */
public class AttributeCertificateInfo extends ASN1Encodable {
	/**
	 * Starts at 1 because neither the XML constructor nor the package-private constructor sets a
	 * version, and an encoding needs one; parsing a sequence overwrites it.
	 */
	private DERInteger version = new DERInteger(1);
	private Holder holder;
	private AttCertIssuer issuer;
	private AlgorithmIdentifier signature;
	private DERInteger serialNumber;
	private AttCertValidityPeriod attrCertValidityPeriod;
	private ASN1Sequence attributes;
	private DERBitString issuerUniqueID;
	private X509Extensions extensions;

	public AttributeCertificateInfo(ASN1Sequence seq) {
		// The counter steps through the seven required elements in order, so any elements after
		// index 6 are the optional ones.
		int i = 0;
		version = (DERInteger) seq.getObjectAt(i++);
		holder = new Holder((ASN1Sequence) seq.getObjectAt(i++));
		issuer = AttCertIssuer.getInstance(seq.getObjectAt(i++));
		signature = AlgorithmIdentifier.getInstance(seq.getObjectAt(i++));
		serialNumber = (DERInteger) seq.getObjectAt(i++);
		attrCertValidityPeriod = AttCertValidityPeriod.getInstance(seq.getObjectAt(i++));
		attributes = (ASN1Sequence) seq.getObjectAt(i++);
		// Example: a nine-element sequence with a BIT STRING at index 7 and extensions at index 8
		// fills both fields. Any element that is not a DERBitString is passed to
		// X509Extensions.getInstance.
		for (; i < seq.size(); i++) {
			DEREncodable obj = seq.getObjectAt(i);
			if (obj instanceof DERBitString) {
				issuerUniqueID = (DERBitString) obj;
			} else {
				extensions = X509Extensions.getInstance(obj);
			}
		}
	}

	public AttributeCertificateInfo(Element el) throws PKIException {
		ASN1EncodableVector attrs = new ASN1EncodableVector();
		NodeList list = el.getChildNodes();
		// Children are matched by exact, case-sensitive node name. Other names, including those of
		// text and comment nodes, are skipped, and a repeated element overwrites the earlier
		// value.
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getNodeName();
			if (name.equals("holder")) {
				holder = Holder.getInstance(node.getTextContent().trim());
			} else if (name.equals("Issuer")) {
				issuer = new AttCertIssuer(node);
			} else if (name.equals("signature")) {
				// The signature algorithm is built with an explicit NULL parameter, so it encodes
				// as the OID followed by NULL.
				signature = new AlgorithmIdentifier(new DERObjectIdentifier(node.getTextContent().trim()), new DERNull());
			} else if (name.equals("serialNumber")) {
				// The serial number text is read as hexadecimal, so "1A" gives 26. Text that is
				// not hex makes BigInteger throw NumberFormatException.
				serialNumber = new DERInteger(new BigInteger(node.getTextContent().trim(), 16));
			} else if (name.equals("AttCertValidityPeriod")) {
				attrCertValidityPeriod = new AttCertValidityPeriod(node);
			} else if (name.equals("attributes")) {
				NodeList attList = node.getChildNodes();
				for (int j = 0; j < attList.getLength(); j++) {
					if (attList.item(j).getNodeName().equals("Attribute")) {
						attrs.add(new Attribute(attList.item(j)));
					}
				}
			}
		}
		// attributes is not required: with no Attribute children it becomes an empty sequence.
		if (holder == null || issuer == null || signature == null || serialNumber == null
				|| attrCertValidityPeriod == null) {
			throw new PKIException("XML content is missing, AttributeCertificateInfo.AttributeCertificateInfo(Element)");
		}
		attributes = new DERSequence(attrs);
	}

	AttributeCertificateInfo(DERInteger serialNumber, Holder holder, AttCertIssuer issuer,
			AlgorithmIdentifier signature, AttCertValidityPeriod period, ASN1Sequence attributes,
			DERBitString issuerUniqueID, X509Extensions extensions) {
		this.serialNumber = serialNumber;
		this.holder = holder;
		this.issuer = issuer;
		this.signature = signature;
		this.attrCertValidityPeriod = period;
		this.attributes = attributes;
		this.issuerUniqueID = issuerUniqueID;
		this.extensions = extensions;
	}

	public DERInteger getAttCertVersion() {
		return version;
	}

	public Holder getHolder() {
		return holder;
	}

	public AttCertIssuer getIssuer() {
		return issuer;
	}

	public AlgorithmIdentifier getSignature() {
		return signature;
	}

	public DERInteger getSerialNumber() {
		return serialNumber;
	}

	public AttCertValidityPeriod getAttrCertValidityPeriod() {
		return attrCertValidityPeriod;
	}

	public Attributes getAttributes() {
		return new Attributes(attributes);
	}

	public DERBitString getIssuerUniqueID() {
		return issuerUniqueID;
	}

	public X509Extensions getExtensions() {
		return extensions;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(holder);
		v.add(issuer);
		v.add(signature);
		v.add(serialNumber);
		v.add(attrCertValidityPeriod);
		v.add(attributes);
		if (issuerUniqueID != null) {
			v.add(issuerUniqueID);
		}
		if (extensions != null) {
			v.add(extensions);
		}
		return new DERSequence(v);
	}
}
