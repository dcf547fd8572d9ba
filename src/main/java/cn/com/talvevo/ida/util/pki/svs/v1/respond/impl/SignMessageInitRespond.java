/*
 * Answer to message-signing initialization, laid out exactly like SignDataInitRespond as a code
 * plus an optional digest. Overriding getRespondType gives it its own tag number in getTag and its
 * own type in toString.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

/**
 * SVS签名消息初始化响应信息 Respond
 */
public class SignMessageInitRespond extends SignDataInitRespond {

	public SignMessageInitRespond(DERTaggedObject tag) throws SVSException {
		super(tag);
	}

	public SignMessageInitRespond(int respValue, byte[] hashValue) {
		super(respValue, hashValue);
	}

	public DERInteger getRespondType() {
		return SVSType.SignMessageInitType;
	}
}
