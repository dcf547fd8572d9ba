/*
 * Holds an object identifier as its dotted text, such as 1.2.3, and converts it to a BouncyCastle
 * identifier only when it is encoded. Equality and hashing use that text, so two instances with
 * the same digits act as one Hashtable key.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.w3c.dom.Node;

/**
 * OBJECT IDENTIFIER in dotted form.
 */
public class DERObjectIdentifier extends DERObject {
	private final String identifier;

	public static DERObjectIdentifier getInstance(Object obj) {
		if (obj == null || obj instanceof DERObjectIdentifier) {
			return (DERObjectIdentifier) obj;
		}
		if (obj instanceof ASN1OctetString) {
			// The octets are treated as the contents of an OID: they are wrapped as an implicit
			// [0] tag in BouncyCastle and read back through its implicit-tag parsing.
			return new DERObjectIdentifier(ASN1ObjectIdentifier.getInstance(
					new org.bouncycastle.asn1.DERTaggedObject(false, 0, ((ASN1OctetString) obj).toBC()), false).getId());
		}
		if (obj instanceof ASN1TaggedObject) {
			return getInstance(((ASN1TaggedObject) obj).getObject());
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public static DERObjectIdentifier getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(obj.getObject());
	}

	public DERObjectIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * The OID written as the node's text.
	 */
	public DERObjectIdentifier(Node node) {
		// Whitespace around the text, such as indentation in the XML, is trimmed before use.
		this(node.getTextContent().trim());
	}

	public String getId() {
		return identifier;
	}

	ASN1Primitive toBC() {
		return new ASN1ObjectIdentifier(identifier);
	}

	public int hashCode() {
		return identifier.hashCode();
	}

	public boolean equals(Object o) {
		return o instanceof DERObjectIdentifier && identifier.equals(((DERObjectIdentifier) o).identifier);
	}

	public String toString() {
		return identifier;
	}
}
