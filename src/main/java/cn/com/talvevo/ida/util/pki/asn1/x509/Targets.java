/*
 * Builds an ASN.1 Targets value from an XML node and encodes it as a DER SEQUENCE of GeneralName.
 * The constructor reads the node's first attribute to set the choice and wraps each child element
 * named target as a GeneralName in valueVector. toASN1Object later turns those entries, in
 * document order, into the sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds one or more GeneralName targets read from XML. The first attribute of the
 * node selects whether the targets are given by name ("name") or by group ("group").
 * <p>
 * The targets are encoded as a SEQUENCE of GeneralName.
 */

public class Targets extends ASN1Encodable {

	private DEREncodableVector valueVector;

	/**
	 * Set to 1 for "name" and 2 for "group". Any other attribute value leaves it 0, so no targets
	 * are collected and the encoding is an empty SEQUENCE.
	 */
	private int choice;

	public Targets(Node node) throws PKIException {

		valueVector = new DEREncodableVector();
		NodeList chileNodes = node.getChildNodes();
		// Rejects a node with no children at all. A node holding only whitespace text still passes
		// and yields no targets.
		if (chileNodes.getLength() == 0)
			throw new PKIException(
					"XML content is missing, Targets.Targets (), Targets have no child nodes");
		NamedNodeMap targetsAttrs = node.getAttributes();
		Node targetschoice = targetsAttrs.item(0);
		String targetsType = targetschoice.getNodeValue();
		if (targetsType.equals("name")) {
			choice = 1;
		}
		if (targetsType.equals("group")) {
			choice = 2;
		}
		if (choice == 1) {
			for (int i = 0; i < chileNodes.getLength(); i++) {
				Node GeneralName = chileNodes.item(i);
				String targetName = GeneralName.getNodeName();
				// Children with any other name, such as whitespace text nodes, are skipped.
				if (targetName.equals("target")) {
					valueVector.add(new GeneralName(GeneralName));
				}

			}
		}
		if (choice == 2) {
			for (int i = 0; i < chileNodes.getLength(); i++) {
				Node GeneralName = chileNodes.item(i);
				String targetName = GeneralName.getNodeName();
				if (targetName.equals("target")) {
					valueVector.add(new GeneralName(GeneralName));
				}
			}
		}
	}

	public void decode(DERObject obj) throws PKIException {
		throw new UnsupportedOperationException(
				"Method decode() not yet implemented.");
	}

	public DERObject toASN1Object() {
		DEREncodableVector vector = new DEREncodableVector();
		if (choice == 1) {
			for (int i = 0; i < this.valueVector.size(); i++) {
				// The cast holds because the constructor adds only GeneralName objects.
				DERObject objEncodable = ((GeneralName) valueVector.get(i))
						.getDERObject();
				vector.add(objEncodable);
			}
		}
		if (choice == 2) {
			for (int i = 0; i < valueVector.size(); i++) {
				DERObject objEncodable = ((GeneralName) valueVector.get(i))
						.getDERObject();
				vector.add(objEncodable);
			}
		}
		return new DERSequence(vector);
	}
}
