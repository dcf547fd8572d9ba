/*
 * Wraps a CMS ContentInfo sequence without parsing its fields. getInstance accepts an existing
 * ContentInfo, a sequence, or an encodable from the toolkit's other asn1 package. toASN1Object
 * hands the stored sequence back unchanged.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;

import java.io.IOException;

/**
 * ContentInfo ::= SEQUENCE { contentType OBJECT IDENTIFIER, content [0] EXPLICIT ANY OPTIONAL },
 * kept as the sequence read.
 */
public class ContentInfo
    extends ASN1Encodable
{
    /**
     * Held as given; no element of it is checked or copied.
     */
    private final ASN1Sequence seq;

    /**
     * A sequence, or a ContentInfo of the toolkit's asn1 package (read back from its encoding).
     */
    public static ContentInfo getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof ContentInfo)
        {
            return (ContentInfo)obj;
        }
        if (obj instanceof ASN1Sequence)
        {
            return new ContentInfo((ASN1Sequence)obj);
        }
        // Objects of the other ASN.1 package are bridged by encoding them and parsing the bytes
        // with this package's stream; the parsed result must be a sequence.
        if (obj instanceof cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable)
        {
            try
            {
                byte[] der = ((cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable)obj).getEncoded();
                return new ContentInfo((ASN1Sequence)new ASN1InputStream(der).readObject());
            }
            catch (IOException e)
            {
                // Read failures surface as IllegalArgumentException, so callers of the factory see
                // one unchecked exception type.
                throw new IllegalArgumentException("cannot read ContentInfo: " + e.getMessage());
            }
        }
        // Reached only with a non-null object of another type, since null was returned earlier.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    public ContentInfo(
        ASN1Sequence seq)
    {
        this.seq = seq;
    }

    public DERObject toASN1Object()
    {
        return seq;
    }
}
