/*
 * Holds the bit string contents and the count of unused bits in the last byte. Encoding and
 * comparison build a BouncyCastle DERBitString from these two fields each time.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * BIT STRING: the bytes and the number of unused bits in the last one.
 */
public class DERBitString
    extends ASN1Object
{
    private final byte[] data;
    private final int padBits;

    public static DERBitString getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof DERBitString)
        {
            return (DERBitString)obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public DERBitString(
        byte[] data,
        int padBits)
    {
        // The array is stored, not copied, so later changes to it change the encoding. padBits is
        // not checked here and is first used when toBC builds the BouncyCastle object.
        this.data = data;
        this.padBits = padBits;
    }

    public DERBitString(
        byte[] data)
    {
        // With zero unused bits, the bit length is a whole number of bytes.
        this(data, 0);
    }

    /**
     * The bits are the DER encoding of obj.
     */
    public DERBitString(
        DEREncodable obj)
    {
        // Wrapping an object stores its complete DER encoding, tag and length included, with zero
        // pad bits. An IOException becomes IllegalArgumentException because this constructor
        // declares no checked exception.
        try
        {
            this.data = obj.getDERObject().derEncoding();
            this.padBits = 0;
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Error processing object : " + e.toString());
        }
    }

    public byte[] getBytes()
    {
        // Returns the internal array itself.
        return data;
    }

    public int getPadBits()
    {
        return padBits;
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DERBitString && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        return new org.bouncycastle.asn1.DERBitString(data, padBits);
    }
}
