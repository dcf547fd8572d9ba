/*
 * Base for SEQUENCE types. Elements are kept in a Vector in the order they were added. Encoding
 * goes through the BouncyCastle DERSequence built in toBC, and hashCode and asn1Equals compare
 * those BouncyCastle forms rather than the Vector.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * SEQUENCE: the elements stay as they were added.
 */
public abstract class ASN1Sequence
    extends ASN1Object
{
    private final Vector seq = new Vector();

    /**
     * Null gives null; anything but a sequence throws IllegalArgumentException.
     */
    public static ASN1Sequence getInstance(
        Object obj)
    {
        // getInstance only casts and does not parse tagged or encoded input, so the caller must
        // already hold an ASN1Sequence.
        if (obj == null || obj instanceof ASN1Sequence)
        {
            return (ASN1Sequence)obj;
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public Enumeration getObjects()
    {
        return seq.elements();
    }

    public DEREncodable getObjectAt(
        int index)
    {
        return (DEREncodable)seq.elementAt(index);
    }

    public int size()
    {
        return seq.size();
    }

    protected void addObject(
        DEREncodable obj)
    {
        seq.addElement(obj);
    }

    public int hashCode()
    {
        return toBC().hashCode();
    }

    boolean asn1Equals(
        DERObject o)
    {
        return o instanceof ASN1Sequence && toBC().equals(o.toBC());
    }

    void encode(
        DEROutputStream out)
        throws IOException
    {
        out.write(derEncoding());
    }

    /**
     * Each element is converted through its getDERObject and toBC, so the whole tree is rebuilt on
     * every hashCode, equality check and encoding.
     */
    ASN1Primitive toBC()
    {
        return new org.bouncycastle.asn1.DERSequence(toBC(getObjects()));
    }
}
