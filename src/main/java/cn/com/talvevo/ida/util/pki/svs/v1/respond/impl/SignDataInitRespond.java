/*
 * Holds the answer to a signature initialization: a result code and, when the code is 0, a digest
 * value. It is also the base class of the update and message-init answers, which override only
 * getRespondType. Parsing accepts a bare INTEGER or a SEQUENCE of the code plus an optional OCTET
 * STRING. getTag emits the SEQUENCE form under the tag from getRespondType(), so a subclass gets
 * its own tag without further code.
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
 * SVS初始化签名响应信息 Respond
 */
public class SignDataInitRespond implements IRespond {

	private int respValue;/* 应答值 */
	private byte[] hashValue;/* 摘要值 */

	public SignDataInitRespond(int respValue, byte[] hashValue) {
		super();
		this.respValue = respValue;
		this.hashValue = hashValue;
	}

	public SignDataInitRespond(DERTaggedObject tag) throws SVSException {
		DERObject derObject = tag.getObject();
		if (derObject instanceof DERInteger) {
			this.respValue = ((DERInteger) derObject).getValue().intValue();
		} else if (derObject instanceof DERSequence) {
			// An empty sequence raises "02000002"; a one-element sequence is valid and leaves
			// hashValue null.
			DERSequence seq = (DERSequence) derObject;
			if (seq.size() < 1) {
				throw new SVSException("02000002",
						SVSException.RESPOND_PACKAGE_ERR_DESC);
			}
			this.respValue = ((DERInteger) seq.getObjectAt(0)).getValue()
					.intValue();
			if (seq.size() > 1)
				this.hashValue = ((DEROctetString) seq.getObjectAt(1)).getOctets();
		} else {
			throw new SVSException("02000002",
					SVSException.RESPOND_PACKAGE_ERR_DESC);
		}
	}

	public DERTaggedObject getTag() {
		DEREncodableVector vector = new DEREncodableVector();
		vector.add(new DERInteger(this.respValue));
		// Only a zero code carries the digest. For example, code 0 with 32 digest bytes gives a
		// two-element SEQUENCE, and any other code gives a one-element one.
		if (this.respValue == 0) {
			vector.add(new DEROctetString(this.hashValue));
		}
		DERSequence seq = new DERSequence(vector);
		int reqType = getRespondType().getValue().intValue();
		DERTaggedObject reqTypeTag = new DERTaggedObject(false, reqType, seq);
		return reqTypeTag;
	}

	public DERInteger getRespondType() {
		return SVSType.SignDataInitType;
	}

	public byte[] getHashValue() {
		return this.hashValue;
	}
	public int getRespValue() {
		return this.respValue;
	}
	public String toString() {
		return "[respType=" + this.getRespondType().getValue().intValue()
				+ ",respValue=" + this.respValue
				+ (this.hashValue != null ? (",signature=" + Arrays
						.toString(this.hashValue))
						: "") + "]";
	}
}
