/*
 * Holds a PKCS #8 encrypted private key, which pairs an encryption algorithm identifier with the
 * encrypted key bytes. It can be parsed from an ASN.1 sequence or built from its two parts, and is
 * re-encoded as a DER sequence of those fields in that order.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs8;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

import java.util.Enumeration;

public class EncryptedPrivateKeyInfo implements PKCSObjectIdentifiers,
		DEREncodable {

	private AlgorithmIdentifier encryptionAlgId;
	private ASN1OctetString encryptedData;

	/**
	 * Reads the first element as the algorithm identifier and the second as the octet string, and
	 * ignores any elements after the second.
	 */
	public EncryptedPrivateKeyInfo(ASN1Sequence obj) {
		Enumeration en = obj.getObjects();

		encryptionAlgId = new AlgorithmIdentifier((ASN1Sequence) en
				.nextElement());
		encryptedData = (ASN1OctetString) en.nextElement();
	}

	public EncryptedPrivateKeyInfo(AlgorithmIdentifier encryptionAlgId,
			byte[] encData) {
		this.encryptionAlgId = encryptionAlgId;
		// Wrapping the raw bytes as a DER octet string gives both constructors the same field
		// types, which getDERObject emits unchanged.
		this.encryptedData = new DEROctetString(encData);
	}

	public AlgorithmIdentifier getEncryptionAlgorithm() {
		return encryptionAlgId;
	}

	public byte[] getEncryptedData() {
		// Returns the octet string's content bytes, not its DER encoding.
		return encryptedData.getOctets();
	}

	/*
	 * The ASN.1 syntax for the private key info is
	 * 
	 * EncryptedPrivateKeyInfo ::= SEQUENCE { encryptionAlgorithm
	 * AlgorithmIdentifier encryptedData OCTET STRING }
	 */
	@Override
	public DERObject getDERObject() {
		// Algorithm first, then data, matching both the ASN.1 syntax and the order the parsing
		// constructor reads.
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(encryptionAlgId);
		v.add(encryptedData);
		return new DERSequence(v);
	}
}
