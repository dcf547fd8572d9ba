/*
 * NULL carries no contents, so every instance encodes the same way and equals any other DERNull.
 * INSTANCE is a shared one, though the public constructor still allows new ones.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * NULL.
 */
public class DERNull
    extends ASN1Object
{
    public static final DERNull INSTANCE = new DERNull();

    public DERNull()
    {
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DERNull && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        return org.bouncycastle.asn1.DERNull.INSTANCE;
    }
}
