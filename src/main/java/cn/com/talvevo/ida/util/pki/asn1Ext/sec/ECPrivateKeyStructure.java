/*
 * Holds an EC private key sequence, either as read or built from a number. getKey reads element
 * 1's octets as an unsigned big-endian value.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.sec;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSequence;

import java.math.BigInteger;

/**
 * ECPrivateKey ::= SEQUENCE { version INTEGER (1), privateKey OCTET STRING, ... } (RFC 5915);
 * only the version and the key are written.
 */
public class ECPrivateKeyStructure
    extends ASN1Encodable
{
    private ASN1Sequence seq;

    public ECPrivateKeyStructure(
        ASN1Sequence seq)
    {
        this.seq = seq;
    }

    /**
     * The key as an unsigned number in the octet string.
     */
    public ECPrivateKeyStructure(
        BigInteger key)
    {
        // toByteArray is two's complement, so a key with its top bit set gains a leading zero
        // byte, which is dropped here. For example, 0x80 gives {0x00, 0x80} and is stored as
        // {0x80}. getKey reads it back as 128 because it passes signum 1.
        byte[] bytes = key.toByteArray();
        if (bytes[0] == 0)
        {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            bytes = tmp;
        }
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new DERInteger(1));
        v.add(new DEROctetString(bytes));
        seq = new DERSequence(v);
    }

    public BigInteger getKey()
    {
        DEROctetString octs = (DEROctetString)seq.getObjectAt(1);
        return new BigInteger(1, octs.getOctets());
    }

    public DERObject toASN1Object()
    {
        return seq;
    }
}
