/*
 * Contract for an SVS request body: its type number, both as a DER integer and as an int, plus its
 * context-tagged encoding.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * SVS请求内容：类型（SVSType）及以类型号为上下文标签的编码。
 */
public interface IRequest {
	public DERInteger getRequestType();

	public DERTaggedObject getTag();

	public int getReqType();
}
