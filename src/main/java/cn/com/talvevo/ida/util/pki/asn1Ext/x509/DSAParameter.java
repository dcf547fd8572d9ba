/*
 * Carries the DSA domain parameters p, q and g as DER integers, built from BigIntegers or read
 * from a three-element sequence. The getters read them back through getPositiveValue. toASN1Object
 * writes them in the same p, q, g order that the sequence constructor reads.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;

import java.math.BigInteger;

/**
 * Dss-Parms ::= SEQUENCE { p INTEGER, q INTEGER, g INTEGER }
 */
public class DSAParameter
    extends ASN1Encodable
{
    private DERInteger p, q, g;

    public DSAParameter(
        BigInteger p,
        BigInteger q,
        BigInteger g)
    {
        this.p = new DERInteger(p);
        this.q = new DERInteger(q);
        this.g = new DERInteger(g);
    }

    public DSAParameter(
        ASN1Sequence seq)
    {
        // Positions are fixed, so a shorter sequence or a non-integer element throws.
        p = (DERInteger)seq.getObjectAt(0);
        q = (DERInteger)seq.getObjectAt(1);
        g = (DERInteger)seq.getObjectAt(2);
    }

    public BigInteger getP()
    {
        return p.getPositiveValue();
    }

    public BigInteger getQ()
    {
        return q.getPositiveValue();
    }

    public BigInteger getG()
    {
        return g.getPositiveValue();
    }

    public DERObject toASN1Object()
    {
        // Keep this order in step with the indices the sequence constructor reads, or the read and
        // written forms stop matching.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(p);
        v.add(q);
        v.add(g);
        return new DERSequence(v);
    }
}
