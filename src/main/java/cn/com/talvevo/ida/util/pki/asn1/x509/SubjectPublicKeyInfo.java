/*
 * Pairs an algorithm identifier with a public key held as a BIT STRING. It is built either from a
 * parsed two-element sequence or from the algorithm and key parts. getPublicKeyData returns the
 * key bits raw, and getPublicKey parses them into a DER object. toASN1Object builds a fresh
 * sequence of algorithm then key each time, rather than returning an input sequence.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.io.IOException;

/**
 * SubjectPublicKeyInfo ::= SEQUENCE { algorithm AlgorithmIdentifier, publicKey BIT STRING }
 */
public class SubjectPublicKeyInfo extends ASN1Encodable {
	private AlgorithmIdentifier algId;
	private DERBitString keyData;

	public static SubjectPublicKeyInfo getInstance(ASN1TaggedObject obj, boolean explicit) {
		// explicit is passed on to ASN1Sequence.getInstance, and the sequence branch of the
		// overload below does the rest.
		return getInstance(ASN1Sequence.getInstance(obj, explicit));
	}

	public static SubjectPublicKeyInfo getInstance(Object obj) {
		if (obj == null || obj instanceof SubjectPublicKeyInfo) {
			return (SubjectPublicKeyInfo) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new SubjectPublicKeyInfo((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
	}

	public SubjectPublicKeyInfo(AlgorithmIdentifier algId, DEREncodable publicKey) {
		this.keyData = new DERBitString(publicKey);
		this.algId = algId;
	}

	public SubjectPublicKeyInfo(AlgorithmIdentifier algId, byte[] publicKey) {
		this.keyData = new DERBitString(publicKey);
		this.algId = algId;
	}

	/**
	 * Element 0 is read as the algorithm and element 1 as the key bits; any elements past index 1
	 * are ignored.
	 */
	public SubjectPublicKeyInfo(ASN1Sequence seq) {
		this.algId = AlgorithmIdentifier.getInstance(seq.getObjectAt(0));
		this.keyData = DERBitString.getInstance(seq.getObjectAt(1));
	}

	public AlgorithmIdentifier getAlgorithmId() {
		return algId;
	}

	/**
	 * The key bits read as a DER object (an RSAPublicKey sequence, say).
	 */
	public DERObject getPublicKey() throws IOException {
		// Only the first object in the bit string's bytes is read, and malformed bytes surface as
		// the IOException.
		return new ASN1InputStream(keyData.getBytes()).readObject();
	}

	public DERBitString getPublicKeyData() {
		return keyData;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(algId);
		v.add(keyData);
		return new DERSequence(v);
	}
}
