package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

// SKELETON
public class MessageImprint extends ASN1Encodable {
	public DERObject toASN1Object() {
		return null;
	}
}
