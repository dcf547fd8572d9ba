package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The issuer is encoded in one of two forms: plain GeneralNames go out untagged, and a V2Form goes
 * out inside explicit tag [0]. Both constructors also fill v2form, so toStringArr() and toString()
 * work for either form.
 */
public class AttCertIssuer implements DEREncodable {

	V2Form v2form;

	DERObject choiceObj;

	/**
	 * Builds an issuer whose V2Form names the given distinguished name
	 * 
	 * @param dn
	 *            Issuer. Is not null
	 * @return AttCertIssuer object: New AttCertIssuer object.
	 */
	public static AttCertIssuer getInstance(String dn) {
		DEREncodableVector v1 = new DEREncodableVector();

		X509Name issuerdn = new X509Name(dn);

		// The DN becomes a single GeneralName, so the issuer list built here always holds exactly
		// one name.
		v1.add(new GeneralName(issuerdn).getDERObject());
		DERSequence signer = new DERSequence(v1);
		GeneralNames gn = new GeneralNames(signer);
		V2Form v2form = new V2Form();

		v2form.setIssuerName(gn);
		return getInstance(v2form);
	}

	/**
	 * A tagged object is read as an explicit [0] V2Form and a bare sequence as GeneralNames. A
	 * null argument matches no branch and throws NullPointerException from obj.getClass().
	 */
	public static AttCertIssuer getInstance(Object obj) {
		if (obj instanceof AttCertIssuer) {
			return (AttCertIssuer) obj;
		} else if (obj instanceof V2Form) {
			return new AttCertIssuer(V2Form.getInstance(obj));
		} else if (obj instanceof GeneralNames) {
			return new AttCertIssuer((GeneralNames) obj);
		} else if (obj instanceof ASN1TaggedObject) {
			return new AttCertIssuer(V2Form.getInstance((ASN1TaggedObject) obj,
					true));
		} else if (obj instanceof ASN1Sequence) {
			return new AttCertIssuer(GeneralNames.getInstance(obj));
		}

		throw new IllegalArgumentException("unknown object in factory: "
				+ obj.getClass());
	}

	public static AttCertIssuer getInstance(ASN1TaggedObject obj,
			boolean explicit) {
		// The explicit flag is not used. The inner object is dispatched by its own type through
		// getInstance(Object).
		return getInstance(obj.getObject());
	}

	public AttCertIssuer(GeneralNames names) {
		// Plain GeneralNames are encoded as they are, untagged
		this.v2form = new V2Form(names);
		this.choiceObj = names.getDERObject();
	}

	public AttCertIssuer(V2Form v2form) {
		this.v2form = v2form;
		this.choiceObj = new DERTaggedObject(true, 0, v2form.getDERObject());
	}

	public DERObject getDERObject() {

		// Objects built from XML start with choiceObj null, so the tagged V2Form is built on the
		// first call and then reused. If the XML had no V2Form child, both fields stay null and
		// null is returned.
		if (choiceObj == null && v2form != null) {
			this.choiceObj = new DERTaggedObject(true, 0, v2form.getDERObject());
		}
		return choiceObj;
	}

	/**
	 * Obtain an attribute certificate of the Issuer list string array
	 * 
	 * @return String[] Issuer list. If there is no list of Issuer returns null
	 */
	public String[] toStringArr() {
		if (v2form == null) {
			return null;
		}
		/**
		 * Get GeneralName [] object array
		 */
		GeneralNames generalNames = v2form.getIssuerName();
		int size = generalNames.getNames().length;
		String[] issuerDNs = new String[size];

		for (int i = 0; i < size; i++) {
			issuerDNs[i] = generalNames.getNames()[i].toString();
		}

		return issuerDNs;
	}

	/**
	 * The issuer names of the attribute certificate, one per line
	 * 
	 * @return String issuer names separated by line breaks, or null
	 */
	public String toString() {
		if (v2form == null) {
			return null;
		}
		String[] temp = toStringArr();
		StringBuffer buf = null;

		if (temp != null) {
			buf = new StringBuffer();
			for (int i = 0; i < temp.length; i++) {
				// A separator is added only between entries, so two names give "a\nb" with no
				// trailing line break.
				if (buf.length() > 0) {
					buf.append("\n");
				}
				buf.append(temp[i]);
			}

			return buf.toString();
		}
		return null;
	}

	/**
	 * Attribute certificate publisher, converts the XML node into objects
	 * 
	 * @param issuerNode
	 *            Contains the root node attribute certificate publisher XML
	 *            issuer node object
	 * @throws PKIException
	 *             If the parameter of the XML message to child nodes do not
	 *             exist, an exception thrown
	 */
	public AttCertIssuer(Node issuerNode) throws PKIException {
		NodeList nodelist = issuerNode.getChildNodes();

		v2form = null;
		if (nodelist.getLength() == 0) {
			throw new PKIException("XML content is missing, "
					+ "AttCertIssuer.AttCertIssuer (), "
					+ "Issuer has no child nodes");
		}
		// Children other than V2Form, such as whitespace text nodes, are skipped. If there are
		// several V2Form children, the last one wins.
		for (int i = 0; i < nodelist.getLength(); i++) {
			Node node = nodelist.item(i);
			if (node.getNodeName().equals("V2Form")) {
				this.v2form = new V2Form(node);
			}
		}
	}
}
