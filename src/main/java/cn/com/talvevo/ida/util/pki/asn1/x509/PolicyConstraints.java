/*
 * Models the policy-constraints structure as two optional integers, each stored under an implicit
 * context tag. Objects come either from the two integers directly or from a parsed sequence,
 * through the constructors or the getInstance factories; getDERObject always rebuilds the encoding
 * from the integer fields, so both paths encode the same way.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * <pre>
 *     PolicyConstraints ::= SEQUENCE {
 *         requireExplicitPolicy           [0] SkipCerts OPTIONAL,
 *         inhibitPolicyMapping    [1] SkipCerts OPTIONAL 
 *     }
 * </pre>
 */
public class PolicyConstraints implements DEREncodable
{
    private DERInteger		requireExplicitPolicy	= null;
    private DERInteger		inhibitPolicyMapping	= null;
    private ASN1Sequence	seq						= null;

    /**
     * Either argument may be null; a null one is left out of the encoding.
     */
    public PolicyConstraints(DERInteger reqEPolicy, DERInteger inhibPolMap)
    {
        this.requireExplicitPolicy = reqEPolicy;
        this.inhibitPolicyMapping = inhibPolMap;
    }

    /**
     * Constructor from ASN1Sequence.
     *
     */
    public PolicyConstraints(ASN1Sequence seq)
    {
        this.seq = seq;

        // Each element must be a tagged object; tags 0 and 1 are read as implicitly tagged
        // integers, and any other tag throws IllegalArgumentException, so a partly parsed sequence
        // never yields an object. A repeated tag overwrites the earlier value.
        for (int i = 0; i != seq.size(); i++)
        {
            ASN1TaggedObject to = (ASN1TaggedObject)seq.getObjectAt(i);
            switch (to.getTagNo())
            {
                case 0:
                    requireExplicitPolicy = DERInteger.getInstance(to, false);
                    break;
                case 1:
                    inhibitPolicyMapping = DERInteger.getInstance(to, false);
                    break;
                default:
                    throw new IllegalArgumentException("illegal tag");
            }
        }
    }

    public static PolicyConstraints getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static PolicyConstraints getInstance(Object obj)
    {
        // A null argument matches neither branch and so also throws IllegalArgumentException.
        if (obj instanceof PolicyConstraints)
        {
            return (PolicyConstraints)obj;
        }
        else if (obj instanceof ASN1Sequence)
        {
            return new PolicyConstraints((ASN1Sequence)obj);
        }

        throw new IllegalArgumentException("unknown object in factory");
    }

    public DERInteger getRequireExplicitPolicy()
    {
        return requireExplicitPolicy;
    }

    public DERInteger getInhibitPolicyMapping()
    {
        return inhibitPolicyMapping;
    }

    /**
     * Produce an object suitable for an ASN1Encodable vector.
     * 
     * @return a DERObject
     */
    public DERObject getDERObject()
    {
    	ASN1EncodableVector v = new ASN1EncodableVector();
        // For example, requireExplicitPolicy 0 with inhibitPolicyMapping null encodes as a
        // sequence holding only [0] 0; both null gives an empty sequence.
        if (requireExplicitPolicy != null)
        {
            v.add(new DERTaggedObject(false, 0, requireExplicitPolicy));
        }
        if (inhibitPolicyMapping != null)
        {
            v.add(new DERTaggedObject(false, 1, inhibitPolicyMapping));
        }
        return new DERSequence(v);
    }
}
