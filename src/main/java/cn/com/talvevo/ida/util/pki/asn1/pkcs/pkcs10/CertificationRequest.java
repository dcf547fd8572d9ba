/*
 * Holds a certification request as three parts: the request info, the signature algorithm and the
 * signature bits. The sequence constructor reads them by position, and toASN1Object writes them
 * back in the same order. There is no getInstance, so callers construct it directly.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

/**
 * CertificationRequest ::= SEQUENCE { certificationRequestInfo, signatureAlgorithm
 * AlgorithmIdentifier, signature BIT STRING } (PKCS#10)
 */
public class CertificationRequest extends ASN1Encodable {
	protected CertificationRequestInfo reqInfo = null;
	protected AlgorithmIdentifier sigAlgId = null;
	protected DERBitString sigBits = null;

	public CertificationRequest(CertificationRequestInfo requestInfo, AlgorithmIdentifier algorithm,
			DERBitString signature) {
		this.reqInfo = requestInfo;
		this.sigAlgId = algorithm;
		this.sigBits = signature;
	}

	public CertificationRequest(ASN1Sequence seq) {
		reqInfo = CertificationRequestInfo.getInstance(seq.getObjectAt(0));
		sigAlgId = AlgorithmIdentifier.getInstance(seq.getObjectAt(1));
		// The third element must be a DERBitString or the cast throws. The first goes through
		// CertificationRequestInfo.getInstance, which also rejects null.
		sigBits = (DERBitString) seq.getObjectAt(2);
	}

	public CertificationRequestInfo getCertificationRequestInfo() {
		return reqInfo;
	}

	public AlgorithmIdentifier getSignatureAlgorithm() {
		return sigAlgId;
	}

	public DERBitString getSignature() {
		return sigBits;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(reqInfo);
		v.add(sigAlgId);
		v.add(sigBits);
		return new DERSequence(v);
	}
}
