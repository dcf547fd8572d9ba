package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the structures: a subclass gives its DER object in toASN1Object, and the encoding is
 * written from that object.
 */
public abstract class ASN1Encodable
    implements DEREncodable
{
    public byte[] getEncoded()
        throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // writeObject calls getDERObject and therefore toASN1Object, so each encoding is built
        // again from the current fields.
        new DEROutputStream(bOut).writeObject(this);
        return bOut.toByteArray();
    }

    /**
     * The DER encoding, or null when the object cannot be encoded.
     */
    public byte[] getDEREncoded()
    {
        try
        {
            return getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * Hash and equality go by the DER structure, not the class, so any two encodables that yield
     * equal DER objects are equal.
     */
    public int hashCode()
    {
        return this.toASN1Object().hashCode();
    }

    public boolean equals(
        Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof DEREncodable))
        {
            return false;
        }
        return this.toASN1Object().equals(((DEREncodable)o).getDERObject());
    }

    public DERObject getDERObject()
    {
        return this.toASN1Object();
    }

    public abstract DERObject toASN1Object();
}
