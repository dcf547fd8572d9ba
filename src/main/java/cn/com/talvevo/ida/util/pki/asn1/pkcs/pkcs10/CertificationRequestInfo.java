/*
 * Holds the signed body of a certification request: version, subject name, public key info and
 * optional attributes. One constructor takes the parts from the caller and the other reads a
 * parsed sequence by position; both reject missing mandatory parts. toASN1Object writes the parts
 * back in order and re-tags the attributes so that the sequence constructor can read them again.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

/**
 * CertificationRequestInfo ::= SEQUENCE { version INTEGER (0), subject Name, subjectPKInfo
 * SubjectPublicKeyInfo, attributes [0] IMPLICIT SET OF Attribute } (PKCS#10); null attributes
 * leave the field out.
 */
public class CertificationRequestInfo extends ASN1Encodable {
	/**
	 * Starts at 0; only the sequence constructor replaces it, with the parsed value.
	 */
	DERInteger version = new DERInteger(0);
	X509Name subject;
	SubjectPublicKeyInfo subjectPKInfo;
	ASN1Set attributes = null;

	public static CertificationRequestInfo getInstance(Object obj) {
		// Unlike the sibling factories, this one does not pass null through: null matches neither
		// check and throws IllegalArgumentException.
		if (obj instanceof CertificationRequestInfo) {
			return (CertificationRequestInfo) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new CertificationRequestInfo((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory");
	}

	public CertificationRequestInfo(X509Name subject, SubjectPublicKeyInfo pkInfo, ASN1Set attributes) {
		this.subject = subject;
		this.subjectPKInfo = pkInfo;
		this.attributes = attributes;
		// The fields are assigned first and then checked, so a null subject or public key info
		// throws here; attributes may be null.
		if ((subject == null) || (version == null) || (subjectPKInfo == null)) {
			throw new IllegalArgumentException("Not all mandatory fields set in CertificationRequestInfo generator.");
		}
	}

	public CertificationRequestInfo(ASN1Sequence seq) {
		version = (DERInteger) seq.getObjectAt(0);
		subject = X509Name.getInstance(seq.getObjectAt(1));
		subjectPKInfo = SubjectPublicKeyInfo.getInstance(seq.getObjectAt(2));
		// Attributes are read only when a fourth element exists; it must be a tagged object and is
		// read as an implicit set.
		if (seq.size() > 3) {
			attributes = ASN1Set.getInstance((ASN1TaggedObject) seq.getObjectAt(3), false);
		}
		if ((subject == null) || (version == null) || (subjectPKInfo == null)) {
			throw new IllegalArgumentException("Not all mandatory fields set in CertificationRequestInfo generator.");
		}
	}

	public DERInteger getVersion() {
		return version;
	}

	public X509Name getSubject() {
		return subject;
	}

	public SubjectPublicKeyInfo getSubjectPublicKeyInfo() {
		return subjectPKInfo;
	}

	public ASN1Set getAttributes() {
		return attributes;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(subject);
		v.add(subjectPKInfo);
		// The [0] tag is implicit, matching the false passed when parsing.
		if (attributes != null) {
			v.add(new DERTaggedObject(false, 0, attributes));
		}
		return new DERSequence(v);
	}
}
