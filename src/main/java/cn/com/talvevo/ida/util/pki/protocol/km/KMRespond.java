/*
 * Pairs a KSRespond with a signature algorithm and signature bytes in a three-element sequence; it
 * is the response counterpart of CARequest. The byte constructor parses DER and hands the sequence
 * to the sequence constructor, which reads the elements in order. getDERObject writes them back in
 * the same order, and getEncoded turns that result into bytes.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

import java.util.Enumeration;

public class KMRespond implements DEREncodable {

	private KSRespond ksRespond;
	private AlgorithmIdentifier signatureAlgorithm;
	private byte[] signatureValue;

	public KMRespond(byte[] ksRespond) throws PKIException {
		this((ASN1Sequence) Parser.writeBytes2DERObj(ksRespond));
	}

	public KMRespond(KSRespond ksRespond, AlgorithmIdentifier signatureAlgorithm,
			byte[] signatureValue) {
		this.ksRespond = ksRespond;
		this.signatureAlgorithm = signatureAlgorithm;
		this.signatureValue = signatureValue;
	}

	public KMRespond(ASN1Sequence ksRespond) {
		super();
		// Elements are taken in order from an enumeration. A missing element throws
		// NoSuchElementException, and a first element that is not a sequence or a third element
		// that is not an octet string throws ClassCastException. Extra elements are ignored.
		Enumeration enums = ksRespond.getObjects();
		this.ksRespond = new KSRespond((ASN1Sequence) enums.nextElement());
		this.signatureAlgorithm = AlgorithmIdentifier.getInstance(enums.nextElement());
		this.signatureValue = ((DEROctetString) enums.nextElement()).getOctets();
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.ksRespond);
		aev.add(this.signatureAlgorithm);
		// The signature array is rewrapped in an octet string on each call, mirroring getOctets in
		// the parsing constructor.
		aev.add(new DEROctetString(this.signatureValue));
		return new DERSequence(aev);
	}

	public KSRespond getKsRespond() {
		return ksRespond;
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return signatureAlgorithm;
	}

	public byte[] getSignatureValue() {
		return signatureValue;
	}

	/**
	 * Failures while writing become a PKIException with code 7, with the original exception as the
	 * cause.
	 */
	public byte[] getEncoded() throws PKIException {
		try {
			return Parser.writeDERObj2Bytes(getDERObject());
		} catch (Exception e) {
			throw new PKIException("7", "Constructing a DER object with a byte failed", e);
		}
	}

}
