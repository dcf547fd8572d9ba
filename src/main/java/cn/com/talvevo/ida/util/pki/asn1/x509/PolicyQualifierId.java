package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;

/**
 * The policy qualifier identifiers of RFC 5280: CPS pointer and user notice.
 */
public class PolicyQualifierId extends DERObjectIdentifier {
	private static final String id_qt = "1.3.6.1.5.5.7.2";

	public static final PolicyQualifierId id_qt_cps = new PolicyQualifierId(id_qt + ".1");
	public static final PolicyQualifierId id_qt_unotice = new PolicyQualifierId(id_qt + ".2");

	/**
	 * The constructor is private, so only the two constants exist; for example, id_qt_cps is
	 * 1.3.6.1.5.5.7.2.1.
	 */
	private PolicyQualifierId(String id) {
		super(id);
	}
}
