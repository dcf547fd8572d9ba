/*
 * Implementations give their DER form and a type number that serves as the enclosing context tag.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * 密钥管理请求内容；请求类型即其在KSRequest中的上下文标签（0申请、1恢复、2撤销）。
 */
public interface KMProtocolRequest {
	public DERObject getDERObject();

	public int getRequestType();
}
