/*
 * Reuses SignDataRespond's parsing and encoding unchanged. Overriding getRespondType alone changes
 * both the tag number getTag writes and the type toString reports, marking this as the answer to
 * the final step.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

/***
 * SVS数字签名响应信息 Respond
 */
public class SignDataFinalRespond extends SignDataRespond {

	public SignDataFinalRespond(DERTaggedObject tag) throws SVSException {
		super(tag);
	}

	public SignDataFinalRespond(int respValue, byte[] signature) {
		super(respValue, signature);
	}

	public DERInteger getRespondType() {
		return SVSType.SignDataFinalType;
	}
}
