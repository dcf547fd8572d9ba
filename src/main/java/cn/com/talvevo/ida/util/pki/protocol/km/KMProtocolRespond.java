/*
 * Implementations give their DER form and a type number that serves as the enclosing context tag.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * 密钥管理响应内容；响应类型即其在KSRespond中的上下文标签（0返回密钥、1恢复密钥、2撤销、3错误）。
 */
public interface KMProtocolRespond {
	public DERObject getDERObject();

	public int getRespondType();
}
