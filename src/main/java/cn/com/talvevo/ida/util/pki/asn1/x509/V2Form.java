/*
 * Wraps the issuer name of an attribute-certificate issuer form. getInstance reads only an
 * untagged first element as GeneralNames and ignores any tagged baseCertificateID or
 * objectDigestInfo parts, so such forms come back with a null issuer name. Encoding writes just
 * the issuer name, or an empty SEQUENCE when it is null.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import org.w3c.dom.Node;

/**
 * V2Form ::= SEQUENCE { issuerName GeneralNames OPTIONAL, baseCertificateID [0] OPTIONAL,
 * objectDigestInfo [1] OPTIONAL } (RFC 5755); the toolkit uses the issuer name. From XML the
 * GeneralName elements of the node are the issuer names.
 */
public class V2Form extends ASN1Encodable {
	private GeneralNames issuerName;

	public static V2Form getInstance(ASN1TaggedObject obj, boolean explicit) {
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static V2Form getInstance(Object obj) {
		if (obj == null || obj instanceof V2Form) {
			return (V2Form) obj;
		}
		if (obj instanceof ASN1Sequence) {
			ASN1Sequence seq = (ASN1Sequence) obj;
			V2Form form = new V2Form();
			// A zero-length sequence also yields a form with a null issuer name.
			if (seq.size() > 0 && !(seq.getObjectAt(0) instanceof ASN1TaggedObject)) {
				form.issuerName = GeneralNames.getInstance(seq.getObjectAt(0));
			}
			return form;
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public V2Form() {
	}

	public V2Form(GeneralNames issuerName) {
		this.issuerName = issuerName;
	}

	/**
	 * GeneralNames parses the XML node, and its failures surface here as PKIException.
	 */
	public V2Form(Node node) throws PKIException {
		this.issuerName = new GeneralNames(node);
	}

	public GeneralNames getIssuerName() {
		return issuerName;
	}

	public void setIssuerName(GeneralNames issuerName) {
		this.issuerName = issuerName;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		if (issuerName != null) {
			v.add(issuerName);
		}
		return new DERSequence(v);
	}
}
