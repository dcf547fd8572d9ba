/*
 * Models CMS signed data in both directions. The sequence constructor walks a parsed sequence into
 * six fields, the field constructor takes them from the caller and picks the version, and
 * toASN1Object writes them back in grammar order. Certificates and CRLs may be null; both the
 * parser and the encoder carry them as implicit [0] and [1] tags. getInstance passes null and
 * existing instances through and wraps a sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import java.util.Enumeration;

/**
 * SignedData ::= SEQUENCE { version, digestAlgorithms SET, encapContentInfo ContentInfo,
 * certificates [0] IMPLICIT OPTIONAL, crls [1] IMPLICIT OPTIONAL, signerInfos SET } (CMS); the
 * version is 3 for content other than data, else 1.
 */
public class SignedData extends ASN1Encodable {
	private DERInteger version;
	private ASN1Set digestAlgorithms;
	private ContentInfo contentInfo;
	private ASN1Set certificates;
	private ASN1Set crls;
	private ASN1Set signerInfos;

	public static SignedData getInstance(Object o) {
		if (o == null || o instanceof SignedData) {
			return (SignedData) o;
		}
		if (o instanceof ASN1Sequence) {
			return new SignedData((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
	}

	public SignedData(ASN1Set digestAlgorithms, ContentInfo contentInfo, ASN1Set certificates, ASN1Set crls,
			ASN1Set signerInfos) {
		// A null contentInfo fails here with NullPointerException, since its content type is read
		// to pick the version.
		this.version = new DERInteger(PKCSObjectIdentifiers.data.equals(contentInfo.getContentType()) ? 1 : 3);
		this.digestAlgorithms = digestAlgorithms;
		this.contentInfo = contentInfo;
		this.certificates = certificates;
		this.crls = crls;
		this.signerInfos = signerInfos;
	}

	public SignedData(ASN1Sequence seq) {
		// The first three elements are read by position and are required; a shorter sequence makes
		// nextElement throw NoSuchElementException.
		Enumeration e = seq.getObjects();
		version = (DERInteger) e.nextElement();
		digestAlgorithms = (ASN1Set) e.nextElement();
		contentInfo = ContentInfo.getInstance(e.nextElement());
		// Each remaining tagged element is a certificate or CRL set, chosen by its tag number. Any
		// untagged element is taken as the signer infos, and a later one replaces an earlier one.
		while (e.hasMoreElements()) {
			DERObject o = ((DEREncodable) e.nextElement()).getDERObject();
			if (o instanceof ASN1TaggedObject) {
				ASN1TaggedObject tagged = (ASN1TaggedObject) o;
				if (tagged.getTagNo() == 0) {
					// false reads the tag as implicit, so the tag's contents are themselves the
					// set.
					certificates = ASN1Set.getInstance(tagged, false);
				} else if (tagged.getTagNo() == 1) {
					crls = ASN1Set.getInstance(tagged, false);
				} else {
					throw new IllegalArgumentException("unknown tag value " + tagged.getTagNo());
				}
			} else {
				signerInfos = (ASN1Set) o;
			}
		}
	}

	public DERInteger getVersion() {
		return version;
	}

	public ASN1Set getDigestAlgorithms() {
		return digestAlgorithms;
	}

	public ContentInfo getEncapContentInfo() {
		return contentInfo;
	}

	public ASN1Set getCertificates() {
		return certificates;
	}

	public ASN1Set getCRLs() {
		return crls;
	}

	public ASN1Set getSignerInfos() {
		return signerInfos;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		// Elements go out in the order the sequence constructor reads them, and the optional sets
		// are re-tagged implicitly with 0 and 1, so a parsed value encodes back to the same
		// layout.
		v.add(version);
		v.add(digestAlgorithms);
		v.add(contentInfo);
		if (certificates != null) {
			v.add(new DERTaggedObject(false, 0, certificates));
		}
		if (crls != null) {
			v.add(new DERTaggedObject(false, 1, crls));
		}
		v.add(signerInfos);
		return new DERSequence(v);
	}
}
