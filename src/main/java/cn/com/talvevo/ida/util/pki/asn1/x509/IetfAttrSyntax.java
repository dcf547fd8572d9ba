package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * IetfAttrSyntax ::= SEQUENCE { policyAuthority [0] GeneralNames OPTIONAL, values SEQUENCE OF
 * CHOICE { octets, oid, string UTF8String } } (RFC 5755), as group values. From XML each "value"
 * child is a UTF8 string and "policyAuthority" holds GeneralName elements.
 */
public class IetfAttrSyntax extends ASN1Encodable {
	private GeneralNames policyAuthority;
	/**
	 * values starts empty, so a node with no value children still encodes an empty SEQUENCE.
	 */
	private ASN1EncodableVector values = new ASN1EncodableVector();

	public IetfAttrSyntax(Node node) throws PKIException {
		NodeList list = node.getChildNodes();
		// Other children are skipped. A repeated policyAuthority keeps the last one, while values
		// accumulate in document order.
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			if (child.getNodeName().equals("policyAuthority")) {
				policyAuthority = new GeneralNames(child);
			} else if (child.getNodeName().equals("value")) {
				values.add(new DERUTF8String(child.getTextContent().trim()));
			}
		}
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (policyAuthority != null) {
			// policyAuthority is tagged implicitly and left out when absent.
			v.add(new DERTaggedObject(false, 0, policyAuthority));
		}
		v.add(new DERSequence(values));
		return new DERSequence(v);
	}
}
