/*
 * Reuses SignDataInitRespond's fields, parsing and encoding for the answer to an update packet.
 * Only getRespondType is overridden, and it sets both the tag number getTag writes and the type
 * toString shows.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

/**
 * SVS签名数字集合更新（分组）响应信息Respond
 */
public class SignDataUpdateRespond extends SignDataInitRespond {

	public SignDataUpdateRespond(DERTaggedObject tag) throws SVSException {
		super(tag);
	}

	public SignDataUpdateRespond(int respValue, byte[] hashValue) {
		super(respValue, hashValue);
	}

	public DERInteger getRespondType() {
		return SVSType.SignDataUpdateType;
	}
}
