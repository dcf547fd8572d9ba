/*
 * Wraps a BigInteger as an INTEGER, built from an int, a BigInteger or two's-complement bytes.
 * Encoding and equality use a BouncyCastle ASN1Integer made from the value.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * INTEGER.
 */
public class DERInteger
    extends ASN1Object
{
    private final BigInteger value;

    /**
     * Null gives null; anything but an INTEGER throws IllegalArgumentException.
     */
    public static DERInteger getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof DERInteger)
        {
            return (DERInteger)obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public DERInteger(
        int value)
    {
        this.value = BigInteger.valueOf(value);
    }

    public DERInteger(
        BigInteger value)
    {
        this.value = value;
    }

    public DERInteger(
        byte[] bytes)
    {
        // The bytes are read as signed two's complement, so {0xFF} gives -1 while {0x00, 0xFF}
        // gives 255.
        this.value = new BigInteger(bytes);
    }

    public BigInteger getValue()
    {
        return value;
    }

    /**
     * The contents read as an unsigned number.
     */
    public BigInteger getPositiveValue()
    {
        // Re-reads the two's-complement bytes as a magnitude: -1 has the bytes {0xFF}, so the
        // result is 255. A non-negative value comes back unchanged.
        return new BigInteger(1, value.toByteArray());
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DERInteger && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        return new org.bouncycastle.asn1.ASN1Integer(value);
    }
}
