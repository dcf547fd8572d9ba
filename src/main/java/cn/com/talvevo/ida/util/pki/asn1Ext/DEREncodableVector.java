package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.util.Vector;

/**
 * An ordered list of encodables, the contents of a SEQUENCE or SET being built.
 */
public class DEREncodableVector
{
    private final Vector v = new Vector();

    /**
     * Elements keep the order they were added in, which is the order a SEQUENCE writes them.
     */
    public void add(
        DEREncodable obj)
    {
        v.addElement(obj);
    }

    public DEREncodable get(
        int i)
    {
        return (DEREncodable)v.elementAt(i);
    }

    public int size()
    {
        return v.size();
    }
}
