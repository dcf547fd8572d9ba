/*
 * Holds an other-name pair: an object identifier and a value that is encoded inside an explicit
 * [0] tag. Parsing from a sequence unwraps that tag and keeps only the inner object, and
 * getDERObject puts the tag back when encoding. The getInstance factories first turn tagged
 * objects or sequences into a sequence and then call the sequence constructor.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

/**
 * <pre>
 *      OtherName ::= SEQUENCE {
 *           type-id    OBJECT IDENTIFIER,
 *           value      [0] EXPLICIT ANY DEFINED BY type-id }
 * </pre>
 */
public class OtherName implements DEREncodable
{
    private DERObjectIdentifier	typeID	= null;
    private DEREncodable		value	= null;

    public OtherName(ASN1Sequence seq)
    {
        this.typeID = DERObjectIdentifier.getInstance(seq.getObjectAt(0));
        // The second element must be a DERTaggedObject or the cast throws; its tag number is not
        // checked, and only its content is kept.
        this.value = ((DERTaggedObject)seq.getObjectAt(1)).getObject();
    }

    public OtherName(DERObjectIdentifier typeID, DEREncodable value)
    {
        this.typeID = typeID;
        this.value = value;
    }

    public static OtherName getInstance(ASN1TaggedObject obj, boolean explicit)
    {
        return new OtherName(ASN1Sequence.getInstance(obj, explicit));
    }

    public static OtherName getInstance(Object obj)
    {
        if (obj == null || obj instanceof OtherName)
        {
            return (OtherName)obj;
        }

        // A tagged object here is read as an implicitly tagged sequence, whereas the two-argument
        // factory lets the caller choose.
        if (obj instanceof ASN1TaggedObject)
        {
            return new OtherName(ASN1Sequence.getInstance((ASN1TaggedObject)obj, false));
        }

        if (obj instanceof ASN1Sequence)
        {
            return new OtherName(ASN1Sequence.getInstance(obj));
        }

        throw new IllegalArgumentException("unknown object in factory:" + obj.getClass().getName());
    }

    public DERObjectIdentifier getTypeID()
    {
        return this.typeID;
    }

    public DEREncodable getValue()
    {
        return this.value;
    }

    public DERObject getDERObject()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(typeID);
        v.add(new DERTaggedObject(true, 0, value));

        return new DERSequence(v);
    }
}
