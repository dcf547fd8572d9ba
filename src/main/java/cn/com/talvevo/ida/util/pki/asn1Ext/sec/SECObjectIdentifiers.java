/*
 * Curve OIDs that name SEC 2 curves.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.sec;

import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;

/**
 * SEC 2 curve identifiers (certicom-arc curves).
 */
public interface SECObjectIdentifiers
{
    static final DERObjectIdentifier ellipticCurve = new DERObjectIdentifier("1.3.132.0");

    /**
     * Derived by appending to the ellipticCurve arc; this one gives 1.3.132.0.10.
     */
    static final DERObjectIdentifier secp256k1 = new DERObjectIdentifier(ellipticCurve.getId() + ".10");
    static final DERObjectIdentifier secp384r1 = new DERObjectIdentifier(ellipticCurve.getId() + ".34");
    static final DERObjectIdentifier secp521r1 = new DERObjectIdentifier(ellipticCurve.getId() + ".35");
    /**
     * Lies outside the ellipticCurve arc, so it is spelled out in full.
     */
    static final DERObjectIdentifier secp256r1 = new DERObjectIdentifier("1.2.840.10045.3.1.7");
}
