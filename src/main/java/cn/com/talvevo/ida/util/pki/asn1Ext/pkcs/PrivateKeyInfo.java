/*
 * Builds and reads PKCS#8 PrivateKeyInfo values, keeping the key as a parsed DER object and the
 * algorithm as an AlgorithmIdentifier. toASN1Object wraps the key in an octet string behind a
 * fixed version 0. Reading an encoding and writing it back therefore keeps these three fields and
 * drops anything after them.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.pkcs;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.AlgorithmIdentifier;

import java.io.IOException;

/**
 * PKCS#8 PrivateKeyInfo ::= SEQUENCE { version INTEGER (0), privateKeyAlgorithm
 * AlgorithmIdentifier, privateKey OCTET STRING, ... }
 */
public class PrivateKeyInfo
    extends ASN1Encodable
{
    private DERObject           privKey;
    private AlgorithmIdentifier algId;

    public PrivateKeyInfo(
        AlgorithmIdentifier algId,
        DERObject           privateKey)
    {
        this.privKey = privateKey;
        this.algId = algId;
    }

    /**
     * The key octets must hold a DER object, or IllegalArgumentException is thrown.
     */
    public PrivateKeyInfo(
        ASN1Sequence seq)
    {
        // Element 0, the version, is skipped, and element 1 must be a sequence.
        algId = new AlgorithmIdentifier((ASN1Sequence)seq.getObjectAt(1));
        try
        {
            // The octet string's contents are parsed as one DER object, which undoes the wrapping
            // that toASN1Object applies.
            privKey = new ASN1InputStream(((DEROctetString)seq.getObjectAt(2)).getOctets()).readObject();
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("Error recoverying private key from sequence");
        }
    }

    public AlgorithmIdentifier getAlgorithmId()
    {
        return algId;
    }

    public DERObject getPrivateKey()
    {
        return privKey;
    }

    public DERObject toASN1Object()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();
        // The version is always written as 0, whatever was read.
        v.add(new DERInteger(0));
        v.add(algId);
        v.add(new DEROctetString(privKey));
        return new DERSequence(v);
    }
}
