/*
 * Base for key-return responses that carry a user certificate number, a public key and a
 * signed-and-enveloped private key as a three-element DER sequence. The sequence constructor and
 * getDERObject read and write the same order, so an encoded value decodes back to the same fields.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedAndEnvelopedData;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;

import java.math.BigInteger;
import java.util.Enumeration;

public abstract class AbstractRetKeyRespond implements KMProtocolRespond {

	private BigInteger userCertNo;
	private SubjectPublicKeyInfo retPubKey;
	private SignedAndEnvelopedData retPriKey;

	public AbstractRetKeyRespond(BigInteger userCertNo,
			SubjectPublicKeyInfo retPubKey, SignedAndEnvelopedData retPriKey) {
		this.userCertNo = userCertNo;
		this.retPubKey = retPubKey;
		this.retPriKey = retPriKey;
	}

	/**
	 * Reads the elements strictly in the order integer, public key info, enveloped data. A
	 * sequence with fewer than three elements throws NoSuchElementException, and a non-integer
	 * first element throws ClassCastException. Any elements past the third are ignored.
	 */
	public AbstractRetKeyRespond(ASN1Sequence aseqKeyResp) {
		super();
		Enumeration enumSeqRetKeyResp = aseqKeyResp.getObjects();
		this.userCertNo = ((DERInteger) enumSeqRetKeyResp.nextElement())
				.getValue();
		this.retPubKey = SubjectPublicKeyInfo.getInstance(enumSeqRetKeyResp
				.nextElement());
		this.retPriKey = SignedAndEnvelopedData
				.getInstance(enumSeqRetKeyResp.nextElement());
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();

		// The field holds the plain BigInteger, so it is rewrapped as a DER INTEGER here,
		// mirroring the getValue() unwrap in the parsing constructor.
		aev.add(new DERInteger(userCertNo));
		aev.add(retPubKey);
		aev.add(retPriKey);

		return new DERSequence(aev);
	}

	public BigInteger getUserCertNo() {
		return this.userCertNo;
	}

	public SubjectPublicKeyInfo getRetPubKey() {
		return this.retPubKey;
	}

	public SignedAndEnvelopedData getRetPriKey() {
		return this.retPriKey;
	}
}
