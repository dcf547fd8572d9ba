/*
 * Holds an attribute certificate's validity window as two generalized times, notBefore and
 * notAfter. They can come from the two values, from a two-element ASN.1 sequence, or from an XML
 * element with notBefore and notAfter children. getDERObject writes them back as a sequence, start
 * time first, which is the order the sequence constructor reads.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class AttCertValidityPeriod implements DEREncodable {

	DERGeneralizedTime notBeforeTime;

	DERGeneralizedTime notAfterTime;

	/**
	 * Returns an existing instance unchanged and wraps a sequence. Any other input, including
	 * null, throws IllegalArgumentException.
	 */
	public static AttCertValidityPeriod getInstance(Object obj) {
		if (obj instanceof AttCertValidityPeriod) {
			return (AttCertValidityPeriod) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new AttCertValidityPeriod((ASN1Sequence) obj);
		}

		throw new IllegalArgumentException("unknown object in factory");
	}

	public AttCertValidityPeriod(DERGeneralizedTime notBeforeTime,
			DERGeneralizedTime notAfterTime) {
		this.notBeforeTime = notBeforeTime;
		this.notAfterTime = notAfterTime;
	}

	public AttCertValidityPeriod(ASN1Sequence seq) {
		// Element 0 is taken as the start and element 1 as the end; an element of another type
		// fails the cast.
		notBeforeTime = (DERGeneralizedTime) seq.getObjectAt(0);
		notAfterTime = (DERGeneralizedTime) seq.getObjectAt(1);
	}

	public DERGeneralizedTime getNotBeforeTime() {
		return notBeforeTime;
	}

	public DERGeneralizedTime getNotAfterTime() {
		return notAfterTime;
	}

	/**
	 * Builds a new sequence on each call, so later changes to either time show up in the next
	 * encoding.
	 */
	public DERObject getDERObject() {
		ASN1EncodableVector v = new ASN1EncodableVector();

		v.add(notBeforeTime);
		v.add(notAfterTime);

		return new DERSequence(v);
	}

	public AttCertValidityPeriod(org.w3c.dom.Node acvpNode)
			throws PKIException {
		DERGeneralizedTime notbefore = null;
		DERGeneralizedTime notafter = null;

		NodeList childlist = acvpNode.getChildNodes();

		// Only a childless element is rejected; children with other names leave both times null.
		if (childlist.getLength() == 0) {
			throw new PKIException("XML content is missing, "
					+ "AttrCertValidityPeriod.AttrCertValidityPeriod (), "
					+ "attribute certificate validity period "
					+ "no child node");
		} else {
			for (int i = 0; i < childlist.getLength(); i++) {
				org.w3c.dom.Node node = childlist.item(i);
				String nodeName = node.getNodeName();

				if (nodeName.equals("notBefore")) {
					// The element's first child must be a text node; its data is trimmed. A
					// repeated element overwrites the earlier value.
					Text text = (Text) node.getFirstChild();
					String content = text.getData();
					notbefore = new DERGeneralizedTime(content.trim());
				}
				if (nodeName.equals("notAfter")) {
					Text text = (Text) node.getFirstChild();
					String content = text.getData();
					notafter = new DERGeneralizedTime(content.trim());
				}
			}
		}
		this.notBeforeTime = notbefore;
		this.notAfterTime = notafter;
	}
}
