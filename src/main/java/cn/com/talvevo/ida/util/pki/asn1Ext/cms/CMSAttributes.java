/*
 * Object identifiers for the content type, message digest and signing time attributes, usable as
 * Attribute types and as AttributeTable keys.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;

/**
 * The PKCS#9 attributes used in CMS signer infos.
 */
public interface CMSAttributes
{
    static final DERObjectIdentifier contentType = new DERObjectIdentifier("1.2.840.113549.1.9.3");
    static final DERObjectIdentifier messageDigest = new DERObjectIdentifier("1.2.840.113549.1.9.4");
    static final DERObjectIdentifier signingTime = new DERObjectIdentifier("1.2.840.113549.1.9.5");
}
