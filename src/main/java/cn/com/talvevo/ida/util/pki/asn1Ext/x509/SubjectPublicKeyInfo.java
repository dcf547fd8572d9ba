/*
 * Couples an AlgorithmIdentifier with the public key held as a bit string. The key comes as an
 * encodable object, as raw bytes, or from an existing sequence. toASN1Object writes the algorithm
 * first, then the bit string.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;

/**
 * SubjectPublicKeyInfo ::= SEQUENCE { algorithm AlgorithmIdentifier, publicKey BIT STRING }
 */
public class SubjectPublicKeyInfo
    extends ASN1Encodable
{
    private AlgorithmIdentifier algId;
    private DERBitString        keyData;

    public SubjectPublicKeyInfo(
        AlgorithmIdentifier algId,
        DEREncodable        publicKey)
    {
        // Both field-setting constructors differ only here: this one gives DERBitString the key
        // object, the next gives it raw bytes.
        this.keyData = new DERBitString(publicKey);
        this.algId = algId;
    }

    public SubjectPublicKeyInfo(
        AlgorithmIdentifier algId,
        byte[]              publicKey)
    {
        this.keyData = new DERBitString(publicKey);
        this.algId = algId;
    }

    public SubjectPublicKeyInfo(
        ASN1Sequence seq)
    {
        // Element 0 must be a sequence for the AlgorithmIdentifier; element 1 goes through
        // DERBitString.getInstance.
        this.algId = new AlgorithmIdentifier((ASN1Sequence)seq.getObjectAt(0));
        this.keyData = DERBitString.getInstance(seq.getObjectAt(1));
    }

    public AlgorithmIdentifier getAlgorithmId()
    {
        return algId;
    }

    public DERBitString getPublicKeyData()
    {
        return keyData;
    }

    public DERObject toASN1Object()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // This order matches the indices 0 and 1 that the sequence constructor reads.
        v.add(algId);
        v.add(keyData);
        return new DERSequence(v);
    }
}
