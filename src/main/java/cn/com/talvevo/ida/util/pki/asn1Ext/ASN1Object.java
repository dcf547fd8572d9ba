/*
 * Base for DER objects that can be parsed from bytes, with equality defined over DER content.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

public abstract class ASN1Object
    extends DERObject
{
    /**
     * The cast throws ClassCastException if the stream yields a non-ASN1Object.
     */
    static public ASN1Object fromByteArray(byte[] data)
        throws IOException
    {
        return (ASN1Object)new ASN1InputStream(data).readObject();
    }

    /**
     * Accepts any DEREncodable, converts it to its DERObject and leaves the comparison to
     * asn1Equals; being final, subclasses customise only asn1Equals and hashCode.
     */
    final public boolean equals(
        Object o)
    {
        if (this == o)
        {
            return true;
        }
        
        if ((o == null) || !(o instanceof DEREncodable))
        {
            return false;
        }

        DERObject other = ((DEREncodable)o).getDERObject();

        return this.asn1Equals(other);
    }

    abstract boolean asn1Equals(
        DERObject o);

    public abstract int hashCode();

    abstract void encode(
        DEROutputStream out)
        throws IOException;
}
