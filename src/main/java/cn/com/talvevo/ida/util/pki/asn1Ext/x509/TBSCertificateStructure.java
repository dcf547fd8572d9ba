package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;

/**
 * The to-be-signed part of a certificate, read for its issuer and subject names. With the
 * optional [0] version the fields start one later.
 */
public class TBSCertificateStructure
    extends ASN1Encodable
{
    private ASN1Sequence seq;
    private X509Name     issuer;
    private X509Name     subject;

    public TBSCertificateStructure(
        ASN1Sequence seq)
    {
        int start = 0;
        this.seq = seq;
        // The version is a [0] tagged element, not a bare INTEGER. When the first element is not
        // the INTEGER serial number, every field shifts by one: issuer at 3 and subject at 5,
        // otherwise at 2 and 4.
        if (!(seq.getObjectAt(0) instanceof cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger))
        {
            start = 1;
        }
        issuer = new X509Name((ASN1Sequence)seq.getObjectAt(start + 2));
        subject = new X509Name((ASN1Sequence)seq.getObjectAt(start + 4));
    }

    public X509Name getIssuer()
    {
        return issuer;
    }

    public X509Name getSubject()
    {
        return subject;
    }

    public DERObject toASN1Object()
    {
        return seq;
    }
}
