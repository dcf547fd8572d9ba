/*
 * Reads only the issuer from a CRL's to-be-signed sequence and keeps the sequence itself for
 * encoding.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;

/**
 * The to-be-signed part of a CRL, read for its issuer name; the optional version comes first.
 */
public class TBSCertList
    extends ASN1Encodable
{
    private ASN1Sequence seq;
    private X509Name     issuer;

    public TBSCertList(
        ASN1Sequence seq)
    {
        int start = 0;
        this.seq = seq;
        // A leading integer is the optional version. With it, element 0 is the version, 1 the
        // signature algorithm and 2 the issuer, so start + 1 = 2. Without it the issuer is at 1.
        if (seq.getObjectAt(0) instanceof cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger)
        {
            start = 1;
        }
        issuer = new X509Name((ASN1Sequence)seq.getObjectAt(start + 1));
    }

    public X509Name getIssuer()
    {
        return issuer;
    }

    public DERObject toASN1Object()
    {
        return seq;
    }
}
