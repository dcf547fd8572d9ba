package cn.com.talvevo.ida.util.pki.asn1Ext.sec;

import cn.com.talvevo.ida.util.pki.asn1Ext.x9.X9ECParameters;

/**
 * The SEC 2 curves by name ("secp256r1", "secp256k1", "secp384r1", ...); the tables are
 * BouncyCastle's. An unknown name gives null.
 */
public class SECNamedCurves
{
    public static X9ECParameters getByName(
        String name)
    {
        // A name BouncyCastle does not know gives null rather than a wrapper holding null.
        org.bouncycastle.asn1.x9.X9ECParameters p = org.bouncycastle.asn1.sec.SECNamedCurves.getByName(name);
        return p == null ? null : new X9ECParameters(p);
    }
}
