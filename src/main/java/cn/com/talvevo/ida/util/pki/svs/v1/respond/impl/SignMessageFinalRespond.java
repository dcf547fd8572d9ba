/*
 * Answer to the final step of message signing. Both constructors delegate to SignMessageRespond,
 * and only getRespondType is overridden, so this class changes the reported response type and
 * nothing else.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

/***
 * SVS签名消息响应信息 Respond
 */
public class SignMessageFinalRespond extends SignMessageRespond {

	public SignMessageFinalRespond(DERTaggedObject tag) throws SVSException {
		super(tag);
	}

	public SignMessageFinalRespond(int respValue, byte[] signedMessage) {
		super(respValue, signedMessage);
	}

	public DERInteger getRespondType() {
		return SVSType.SignMessageFinalType;
	}
}
