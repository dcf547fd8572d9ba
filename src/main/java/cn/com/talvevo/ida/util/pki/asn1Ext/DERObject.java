package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An ASN.1 primitive. The encoding and decoding are handed to BouncyCastle: each object gives its
 * BouncyCastle counterpart in toBC, and fromBC turns a parsed BouncyCastle object back into these
 * types.
 */
public abstract class DERObject
    extends ASN1Encodable
{
    /**
     * A primitive is its own DER object.
     */
    public DERObject toASN1Object()
    {
        return this;
    }

    /**
     * These are abstract so every subclass must define them. The versions in ASN1Encodable call
     * toASN1Object, which here returns this, and would call themselves without end.
     */
    public abstract int hashCode();

    public abstract boolean equals(Object o);

    abstract void encode(DEROutputStream out)
        throws IOException;

    abstract ASN1Primitive toBC();

    /**
     * The DER encoding of toBC, for encode.
     */
    byte[] derEncoding()
        throws IOException
    {
        // Every subclass encodes through this method, so all output is DER produced by
        // BouncyCastle.
        return toBC().getEncoded(ASN1Encoding.DER);
    }

    public String toString()
    {
        return toBC().toString();
    }

    /**
     * Each element is first turned into its DER object, so mixed encodables and nested structures
     * convert.
     */
    static org.bouncycastle.asn1.ASN1EncodableVector toBC(Enumeration e)
    {
        org.bouncycastle.asn1.ASN1EncodableVector v = new org.bouncycastle.asn1.ASN1EncodableVector();
        while (e.hasMoreElements())
        {
            v.add(((DEREncodable)e.nextElement()).getDERObject().toBC());
        }
        return v;
    }

    static DEREncodableVector fromBC(Enumeration e)
    {
        DEREncodableVector v = new DEREncodableVector();
        while (e.hasMoreElements())
        {
            v.add(fromBC(((org.bouncycastle.asn1.ASN1Encodable)e.nextElement()).toASN1Primitive()));
        }
        return v;
    }

    /**
     * Maps a parsed BouncyCastle object onto these types; other kinds are kept as they are and
     * encode back unchanged.
     */
    static DERObject fromBC(ASN1Primitive p)
    {
        // Null is passed through, which is how readObject reports the end of the stream.
        if (p == null)
        {
            return null;
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Sequence)
        {
            return new DERSequence(fromBC(((org.bouncycastle.asn1.ASN1Sequence)p).getObjects()));
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Set)
        {
            // A parsed set is built with sort false, so it keeps the order it was read in and
            // encodes back in that same order.
            return new DERSet(fromBC(((org.bouncycastle.asn1.ASN1Set)p).getObjects()), false);
        }
        if (p instanceof org.bouncycastle.asn1.ASN1OctetString)
        {
            return new DEROctetString(((org.bouncycastle.asn1.ASN1OctetString)p).getOctets());
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Integer)
        {
            return new DERInteger(((org.bouncycastle.asn1.ASN1Integer)p).getValue());
        }
        if (p instanceof org.bouncycastle.asn1.ASN1ObjectIdentifier)
        {
            return new DERObjectIdentifier(((org.bouncycastle.asn1.ASN1ObjectIdentifier)p).getId());
        }
        if (p instanceof org.bouncycastle.asn1.ASN1Null)
        {
            return new DERNull();
        }
        if (p instanceof org.bouncycastle.asn1.ASN1BitString)
        {
            org.bouncycastle.asn1.ASN1BitString b = (org.bouncycastle.asn1.ASN1BitString)p;
            return new DERBitString(b.getBytes(), b.getPadBits());
        }
        // Any other kind is wrapped as it is, so it still encodes and compares through its
        // BouncyCastle form.
        return new Unknown(p);
    }

    /**
     * A parsed object of a kind this package has no class for (a tagged object, a string, a
     * time).
     */
    static final class Unknown
        extends DERObject
    {
        private final ASN1Primitive object;

        Unknown(ASN1Primitive object)
        {
            this.object = object;
        }

        public int hashCode()
        {
            return object.hashCode();
        }

        public boolean equals(Object o)
        {
            // Equal to any DERObject whose BouncyCastle form is equal, whatever its class.
            return o instanceof DERObject && object.equals(((DERObject)o).toBC());
        }

        void encode(DEROutputStream out)
            throws IOException
        {
            out.write(derEncoding());
        }

        ASN1Primitive toBC()
        {
            return object;
        }
    }
}
