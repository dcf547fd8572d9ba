package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

// SKELETON
public class ContentInfo extends ASN1Encodable {
	public DERObject toASN1Object() {
		return null;
	}
}
