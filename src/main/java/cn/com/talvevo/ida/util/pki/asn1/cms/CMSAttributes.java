/*
 * Names for the signer-info attributes. Each is the same object as its PKCS constant, so a lookup
 * in an AttributeTable finds the same key either way.
 */
package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;

/**
 * The PKCS#9 attributes used in CMS signer infos.
 */
public interface CMSAttributes {
	public static final DERObjectIdentifier contentType = PKCSObjectIdentifiers.pkcs9_at_contentType;
	public static final DERObjectIdentifier messageDigest = PKCSObjectIdentifiers.pkcs9_at_messageDigest;
	public static final DERObjectIdentifier signingTime = PKCSObjectIdentifiers.pkcs9_at_signingTime;
	public static final DERObjectIdentifier counterSignature = PKCSObjectIdentifiers.pkcs9_at_counterSignature;
}
