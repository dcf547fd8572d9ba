/*
 * Identifiers naming the data and signed-data content types, for example as values of the
 * contentType attribute.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;

/**
 * CMS content types.
 */
public interface CMSObjectIdentifiers
{
    static final DERObjectIdentifier data = new DERObjectIdentifier("1.2.840.113549.1.7.1");
    static final DERObjectIdentifier signedData = new DERObjectIdentifier("1.2.840.113549.1.7.2");
}
