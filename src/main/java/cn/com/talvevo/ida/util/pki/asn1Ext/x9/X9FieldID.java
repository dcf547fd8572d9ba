package cn.com.talvevo.ida.util.pki.asn1Ext.x9;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;

import java.math.BigInteger;

public class X9FieldID
    extends ASN1Encodable
    implements X9ObjectIdentifiers
{

    /**
     * Constructor for elliptic curves over Fp. The curve is specified by
     * <code>p</code>.
     */
    public X9FieldID(
        BigInteger  primeP)
    {
        id = prime_field;
        parameters = new DERInteger(primeP);
    }

    /**
     * Constructor for elliptic curves over F2m. The curve is specified by
     * <code>m</code> and a trinomial basis (<code>k2 == 0</code>, using
     * <code>k1</code>) or a pentanomial basis (<code>k1</code>,
     * <code>k2</code>, <code>k3</code>).
     */
    public X9FieldID(
        int m,
        int k1,
        int k2,
        int k3)
    {
        id = characteristic_two_field;

        ASN1EncodableVector  fieldIdParams = new ASN1EncodableVector();
        fieldIdParams.add(new DERInteger(m));
        // A k2 of 0 selects the trinomial form, so only k1 is encoded and k3 is ignored. Any
        // nonzero k2 gives a pentanomial, with k1, k2 and k3 in a nested sequence.
        if (k2 == 0)
        {
            fieldIdParams.add(tpBasis);
            fieldIdParams.add(new DERInteger(k1));
        }
        else
        {
            fieldIdParams.add(ppBasis);

            ASN1EncodableVector  pentanomialParams = new ASN1EncodableVector();
            pentanomialParams.add(new DERInteger(k1));
            pentanomialParams.add(new DERInteger(k2));
            pentanomialParams.add(new DERInteger(k3));
            fieldIdParams.add(new DERSequence(pentanomialParams));
        }

        parameters = new DERSequence(fieldIdParams);
    }

    /**
     * Element 0 must be the field identifier and element 1 its parameters. Both are cast without
     * checks, so another order or type throws ClassCastException, and any further elements are
     * ignored.
     */
    public X9FieldID(ASN1Sequence seq)
    {
        this.id = (DERObjectIdentifier)seq.getObjectAt(0);
        this.parameters = (DERObject)seq.getObjectAt(1);
    }

    public DERObjectIdentifier getIdentifier()
    {
        return id;
    }

    public DERObject getParameters()
    {
        return parameters;
    }

    /**
     * Produce an object suitable for an ASN1OutputStream: a sequence of the
     * field identifier and its parameters.
     */
    public DERObject toASN1Object()
    {
        // The identifier goes first and the parameters second, which is the order the sequence
        // constructor reads back.
        ASN1EncodableVector  v = new ASN1EncodableVector();

        v.add(id);
        v.add(parameters);

        return new DERSequence(v);
    }

    private DERObjectIdentifier id;
    private DERObject parameters;
}
