/*
 * Holds the answer to a data-signing request: a result code and, when the code is 0, the signature
 * bytes. The fields are protected so that subclasses reuse them. getTag takes its tag number from
 * getRespondType(), which SignDataFinalRespond overrides to reuse the same layout under another
 * type. Parsing accepts a bare INTEGER or a SEQUENCE of the code plus an optional OCTET STRING.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;

import java.util.Arrays;

/**
 * SVS数字签名响应信息 Respond
 */
public class SignDataRespond implements IRespond {

	protected int respValue;/* 应答值 */
	protected byte[] signature;/* 签名值 */

	public SignDataRespond(int respValue, byte[] signature) {
		super();
		this.respValue = respValue;
		this.signature = signature;
	}

	/**
	 * Elements beyond the second are ignored. The code at index 0 and the signature at index 1 are
	 * read by position and cast straight to their types.
	 */
	public SignDataRespond(DERTaggedObject tag) throws SVSException {
		DERObject derObject = tag.getObject();
		if (derObject instanceof DERInteger) {
			this.respValue = ((DERInteger) derObject).getValue().intValue();
		} else if (derObject instanceof DERSequence) {
			DERSequence seq = (DERSequence) derObject;
			if (seq.size() < 1) {
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			}
			this.respValue = ((DERInteger) seq.getObjectAt(0)).getValue()
					.intValue();
			if (seq.size() > 1)
				this.signature = ((DEROctetString) seq.getObjectAt(1)).getOctets();
		} else {
			throw new SVSException("02000002",
					SVSException.RESPOND_PACKAGE_ERR_DESC);
		}
	}

	public DERTaggedObject getTag() {
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(new DERInteger(this.respValue));
		// Example: code 0 encodes SEQUENCE { INTEGER 0, OCTET STRING signature }, while code 3
		// encodes SEQUENCE { INTEGER 3 } whatever signature holds.
		if (this.respValue == 0) {
			vector.add(new DEROctetString(this.signature));
		}
		DERSequence seq = new DERSequence(vector);
		int reqType = getRespondType().getValue().intValue();
		DERTaggedObject reqTypeTag = new DERTaggedObject(false, reqType, seq);
		return reqTypeTag;
	}

	public DERInteger getRespondType() {
		return SVSType.SignDataType;
	}

	public byte[] getSignature() {
		return this.signature;
	}
	public int getRespValue() {
		return this.respValue;
	}
	public String toString() {
		return "[respType=" + this.getRespondType().getValue().intValue()
				+ ",respValue=" + this.respValue
				+ (this.signature != null ? (",signature=" + Arrays
						.toString(this.signature))
						: "") + "]";
	}

}
