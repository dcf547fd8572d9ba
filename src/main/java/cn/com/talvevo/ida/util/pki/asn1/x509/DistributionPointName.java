/*
 * Holds one alternative of the distribution point name choice together with its type number, and
 * that number also serves as the context tag when encoding.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * DistributionPointName ::= CHOICE { fullName [0] GeneralNames, nameRelativeToCRLIssuer [1]
 * RelativeDistinguishedName }
 */
public class DistributionPointName extends ASN1Encodable {
	public static final int FULL_NAME = 0;
	public static final int NAME_RELATIVE_TO_CRL_ISSUER = 1;

	private final DEREncodable name;
	private final int type;

	public DistributionPointName(int type, DEREncodable name) {
		this.type = type;
		this.name = name;
	}

	public DistributionPointName(int type, GeneralNames name) {
		this.type = type;
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public DEREncodable getName() {
		return name;
	}

	public DERObject toASN1Object() {
		// The tag is implicit and taken straight from type, which is not checked, so any int
		// passed in becomes the tag number; for example FULL_NAME gives [0].
		return new DERTaggedObject(false, type, name);
	}
}
