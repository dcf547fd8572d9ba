package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.DEREncodableVector;

import java.util.Hashtable;

/**
 * Attributes by type; for a type given twice the last one counts.
 */
public class AttributeTable
{
    private Hashtable attributes = new Hashtable();

    public AttributeTable(
        Hashtable attrs)
    {
        // Both the constructor and toHashtable copy the table, so changes made outside do not
        // reach this one.
        attributes = new Hashtable(attrs);
    }

    /**
     * v holds Attribute objects.
     */
    public AttributeTable(
        DEREncodableVector v)
    {
        for (int i = 0; i != v.size(); i++)
        {
            Attribute a = (Attribute)v.get(i);
            // Keys are the attribute type OIDs. A repeated type replaces the earlier entry, and a
            // null type throws NullPointerException.
            attributes.put(a.getAttrType(), a);
        }
    }

    public Hashtable toHashtable()
    {
        return new Hashtable(attributes);
    }
}
