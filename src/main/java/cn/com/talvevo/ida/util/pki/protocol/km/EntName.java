/*
 * Identifies an entity by a hash algorithm, a general name, a hash of its public key and a serial
 * number, stored as a four-element sequence in that order. The parsing constructor and
 * getDERObject both use this order. The plain byte array and BigInteger are wrapped as an octet
 * string and an integer only when encoding. KSRequest uses this class for the CA name.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;

import java.math.BigInteger;
import java.util.Enumeration;

public class EntName implements DEREncodable {
	
	private AlgorithmIdentifier hashAlgorithm;
	private GeneralName entName;
	/**
	 * Held by reference: the constructor keeps the caller's array and the getter returns it, so
	 * later changes to that array show up in later encodings.
	 */
	private  byte[] entPubKeyHash;
	private BigInteger serialNumber;
	
	public EntName(AlgorithmIdentifier hashAlgorithm, GeneralName entName,
			byte[] entPubKeyHash, BigInteger serialNumber) {
		super();
		this.hashAlgorithm = hashAlgorithm;
		this.entName = entName;
		this.entPubKeyHash = entPubKeyHash;
		this.serialNumber = serialNumber;
	}
	
	/**
	 * Reads the four elements in fixed order using casts. A missing element throws
	 * NoSuchElementException, and a wrong type in the third or fourth position throws
	 * ClassCastException. Extra trailing elements are ignored.
	 */
	public EntName(ASN1Sequence aseq) {
		super();
		Enumeration enumEntName = aseq.getObjects();
		this.hashAlgorithm = AlgorithmIdentifier.getInstance(enumEntName.nextElement());
		this.entName = GeneralName.getInstance(enumEntName.nextElement());
		this.entPubKeyHash = ((DEROctetString)enumEntName.nextElement()).getOctets();
		this.serialNumber = ((DERInteger)enumEntName.nextElement()).getValue();
	}
		
	public AlgorithmIdentifier getHashAlgorithm() {
		return hashAlgorithm;
	}

	public GeneralName getEntName() {
		return entName;
	}

	public byte[] getEntPubKeyHash() {
		return entPubKeyHash;
	}

	public BigInteger getSerialNumber() {
		return serialNumber;
	}

	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.hashAlgorithm);
		aev.add(this.entName);
		aev.add(new DEROctetString(entPubKeyHash));
		aev.add(new DERInteger(serialNumber));
		return new DERSequence(aev);
	}
}
