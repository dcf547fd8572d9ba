/*
 * Pairs an algorithm OID with optional parameters, built directly or read from a sequence.
 * toASN1Object writes the OID, then the parameters only when they are present.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;

/**
 * AlgorithmIdentifier ::= SEQUENCE { algorithm OBJECT IDENTIFIER, parameters ANY OPTIONAL }
 */
public class AlgorithmIdentifier
    extends ASN1Encodable
{
    private DERObjectIdentifier objectId;
    /**
     * Null when the sequence had one element or null was passed.
     */
    private DEREncodable        parameters;

    public AlgorithmIdentifier(
        DERObjectIdentifier objectId,
        DEREncodable        parameters)
    {
        this.objectId = objectId;
        this.parameters = parameters;
    }

    /**
     * Element 0 must be the OID; a second element, if any, is the parameters.
     */
    public AlgorithmIdentifier(
        ASN1Sequence seq)
    {
        // A first element that is not an OID throws ClassCastException.
        objectId = (DERObjectIdentifier)seq.getObjectAt(0);
        if (seq.size() > 1)
        {
            parameters = seq.getObjectAt(1);
        }
    }

    public DERObjectIdentifier getObjectId()
    {
        return objectId;
    }

    public DEREncodable getParameters()
    {
        return parameters;
    }

    public DERObject toASN1Object()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(objectId);
        // Absent parameters are omitted rather than written as a NULL element. An OID read alone
        // therefore encodes back to a one-element sequence.
        if (parameters != null)
        {
            v.add(parameters);
        }
        return new DERSequence(v);
    }
}
