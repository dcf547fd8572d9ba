/*
 * Builds a clearance value from an XML element, reading an OID for policyId and an integer of
 * class bits for classList, then encodes both under implicit context tags [0] and [1]. policyId is
 * required, and classList is left out of the encoding when the XML has none.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Clearance ::= SEQUENCE { policyId [0] OBJECT IDENTIFIER, classList [1] ClassList DEFAULT
 * {unclassified} } (RFC 5755). From XML the children "policyId" (an OID) and "classList" (an
 * int of class bits) are read.
 */
public class ClearanceSyntax extends ASN1Encodable {
	private DERObjectIdentifier policyId;
	private DERBitString classList;

	public ClearanceSyntax(Node node) throws PKIException {
		NodeList list = node.getChildNodes();
		// Children with other names, including text nodes, are skipped, and a repeated name keeps
		// the last value.
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			if (child.getNodeName().equals("policyId")) {
				policyId = new DERObjectIdentifier(child.getTextContent().trim());
			} else if (child.getNodeName().equals("classList")) {
				// Non-numeric text throws NumberFormatException from parseInt rather than a
				// PKIException.
				int bits = Integer.parseInt(child.getTextContent().trim());
				// ReasonFlags is used for its int-to-BIT STRING constructor, so the bits follow
				// the same layout as that class's constants.
				classList = new ReasonFlags(bits);
			}
		}
		if (policyId == null) {
			throw new PKIException("XML content is missing, ClearanceSyntax.ClearanceSyntax(Node node), no policyId");
		}
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(new DERTaggedObject(false, 0, policyId));
		if (classList != null) {
			v.add(new DERTaggedObject(false, 1, classList));
		}
		return new DERSequence(v);
	}
}
