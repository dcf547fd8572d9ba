/*
 * Holds a temporary public key as an algorithm identifier plus a number and an 8-byte key-type
 * prefix joined to raw key bytes, and converts it to and from DER. Encoding nests the number and
 * key octets in an inner SEQUENCE, wraps that SEQUENCE's encoding in an OCTET STRING, and puts it
 * after the algorithm OID in the outer SEQUENCE. The sequence constructor unwraps the same two
 * layers. The getters split the stored octets back into the prefix and the key.
 */
package cn.com.talvevo.ida.util.pki.asn1.cfca;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;

import java.io.ByteArrayInputStream;
import java.util.Enumeration;

public class CFCATempPublicKeyInfo implements DEREncodable {
    private DERObjectIdentifier algId;
    private DERInteger number;
    private DEROctetString tempPubKey;

    /**
     * The 8-byte key-type prefix that callers pass as keyType, so that it sits ahead of the raw
     * public key inside tempPubKey; getKeyType reads these 8 bytes back.
     */
    public static byte[] KEY_TYPE_SM2 = new byte[8];

    // 8 字节密钥类型，置于临时公钥数据之前
    static {
        KEY_TYPE_SM2[1] = (byte) 0xB4;
        KEY_TYPE_SM2[5] = 1;
    }
    public static byte[] KEY_TYPE_RSA = new byte[8];
    static {
        KEY_TYPE_RSA[1] = 0x34;
        KEY_TYPE_RSA[5] = 1;
    }

    /**
     * Accepts a tagged object, explicitly or implicitly tagged, and delegates to the Object
     * factory once the inner SEQUENCE has been extracted.
     */
    public static CFCATempPublicKeyInfo getInstance(ASN1TaggedObject obj,
            boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, explicit));
    }

    public static CFCATempPublicKeyInfo getInstance(Object obj) {
        if (obj instanceof CFCATempPublicKeyInfo) {
            return (CFCATempPublicKeyInfo) obj;
        }

        if (obj instanceof ASN1Sequence) {
            return new CFCATempPublicKeyInfo((ASN1Sequence) obj);
        }

        throw new IllegalArgumentException("unknown object in factory");
    }

    /**
     * Concatenates keyType then pubKey into one octet string. For example, an 8-byte prefix plus a
     * 64-byte key gives 72 octets, with the key starting at offset 8. The getters assume the
     * prefix is exactly 8 bytes.
     */
    public CFCATempPublicKeyInfo(DERObjectIdentifier algId, int number,
            byte[] keyType, byte[] pubKey) {
        this.algId = algId;
        this.number = new DERInteger(number);
        byte[] tempPubKeyData = new byte[keyType.length + pubKey.length];
        System.arraycopy(keyType, 0, tempPubKeyData, 0, keyType.length);
        System.arraycopy(pubKey, 0, tempPubKeyData, keyType.length,
                pubKey.length);
        this.tempPubKey = new DEROctetString(tempPubKeyData);
    }

    /**
     * Mirrors getDERObject: element 0 is the OID, and element 1 is an OCTET STRING whose contents
     * are parsed again as a SEQUENCE of number and tempPubKey.
     */
    public CFCATempPublicKeyInfo(ASN1Sequence seq) {
        Enumeration e = seq.getObjects();
        this.algId = DERObjectIdentifier.getInstance(e.nextElement());
        DEROctetString tpk = (DEROctetString) e.nextElement();
        ByteArrayInputStream bais = new ByteArrayInputStream(tpk.getOctets());
        ASN1InputStream ai = new ASN1InputStream(bais);
        ASN1Sequence seq2;
        DERObject obj;
        try {
            obj = ai.readObject();
        } catch (Exception ex) {
            return;
        }
        seq2 = (ASN1Sequence) obj;
        e = seq2.getObjects();
        this.number = DERInteger.getInstance(e.nextElement());
        this.tempPubKey = (DEROctetString) e.nextElement();
    }

    public DERObjectIdentifier getAlgorithmId() {
        return algId;
    }

    public int getNumber() {
        return number.getValue().intValue();
    }

    /**
     * Copies the first 8 stored octets, which is the prefix added by the byte-array constructor.
     */
    public byte[] getKeyType() {
        byte[] ret = new byte[8];
        System.arraycopy(tempPubKey.getOctets(), 0, ret, 0, 8);
        return ret;
    }

    /**
     * Returns everything after the 8-byte prefix; 72 stored octets yield a 64-byte key.
     */
    public byte[] getTempPubKey() {
        byte[] ret = new byte[tempPubKey.getOctets().length - 8];
        System.arraycopy(tempPubKey.getOctets(), 8, ret, 0, tempPubKey
                .getOctets().length - 8);
        return ret;
    }

    /**
     * The inner SEQUENCE is encoded into an OCTET STRING instead of being embedded directly, which
     * is the nesting the sequence constructor expects.
     */
    @Override
    public DERObject getDERObject() {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(number);
        v.add(tempPubKey);
        ASN1Sequence seq = new DERSequence(v);
        DEROctetString bstring = new DEROctetString(seq);
        v = new ASN1EncodableVector();
        v.add(algId);
        v.add(bstring);

        return new DERSequence(v);
    }
}
