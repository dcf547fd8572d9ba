/*
 * Models the RFC 3161 TimeStampResp: a mandatory status plus an optional time-stamp token. It is
 * parsed from a sequence through getInstance or the constructor, and encoded by toASN1Object.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.cms.PKIStatusInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;

/**
 * TimeStampResp ::= SEQUENCE { status PKIStatusInfo, timeStampToken ContentInfo OPTIONAL }
 * (RFC 3161)
 */
public class TimeStampResp extends ASN1Encodable {
	PKIStatusInfo pkiStatusInfo;
	ContentInfo timeStampToken;

	public static TimeStampResp getInstance(Object o) {
		if (o == null || o instanceof TimeStampResp) {
			return (TimeStampResp) o;
		}
		if (o instanceof ASN1Sequence) {
			return new TimeStampResp((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("unknown object in 'TimeStampResp' factory : " + o.getClass().getName());
	}

	/**
	 * Element 0 is always the status; the token is read only when a second element exists, so a
	 * reply carrying just a status leaves it null.
	 */
	public TimeStampResp(ASN1Sequence seq) {
		pkiStatusInfo = PKIStatusInfo.getInstance(seq.getObjectAt(0));
		if (seq.size() > 1) {
			timeStampToken = ContentInfo.getInstance(seq.getObjectAt(1));
		}
	}

	public TimeStampResp(PKIStatusInfo pkiStatusInfo, ContentInfo timeStampToken) {
		this.pkiStatusInfo = pkiStatusInfo;
		this.timeStampToken = timeStampToken;
	}

	public PKIStatusInfo getStatus() {
		return pkiStatusInfo;
	}

	public ContentInfo getTimeStampToken() {
		return timeStampToken;
	}

	/**
	 * Mirrors the parser: the token is appended only when present, so a status-only response
	 * encodes back to a one-element sequence.
	 */
	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(pkiStatusInfo);
		if (timeStampToken != null) {
			v.add(timeStampToken);
		}
		return new DERSequence(v);
	}
}
