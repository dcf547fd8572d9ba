/*
 * Contract for an SVS response body: its type number as a DER integer, and its context-tagged
 * encoding.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * SVS响应内容：类型（SVSType）及以类型号为上下文标签的编码。
 */
public interface IRespond {
	public DERInteger getRespondType();

	public DERTaggedObject getTag();
}
