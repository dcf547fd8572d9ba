package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERBMPString;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * The certificate template extension: the template name as a BMPString.
 */
public class CertificateTemplate extends ASN1Encodable {
	private final DERBMPString name;

	public CertificateTemplate(String name) {
		this.name = new DERBMPString(name);
	}

	public DERObject toASN1Object() {
		// The BMPString itself is the encoding, with no SEQUENCE around it.
		return name;
	}
}
