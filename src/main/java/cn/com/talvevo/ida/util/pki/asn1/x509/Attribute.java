package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * An attribute is encoded as a sequence of a type OID and a SET of values. The values are kept in
 * a vector so they can be added one at a time, and they are turned into a SET only when read or
 * encoded.
 */
public class Attribute extends ASN1Encodable {

	public static final String ROLE_ATTRIBUTE_OID = "2.5.4.72";

	public static final String CLEARANCE_ATTRIBUTE_OID = "2.5.1.5.55";

	public static final String GROUP_ATTRIBUTE_OID = "2.5.24.4";

	private DERObjectIdentifier attrType; // The property type

	private DEREncodableVector attrValues;

	/**
	 * Creates an attribute with an empty value set
	 */
	public Attribute() {
		attrValues = new DEREncodableVector();
	}

	/**
	 * Generate object
	 * 
	 * @param obj
	 *            Incoming object
	 * @return Attribute
	 */
	public static Attribute getInstance(Object obj) {
		// A null argument is returned as null rather than rejected.
		if (obj == null || obj instanceof Attribute) {
			return (Attribute) obj;
		} else if (obj instanceof ASN1Sequence) {
			return new Attribute((ASN1Sequence) obj);
		}

		throw new IllegalArgumentException("unknown object in factory");
	}

	/**
	 * Structure property
	 * 
	 * @param seq
	 *            Property sequence
	 */
	public Attribute(ASN1Sequence seq) {
		this.attrType = (DERObjectIdentifier) seq.getObjectAt(0);
		this.attrValues = new DEREncodableVector((ASN1Set) seq.getObjectAt(1));
	}

	public Attribute(DERObjectIdentifier attrType, ASN1Set attrValues) {
		this.attrType = attrType;
		this.attrValues = new DEREncodableVector(attrValues);
	}

	public DERObjectIdentifier getAttrType() {
		return attrType;
	}

	public ASN1Set getAttrValuesSet() {
		// A new DERSet is built on each call, so values added later appear in later encodings.
		return new DERSet(attrValues);
	}

	/**
	 * This returns the live vector and not a copy, so adding to it changes this attribute.
	 */
	public DEREncodableVector getAttrValues() {
		return this.attrValues;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(attrType);
		v.add(getAttrValuesSet());
		return new DERSequence(v);
	}

	/**
	 * Get a collection attribute values in the attribute
	 * 
	 * @return int The number of attribute values set
	 */
	public int getAttributeValuesSize() {
		return this.attrValues.size();
	}

	/**
	 * Get an attribute in an attribute set of values
	 * 
	 * @param index
	 *            Index value
	 * @return ASN1Encodable Attribute value
	 */
	public ASN1Encodable getValueObjAt(int index) {
		// The cast requires every stored value to be an ASN1Encodable.
		return (ASN1Encodable) attrValues.get(index);
	}

	/**
	 * Set properties. The TYPE
	 * 
	 * @param attrType
	 *            attribute type
	 */
	protected void setTttrType(DERObjectIdentifier attrType) {
		this.attrType = attrType;
	}

	protected void setTttrType(String attrType) {
		this.attrType = new DERObjectIdentifier(attrType);
	}

	/**
	 * Property values
	 * 
	 * @param attrValues
	 *            Attribute set
	 */
	public void setAttrValues(ASN1Set attrValues) {
		this.attrValues = new DEREncodableVector(attrValues);
	}

	public void setAttrValues(DEREncodableVector vector) {
		// The vector is stored as given, so later changes made by the caller affect this
		// attribute. It may also be null.
		this.attrValues = vector;
	}

	/**
	 * Add attribute values
	 * 
	 * @param valueObject
	 *            Object attribute value object
	 */
	protected void addAttValueObject(DEREncodable valueObject) {
		// attrValues can be null after setAttrValues(DEREncodableVector) or after the XML
		// constructor, so it is created here on demand.
		if (attrValues == null) {
			attrValues = new DEREncodableVector();
		}
		attrValues.add(valueObject);
	}

	/**
	 * If the type or attrvalues child is missing, the matching field stays null.
	 * getAttributeValuesSize() then cannot be used until addAttValueObject() creates the vector.
	 */
	public Attribute(Node attNode) throws PKIException {
		DERObjectIdentifier attrType = null;
		DEREncodableVector attrValues = null;

		NodeList childlist = attNode.getChildNodes();

		if (childlist.getLength() == 0) {
			throw new PKIException("XML content missing, "
					+ "Attribute.Attribute (), Attribute no child nodes");
		} else {
			for (int i = 0; i < childlist.getLength(); i++) {
				Node node = childlist.item(i);
				String nodeName = node.getNodeName();

				if (nodeName.equals("type")) {
					Text text = (Text) node.getFirstChild();
					String content = text.getData();
					attrType = new DERObjectIdentifier(content.trim());
				}

				if (nodeName.equals("attrvalues")) {
					attrValues = generateAttrvalues(node);
				}
			}
		}

		this.attrType = attrType;
		this.attrValues = attrValues;
	}

	/**
	 * Attribute value set converting the XML node into DERset and returns the
	 * generated
	 * 
	 * @param attrvaluesNode
	 *            The root node attribute value collection XML
	 * @return DEREncodableVector Attribute value array returned
	 * @throws PKIException
	 *             If the parameter of an XML message to child nodes do not
	 *             exist, and an exception is thrown
	 */
	public DEREncodableVector generateAttrvalues(Node attrvaluesNode)
			throws PKIException {
		DEREncodableVector temp = new DEREncodableVector();

		NodeList childList = attrvaluesNode.getChildNodes();

		if (childList.getLength() == 0) {
			throw new PKIException("XML content is missing, "
					+ "Attrvalues, attribute value sets "
					+ "have no child nodes");
		} else {
			for (int i = 0; i < childList.getLength(); i++) {
				Node node = childList.item(i);
				String nodeName = node.getNodeName();

				// Each known element name maps to one syntax class, and GroupAttribute maps to
				// IetfAttrSyntax. Unknown children are skipped, so a node with only unknown
				// children gives an empty vector without an error.
				if (nodeName.equals("RoleAttribute")) {
					temp.add(new RoleSyntax(node));
				}
				if (nodeName.equals("ClearanceAttribute")) {
					temp.add(new ClearanceSyntax(node));
				}
				if (nodeName.equals("GroupAttribute")) {
					temp.add(new IetfAttrSyntax(node));
				}
			}
		}
		return temp;
	}
}
