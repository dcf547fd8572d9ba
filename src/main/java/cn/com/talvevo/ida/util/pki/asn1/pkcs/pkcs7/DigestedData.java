/*
 * Holds a digested-data structure: version, digest algorithm, the digested content info and the
 * digest value. Both constructors fill the same four fields, with the sequence constructor reading
 * them by position, and toASN1Object writes them back in that order. getInstance passes null and
 * existing instances through and wraps a sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

/**
 * DigestedData ::= SEQUENCE { version, digestAlgorithm, contentInfo, digest OCTET STRING }
 * (PKCS#7)
 */
public class DigestedData extends ASN1Encodable {
	/**
	 * Taken as given: unlike SignedData, this class never derives the version, and no getter
	 * exposes it.
	 */
	private DERInteger version;
	private AlgorithmIdentifier digestAlgorithm;
	private ContentInfo contentInfo;
	private ASN1OctetString digest;

	public DigestedData(DERInteger version, AlgorithmIdentifier digestAlgorithm, ContentInfo contentInfo,
			ASN1OctetString digest) {
		this.version = version;
		this.digestAlgorithm = digestAlgorithm;
		this.contentInfo = contentInfo;
		this.digest = digest;
	}

	public static DigestedData getInstance(Object obj) {
		if (obj == null || obj instanceof DigestedData) {
			return (DigestedData) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new DigestedData((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("Invalid DigestedData: " + obj.getClass().getName());
	}

	public DigestedData(ASN1Sequence seq) {
		// All four elements are read unconditionally and cast or converted by position; any
		// elements after the fourth are ignored.
		version = (DERInteger) seq.getObjectAt(0);
		digestAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
		contentInfo = ContentInfo.getInstance(seq.getObjectAt(2));
		digest = ASN1OctetString.getInstance(seq.getObjectAt(3));
	}

	public AlgorithmIdentifier getDigestAlgorithm() {
		return digestAlgorithm;
	}

	public ContentInfo getContentInfo() {
		return contentInfo;
	}

	public ASN1OctetString getDigest() {
		return digest;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(digestAlgorithm);
		v.add(contentInfo);
		v.add(digest);
		return new DERSequence(v);
	}
}
