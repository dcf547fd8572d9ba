/*
 * Models a key application request: the algorithm and length of the key to be issued, the
 * asymmetric, symmetric and hash algorithms used to return it, and the applying user's details.
 * Fields are read from and written to a six-element sequence in the same positional order, and the
 * user details are delegated to AppUserInfo's own encoding. Its request type 0 is the tag number
 * KSRequest uses to wrap it, and the number that picks this class when decoding.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

public class ApplyKeyRequest implements KMProtocolRequest {

	private AlgorithmIdentifier appKeyType;
	private DERInteger appKeyLen;
	private AlgorithmIdentifier retAsymAlg;
	private AlgorithmIdentifier retSymAlg;
	private AlgorithmIdentifier retHashAlg;
	private AppUserInfo appUserInfo;

	public ApplyKeyRequest(AlgorithmIdentifier appKeyType,
			DERInteger appKeyLen, AlgorithmIdentifier retAsymAlg,
			AlgorithmIdentifier retSymAlg, AlgorithmIdentifier retHashAlg,
			AppUserInfo appUserInfo) {
		super();
		this.appKeyType = appKeyType;
		this.appKeyLen = appKeyLen;
		this.retAsymAlg = retAsymAlg;
		this.retSymAlg = retSymAlg;
		this.retHashAlg = retHashAlg;
		this.appUserInfo = appUserInfo;
	}

	/**
	 * Positions 0 to 4 are fixed. Position 5 becomes an AppUserInfo only when it is a sequence;
	 * otherwise appUserInfo is left null.
	 */
	public ApplyKeyRequest(ASN1Sequence aseqReqKey) {
		super();
		this.appKeyType = AlgorithmIdentifier.getInstance(aseqReqKey.getObjectAt(0));
		this.appKeyLen = DERInteger.getInstance(aseqReqKey.getObjectAt(1));
		this.retAsymAlg = AlgorithmIdentifier.getInstance(aseqReqKey.getObjectAt(2));
		this.retSymAlg = AlgorithmIdentifier.getInstance(aseqReqKey.getObjectAt(3));
		this.retHashAlg = AlgorithmIdentifier.getInstance(aseqReqKey.getObjectAt(4));
		DEREncodable userInfo = aseqReqKey.getObjectAt(5);
		if (userInfo instanceof ASN1Sequence){
			this.appUserInfo = new AppUserInfo((ASN1Sequence) userInfo);
		}
	}

	@Override
	public DERObject getDERObject() {
		ASN1EncodableVector aev = new ASN1EncodableVector();
		aev.add(this.appKeyType);
		aev.add(this.appKeyLen);
		aev.add(this.retAsymAlg);
		aev.add(this.retSymAlg);
		aev.add(this.retHashAlg);
		// The user details are encoded through AppUserInfo.getDERObject, so their optional tagged
		// items follow that class's rules.
		aev.add(this.appUserInfo.getDERObject());
		return new DERSequence(aev);
	}

	public AlgorithmIdentifier getAppKeyType() {
		return appKeyType;
	}

	public DERInteger getAppKeyLen() {
		return appKeyLen;
	}

	public AlgorithmIdentifier getRetAsymAlg() {
		return retAsymAlg;
	}

	public AlgorithmIdentifier getRetSymAlg() {
		return retSymAlg;
	}

	public AlgorithmIdentifier getRetHashAlg() {
		return retHashAlg;
	}

	public AppUserInfo getAppUserInfo() {
		return appUserInfo;
	}

	/**
	 * Returns 0, which KSRequest.getDERObject uses as the context tag number and which the
	 * KSRequest parsing constructor maps back to ApplyKeyRequest.
	 */
	@Override
	public int getRequestType() {
		return 0;
	}
}
