/*
 * Represents the RFC 3161 MessageImprint, a hash algorithm together with the hash value. It is
 * built either from a decoded sequence or from its two parts, and encoded back by toASN1Object.
 * TSTInfo and TimeStampReq parse theirs through getInstance.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

/**
 * MessageImprint ::= SEQUENCE { hashAlgorithm AlgorithmIdentifier, hashedMessage OCTET STRING }
 * (RFC 3161)
 */
public class MessageImprint extends ASN1Encodable {
	AlgorithmIdentifier hashAlgorithm;
	byte[] hashedMessage;

	public static MessageImprint getInstance(Object o) {
		if (o == null || o instanceof MessageImprint) {
			return (MessageImprint) o;
		}
		if (o instanceof ASN1Sequence) {
			return new MessageImprint((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("Bad object in factory: " + o.getClass().getName());
	}

	/**
	 * Reads by position: element 0 is the algorithm, and element 1 is the octet string whose bytes
	 * are kept.
	 */
	public MessageImprint(ASN1Sequence seq) {
		this.hashAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
		this.hashedMessage = ASN1OctetString.getInstance(seq.getObjectAt(1)).getOctets();
	}

	/**
	 * The array is stored as given, so later changes by the caller show up in getHashedMessage and
	 * in the encoding.
	 */
	public MessageImprint(AlgorithmIdentifier hashAlgorithm, byte[] hashedMessage) {
		this.hashAlgorithm = hashAlgorithm;
		this.hashedMessage = hashedMessage;
	}

	public AlgorithmIdentifier getHashAlgorithm() {
		return hashAlgorithm;
	}

	public byte[] getHashedMessage() {
		return hashedMessage;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(hashAlgorithm);
		v.add(new DEROctetString(hashedMessage));
		return new DERSequence(v);
	}
}
