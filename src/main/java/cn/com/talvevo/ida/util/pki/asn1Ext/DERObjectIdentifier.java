/*
 * Keeps the identifier as its dotted string. getId and toString return that string directly, while
 * hashing, equality and encoding build a BouncyCastle ASN1ObjectIdentifier from it.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * OBJECT IDENTIFIER in dotted form.
 */
public class DERObjectIdentifier
    extends ASN1Object
{
    private final String identifier;

    public static DERObjectIdentifier getInstance(
        Object obj)
    {
        if (obj == null || obj instanceof DERObjectIdentifier)
        {
            return (DERObjectIdentifier)obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public DERObjectIdentifier(
        String identifier)
    {
        // The string is not checked here. A malformed one fails only when toBC asks BouncyCastle
        // to build the identifier.
        this.identifier = identifier;
    }

    public String getId()
    {
        return identifier;
    }

    public String toString()
    {
        return identifier;
    }

    /**
     * Hashing through the BouncyCastle form keeps hashCode consistent with asn1Equals, which also
     * compares BouncyCastle forms. AttributeTable keys its entries by these identifiers.
     */
    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DERObjectIdentifier && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        return new org.bouncycastle.asn1.ASN1ObjectIdentifier(identifier);
    }
}
