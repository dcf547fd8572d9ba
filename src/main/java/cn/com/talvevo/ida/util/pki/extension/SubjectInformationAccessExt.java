/*
 * Builds and parses the X.509 subject information access extension as a list of
 * AccessDescriptionExt entries, each an access method OID and a location string. Entries come from
 * an ASN.1 sequence, from AccessDescription XML elements, or from addAccessDescription. A separate
 * working entry, accessDescriptionExt, is what setAccessMethod and setAccessLocation edit, and it
 * reaches encode only if it is also added to the list. encode turns each list entry into an
 * AccessDescription with a URI or directory-name GeneralName, then DER-encodes the list in the
 * AuthorityInformationAccess syntax.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERIA5String;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.AccessDescription;
import cn.com.talvevo.ida.util.pki.asn1.x509.AuthorityInformationAccess;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class SubjectInformationAccessExt extends AbstractStandardExtension {
	private int nameType = -1;
	/**
	 * Location type codes that equal the GeneralName tag numbers encode checks: directoryName (4)
	 * and uniformResourceIdentifier (6).
	 */
	public static final int DN_TYPE_NAME = 4;
	public static final int URI_TYPE_NAME = 6;

	private Vector accessDescriptionExts = null;
	/**
	 * The working entry edited by the setters. The no-arg constructor creates it, the XML
	 * constructor leaves it at the last parsed entry, and the sequence constructor does not set
	 * it.
	 */
	private AccessDescriptionExt accessDescriptionExt = null;

	public SubjectInformationAccessExt() {
		this.OID = X509Extensions.SubjectInformationAccess.getId();
		this.critical = false;
		this.accessDescriptionExts = new Vector();
		this.accessDescriptionExt = new AccessDescriptionExt();
	}

	/**
	 * Each element must be a SEQUENCE of an OID and a tagged GeneralName, and the name is turned
	 * into a string. Other shapes fail with ClassCastException, and no location type is set on the
	 * new entries.
	 */
	public SubjectInformationAccessExt(ASN1Sequence Sequence) {
		this.accessDescriptionExts = new Vector();
		int seqsize = Sequence.size();
		for (int j1 = 0; j1 < seqsize; j1++) {
			ASN1Sequence tempSequence = (ASN1Sequence) Sequence.getObjectAt(j1);
			DERObjectIdentifier newObj1 = (DERObjectIdentifier) tempSequence.getObjectAt(0);
			AccessDescriptionExt accessDescriptionExt = new AccessDescriptionExt();
			accessDescriptionExt.setAccessMethod(newObj1.getId());

			accessDescriptionExt.setAccessLocation(
					GeneralName.GeneralNameToString((ASN1TaggedObject) tempSequence.getObjectAt(1)));

			this.accessDescriptionExts.add(accessDescriptionExt);
		}
	}

	public SubjectInformationAccessExt(Node element) throws PKIException {
		this.OID = X509Extensions.SubjectInformationAccess.getId();

		this.critical = false;

		this.accessDescriptionExts = new Vector();

		NodeList childList = element.getChildNodes();
		// An element with no children at all is rejected, while one whose children include no
		// AccessDescription yields an empty list.
		if (childList.getLength() == 0) {
			throw new PKIException(
					"XML content is missing, AuthorityKeyIdentifierExt.AuthorityKeyIdentifierExt (), AuthorityKeyIdentifierExtension No child nodes");
		}
		for (int i = 0; i < childList.getLength(); i++) {
			Node child = childList.item(i);
			String nodeName = child.getNodeName();
			// Only AccessDescription children count, so whitespace text nodes and other elements
			// are skipped.
			if (!nodeName.equals("AccessDescription"))
				continue;
			NodeList childList1 = child.getChildNodes();
			String accessMethod = null;
			String accessLocation = null;
			for (int j = 0; j < childList1.getLength(); j++) {
				child = childList1.item(j);
				nodeName = child.getNodeName();
				// Both values are the trimmed text of the element's first child. A missing element
				// leaves its value null, and that null is passed on.
				if (nodeName.equals("accessMethod"))
					accessMethod = ((Text) child.getFirstChild()).getData().trim();
				if (!nodeName.equals("accessLocation"))
					continue;
				child.getAttributes().item(0).getNodeValue();
				try {
					accessLocation = ((Text) child.getFirstChild()).getData().trim();
				} catch (IllegalArgumentException e) {
					throw new PKIException(
							"IllegalArgumentException,AuthorityInformationAccessExt.AuthorityInformationAccessExt(),\u6784\u9020accessLocation\u65f6\u51fa\u9519",
							e);
				}
			}
			// Each parsed description replaces the working entry and is added to the list. No
			// location type is set, so encode's choice of GeneralName depends on the type a new
			// AccessDescriptionExt starts with.
			this.accessDescriptionExt = new AccessDescriptionExt();
			try {
				this.accessDescriptionExt.setAccessLocation(accessLocation);
				this.accessDescriptionExt.setAccessMethod(accessMethod);
			} catch (IllegalArgumentException e) {
				throw new PKIException(
						"IllegalArgumentException,AuthorityInformationAccessExt.AuthorityInformationAccessExt(),\u6784\u9020AccessDescription\u65f6\u51fa\u9519",
						e);
			}
			this.accessDescriptionExts.add(this.accessDescriptionExt);
		}
	}

	public void addAccessDescription(AccessDescriptionExt accessDescriptionExt) {
		this.accessDescriptionExts.add(accessDescriptionExt);
	}

	public AccessDescriptionExt[] getAccessDescription() {
		// Returns a new array holding the list's entries, which remain shared with this object.
		AccessDescriptionExt[] ades = new AccessDescriptionExt[this.accessDescriptionExts.size()];
		return (AccessDescriptionExt[]) this.accessDescriptionExts.toArray(ades);
	}

	public void setAccessMethod(String accessMethod) {
		this.accessDescriptionExt.setAccessMethod(accessMethod);
	}

	/**
	 * type should be DN_TYPE_NAME or URI_TYPE_NAME, because encode builds no GeneralName for any
	 * other value.
	 */
	public void setAccessLocation(int type, String accessLocation) {
		this.accessDescriptionExt.setAccessLocationType(type);
		this.accessDescriptionExt.setAccessLocation(accessLocation);
	}

	public String getOID() {
		return this.OID;
	}

	public void setCritical(boolean value) {
		this.critical = value;
	}

	public boolean getCritical() {
		return this.critical;
	}

	public AccessDescriptionExt getAccessDescriptionExt() {
		return this.accessDescriptionExt;
	}

	public void setAccessDescriptionExt(AccessDescriptionExt accessDescriptionExt) {
		this.accessDescriptionExt = accessDescriptionExt;
	}

	public byte[] encode() throws PKIException {
		Vector temp = new Vector();
		AccessDescription des = null;
		AccessDescriptionExt tempAccessDescription = null;
		for (int i = 0; i < this.accessDescriptionExts.size(); i++) {
			tempAccessDescription = (AccessDescriptionExt) this.accessDescriptionExts.get(i);
			DERObjectIdentifier type = new DERObjectIdentifier(tempAccessDescription.getAccessMethod());
			GeneralName accessLocation = null;
			// A URI location becomes an IA5String of the string's bytes in the platform default
			// charset, tagged 6. A directory name is parsed into an X509Name, and any other type
			// leaves the location null.
			if (tempAccessDescription.getAccessLocationType() == 6) {
				DERIA5String lin = new DERIA5String(tempAccessDescription.getAccessLocation().getBytes());
				accessLocation = new GeneralName(lin, 6);
			} else if (tempAccessDescription.getAccessLocationType() == 4) {
				accessLocation = new GeneralName(new X509Name(tempAccessDescription.getAccessLocation()));
			}
			des = new AccessDescription();
			des.setAccessMethod(type);
			des.setAccessLocation(accessLocation);
			temp.add(des);
		}

		// the access descriptions share the AuthorityInformationAccess syntax
		AuthorityInformationAccess authorityInformationAccess = new AuthorityInformationAccess(temp);

		// The content octets of the wrapped DER object form the extension value.
		DEROctetString dero = new DEROctetString(authorityInformationAccess.getDERObject());

		return dero.getOctets();
	}
}
