/*
 * Pairs an attribute type with its set of values and encodes them as a two-element SEQUENCE, type
 * first. AttributeTable indexes these objects by type.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.cms;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSet;

/**
 * Attribute ::= SEQUENCE { attrType OBJECT IDENTIFIER, attrValues SET OF AttributeValue }
 */
public class Attribute
    extends ASN1Encodable
{
    private DERObjectIdentifier attrType;
    private DERSet              attrValues;

    /**
     * Neither argument is checked here, and the values set keeps its own ordering rule from
     * DERSet.
     */
    public Attribute(
        DERObjectIdentifier attrType,
        DERSet              attrValues)
    {
        this.attrType = attrType;
        this.attrValues = attrValues;
    }

    public DERObjectIdentifier getAttrType()
    {
        return attrType;
    }

    public DERSet getAttrValues()
    {
        return attrValues;
    }

    public DERObject toASN1Object()
    {
        // The order, type then values, is part of the encoding, so swapping the two adds changes
        // the bytes.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(attrType);
        v.add(attrValues);
        return new DERSequence(v);
    }
}
