/*
 * Holds raw octets, either given directly or taken from the DER encoding of another object.
 * Encoding and equality build a BouncyCastle DEROctetString from the bytes.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * OCTET STRING.
 */
public class DEROctetString
    extends ASN1Object
{
    private final byte[] string;

    public DEROctetString(
        byte[] string)
    {
        // The array is kept by reference, not copied.
        this.string = string;
    }

    /**
     * The octets are the DER encoding of obj.
     */
    public DEROctetString(
        DEREncodable obj)
    {
        // Wrapping stores the full DER bytes of obj, tag and length included, so reading them back
        // needs an ASN1InputStream. An IOException becomes IllegalArgumentException.
        try
        {
            this.string = obj.getDERObject().derEncoding();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Error processing object : " + e.toString());
        }
    }

    public byte[] getOctets()
    {
        return string;
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DEROctetString && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        return new org.bouncycastle.asn1.DEROctetString(string);
    }
}
