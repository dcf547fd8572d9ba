package cn.com.talvevo.ida.util.pki.asn1Ext.x9;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * The domain parameters of a named curve: the curve, base point G, order N and cofactor H.
 */
public class X9ECParameters
{
    private final org.bouncycastle.asn1.x9.X9ECParameters params;

    public X9ECParameters(
        org.bouncycastle.asn1.x9.X9ECParameters params)
    {
        // params is not checked, so a null would fail only when a getter is called. SECNamedCurves
        // never passes null.
        this.params = params;
    }

    public ECCurve getCurve()
    {
        return params.getCurve();
    }

    public ECPoint getG()
    {
        return params.getG();
    }

    public BigInteger getN()
    {
        return params.getN();
    }

    public BigInteger getH()
    {
        return params.getH();
    }
}
