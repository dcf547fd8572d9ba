package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

// SKELETON
public class ClearanceSyntax extends ASN1Encodable {
	public DERObject toASN1Object() {
		return null;
	}
}
