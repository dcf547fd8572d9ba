/*
 * Keeps elements in insertion order. The sort flag chooses between a BouncyCastle DERSet, which
 * orders elements by their encodings when written, and a DLSet, which writes them in stored order.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * A SET; one built here is written in DER order, a parsed one keeps the order it was read in.
 */
public class DERSet
    extends ASN1Object
{
    private final Vector set = new Vector();
    /**
     * This is true for sets built by the public constructors. DERObject.fromBC passes false for
     * parsed sets, so re-encoding them keeps the order in which they were read.
     */
    private boolean sort = true;

    public DERSet(
        DEREncodable obj)
    {
        set.addElement(obj);
    }

    public DERSet(
        DEREncodableVector v)
    {
        this(v, true);
    }

    DERSet(
        DEREncodableVector v,
        boolean sort)
    {
        for (int i = 0; i != v.size(); i++)
        {
            set.addElement(v.get(i));
        }
        this.sort = sort;
    }

    public Enumeration getObjects()
    {
        return set.elements();
    }

    public DEREncodable getObjectAt(
        int index)
    {
        return (DEREncodable)set.elementAt(index);
    }

    public int size()
    {
        return set.size();
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof DERSet && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    ASN1Primitive toBC()
    {
        if (sort)
        {
            // DER requires SET elements to be ordered by their encodings, and the BouncyCastle
            // DERSet applies that ordering.
            return new org.bouncycastle.asn1.DERSet(toBC(getObjects()));
        }
        return new org.bouncycastle.asn1.DLSet(toBC(getObjects()));
    }
}
