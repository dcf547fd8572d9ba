/*
 * Parses like RetKeyRespond through the shared superclass and differs only in reporting respond
 * type 1.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;

/**
 * 恢复密钥的响应：用户证书序列号、公钥和加密保护的私钥。
 */
public class RestoreKeyRespond extends AbstractRetKeyRespond {

	public RestoreKeyRespond(ASN1Sequence seq) {
		super(seq);
	}

	public int getRespondType() {
		return 1;
	}
}
