/*
 * Pairs a digest algorithm with digest bytes, either given or parsed from a two-element sequence,
 * and encodes them back as a SEQUENCE of the algorithm and an OCTET STRING.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

/**
 * DigestInfo ::= SEQUENCE { digestAlgorithm AlgorithmIdentifier, digest OCTET STRING }, the
 * block PKCS#1 signs.
 */
public class DigestInfo extends ASN1Encodable {
	private byte[] digest;
	private AlgorithmIdentifier algId;

	public DigestInfo(AlgorithmIdentifier algId, byte[] digest) {
		// The array is kept by reference, so later changes the caller makes to it show up in the
		// encoding.
		this.digest = digest;
		this.algId = algId;
	}

	public DigestInfo(ASN1Sequence seq) {
		algId = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
		// A second element that is not a DEROctetString throws ClassCastException.
		digest = ((DEROctetString) seq.getObjectAt(1)).getOctets();
	}

	public AlgorithmIdentifier getAlgorithmId() {
		return algId;
	}

	public byte[] getDigest() {
		return digest;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(algId);
		v.add(new DEROctetString(digest));
		return new DERSequence(v);
	}
}
