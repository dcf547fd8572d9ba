/*
 * Holds the RSA key algorithm OID as this package's DERObjectIdentifier.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.pkcs;

import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;

/**
 * PKCS#1 identifiers.
 */
public interface PKCSObjectIdentifiers
{
    static final DERObjectIdentifier rsaEncryption = new DERObjectIdentifier("1.2.840.113549.1.1.1");
}
