/*
 * Wraps a KSRequest with a signature algorithm and signature bytes, stored as a three-element
 * sequence of request, algorithm and octet string. It can be built from parts, from a parsed
 * sequence, or from raw DER bytes, which are parsed and then passed to the sequence constructor.
 * getEncoded turns it back into bytes, and the signature bytes are stored and written as given.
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

public class CARequest implements DEREncodable {

	private KSRequest ksRequest;
	private AlgorithmIdentifier signatureAlgorithm;
	private byte[] signatureValue;

	/**
	 * The parsed object must be a sequence; otherwise the cast throws ClassCastException before
	 * any field is set.
	 */
	public CARequest(byte[] ksRequest) throws PKIException {
		this((ASN1Sequence) Parser.writeBytes2DERObj(ksRequest));
	}

	public CARequest(KSRequest ksRequest, AlgorithmIdentifier signatureAlgorithm,
			byte[] signatureValue) {
		this.ksRequest = ksRequest;
		this.signatureAlgorithm = signatureAlgorithm;
		this.signatureValue = signatureValue;
	}

	public CARequest(ASN1Sequence ksRequest) {
		super();
		this.ksRequest = new KSRequest((ASN1Sequence) ksRequest.getObjectAt(0));
		this.signatureAlgorithm = AlgorithmIdentifier.getInstance(ksRequest.getObjectAt(1));
		// The signature must be an octet string. Its octets are kept as a plain array and
		// rewrapped in getDERObject.
		this.signatureValue = ((DEROctetString) ksRequest.getObjectAt(2)).getOctets();
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.ksRequest.getDERObject());
		aev.add(this.signatureAlgorithm);
		aev.add(new DEROctetString(this.signatureValue));
		return new DERSequence(aev);
	}

	public KSRequest getKsRequest() {
		return ksRequest;
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return signatureAlgorithm;
	}

	public byte[] getSignatureValue() {
		return signatureValue;
	}

	/**
	 * Any failure while writing is rethrown as a PKIException with code 7, with the original
	 * exception attached as the cause.
	 */
	public byte[] getEncoded() throws PKIException {
		try {
			return Parser.writeDERObj2Bytes(getDERObject());
		} catch (Exception e) {
			throw new PKIException("7", "Constructing a DER object with a byte failed", e);
		}
	}
}
