/*
 * Holds one certificate policy entry: a policy object identifier plus an optional sequence of
 * qualifiers. It can be built from a parsed ASN.1 sequence or directly from its parts. getInstance
 * passes any other input through ASN1Sequence.getInstance before parsing it. toASN1Object rebuilds
 * a DER sequence with the identifier first, and adds the qualifiers only when they are present.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.util.Enumeration;

public class PolicyInformation
    extends ASN1Encodable
{
    private DERObjectIdentifier         policyIdentifier;
    private ASN1Sequence                policyQualifiers;

    public PolicyInformation(
        ASN1Sequence  seq)
    {
        // Element 0 must be an object identifier, or the cast throws ClassCastException. Only
        // index 1 is read after it, so any further elements are ignored.
        policyIdentifier = (DERObjectIdentifier)seq.getObjectAt(0);

        if (seq.size() > 1)
        {
            policyQualifiers = (ASN1Sequence)seq.getObjectAt(1);
        }
    }

    public PolicyInformation(
        DERObjectIdentifier   policyIdentifier)
    {
        this.policyIdentifier = policyIdentifier;
    }

    public PolicyInformation(
        DERObjectIdentifier   policyIdentifier,
        ASN1Sequence          policyQualifiers)
    {
        this.policyIdentifier = policyIdentifier;
        this.policyQualifiers = policyQualifiers;
    }

    public static PolicyInformation getInstance(
        Object  obj)
    {
        // A null argument is returned unchanged, so callers get null back rather than an
        // exception. Anything that is neither null nor a PolicyInformation is left to
        // ASN1Sequence.getInstance to accept or reject.
        if (obj == null || obj instanceof PolicyInformation)
        {
            return (PolicyInformation)obj;
        }

        return new PolicyInformation(ASN1Sequence.getInstance(obj));
    }

    public DERObjectIdentifier getPolicyIdentifier()
    {
        return policyIdentifier;
    }

    public ASN1Sequence getPolicyQualifiers()
    {
        return policyQualifiers;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * <pre>
     * PolicyInformation ::= SEQUENCE {
     *      policyIdentifier   CertPolicyId,
     *      policyQualifiers   SEQUENCE SIZE (1..MAX) OF
     *              PolicyQualifierInfo OPTIONAL }
     * </pre>
     */
    public DERObject toASN1Object()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        
        v.add(policyIdentifier);

        // A field left null encodes as a one-element sequence. That is the same shape that parsing
        // turns back into a null policyQualifiers, so the optional field round-trips.
        if (policyQualifiers != null)
        {
            // Every qualifier must be ASN.1 encodable, otherwise the cast throws; the
            // qualifiers are re-encoded into a new sequence rather than written as stored.
            Enumeration  items = policyQualifiers.getObjects();
            ASN1EncodableVector vec = new ASN1EncodableVector();

            while(items.hasMoreElements())
            {
                vec.add(((ASN1Encodable)items.nextElement()).toASN1Object());
            }

            v.add(new DERSequence(vec));
        }

        return new DERSequence(v);
    }
}
