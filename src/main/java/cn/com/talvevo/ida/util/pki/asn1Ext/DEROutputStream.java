package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes objects in DER.
 */
public class DEROutputStream
    extends FilterOutputStream
{
    public DEROutputStream(
        OutputStream os)
    {
        super(os);
    }

    /**
     * Null is written as NULL; an object that is not DEREncodable throws IOException.
     */
    public void writeObject(
        Object obj)
        throws IOException
    {
        // Null is written as a DER NULL rather than rejected.
        if (obj == null)
        {
            obj = new DERNull();
        }
        if (!(obj instanceof DEREncodable))
        {
            throw new IOException("object not DEREncodable");
        }
        ((DEREncodable)obj).getDERObject().encode(this);
    }
}
