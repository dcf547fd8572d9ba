package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;

import java.io.IOException;
import java.util.Date;

/**
 * Time ::= CHOICE { utcTime UTCTime, generalTime GeneralizedTime }; a date from 1950 to 2049 is
 * written as UTCTime. The encoding is BouncyCastle's.
 */
public class Time
    extends ASN1Encodable
{
    private final DERObject time;

    public Time(
        Date date)
    {
        try
        {
            // BouncyCastle picks UTCTime or GeneralizedTime. Its encoding is read back so the
            // stored object is of this toolkit's asn1Ext types.
            this.time = new ASN1InputStream(new org.bouncycastle.asn1.x509.Time(date).getEncoded()).readObject();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("cannot encode time: " + e.getMessage());
        }
    }

    public DERObject toASN1Object()
    {
        return time;
    }
}
