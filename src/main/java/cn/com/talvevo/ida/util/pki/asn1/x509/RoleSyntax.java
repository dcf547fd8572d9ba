/*
 * Represents a role attribute value with an optional authority list and a role name, built
 * directly, parsed from a SEQUENCE of context tags [0] and [1], or read from XML. The XML path
 * requires a role name, while the other constructors accept a null one. The string getters read
 * the names back as text, and toASN1Object encodes the authority implicitly and the role name
 * explicitly.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * RoleSyntax ::= SEQUENCE { roleAuthority [0] GeneralNames OPTIONAL, roleName [1] GeneralName }
 * (RFC 5755). From XML the children "roleAuthority" (GeneralName elements) and "roleName" (one
 * GeneralName element) are read.
 */
public class RoleSyntax extends ASN1Encodable {
	private GeneralNames roleAuthority;
	private GeneralName roleName;

	public RoleSyntax() {
	}

	public RoleSyntax(GeneralNames roleAuthority, GeneralName roleName) {
		this.roleAuthority = roleAuthority;
		this.roleName = roleName;
	}

	public RoleSyntax(ASN1Sequence seq) {
		for (int i = 0; i != seq.size(); i++) {
			ASN1TaggedObject taggedObject = ASN1TaggedObject.getInstance(seq.getObjectAt(i));
			switch (taggedObject.getTagNo()) {
			case 0:
				// [0] is implicit, so the GeneralNames sequence is read straight from the tagged
				// object.
				roleAuthority = GeneralNames.getInstance(taggedObject, false);
				break;
			case 1:
				// [1] is explicit because GeneralName is a CHOICE, so the inner object is the
				// name's own tagged form.
				roleName = GeneralName.getInstance(taggedObject.getObject());
				break;
			default:
				throw new IllegalArgumentException("Unknown tag in RoleSyntax");
			}
		}
	}

	public RoleSyntax(Node node) throws PKIException {
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			if (child.getNodeName().equals("roleAuthority")) {
				roleAuthority = new GeneralNames(child);
			} else if (child.getNodeName().equals("roleName")) {
				NodeList names = child.getChildNodes();
				// Only GeneralName children count, and with several of them the last one wins;
				// with none, roleName stays null and the check below throws.
				for (int j = 0; j < names.getLength(); j++) {
					if (names.item(j).getNodeName().equals("GeneralName")) {
						roleName = new GeneralName(names.item(j));
					}
				}
			}
		}
		if (roleName == null) {
			throw new PKIException("XML content is missing, RoleSyntax.RoleSyntax(Node node), no roleName");
		}
	}

	/**
	 * The authority names as text, or an empty array.
	 */
	public String[] getRoleAuthorityAsString() {
		if (roleAuthority == null) {
			return new String[0];
		}
		GeneralName[] names = roleAuthority.getNames();
		String[] namesString = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			// Each name is printed through its value's toString, without the tag number that
			// GeneralName.toString adds.
			namesString[i] = names[i].getName().toString();
		}
		return namesString;
	}

	public String getRoleNameAsString() {
		return roleName == null ? null : roleName.getName().toString();
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (roleAuthority != null) {
			v.add(new DERTaggedObject(false, 0, roleAuthority));
		}
		// The explicit tag [1] keeps the GeneralName's own tag inside it, matching how the
		// sequence constructor reads it back.
		v.add(new DERTaggedObject(true, 1, roleName));
		return new DERSequence(v);
	}
}
