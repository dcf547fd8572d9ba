/*
 * Carries the final step of verifying a PKCS7 SignedMessage: a signature algorithm code, a hash
 * value with its length, and the PKCS7 signed data. It is built either from the four values or by
 * decoding a tagged SEQUENCE of exactly four elements in fixed order. In that decoding, each
 * element's ASN.1 class is checked, and the first mismatch throws SVSException with a code from
 * 01180001 to 01180006. getTag writes the same four elements in the same order under tag number
 * 18, which getReqType also returns.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.request.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest;

/**
 * 完成验证PKCS7 SignedMessage签名（SVS客户端V1请求的请求POJO类）<br>
 * <p>所属包:cn.com.talvevo.ida.util.pki.svs.v1.request.impl</p>
 * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest
 */
public class VerifySignedMessageFinalRequest implements IRequest {

    /** 签名算法 */
    private int signMethod;

    /** HASH值的长度 */
    private int hashValueLen;

    /** HASH值 */
    private byte[] hashValue;

    /** PKCS7签名数据 */
    private byte[] signedMessage;

    /**
     * 构造方法
     * 
     * @param signMethod
     * @param hashValueLen
     * @param hashValue
     * @param signedMessage
     */
    public VerifySignedMessageFinalRequest(int signMethod, int hashValueLen,
            byte[] hashValue, byte[] signedMessage) {
        // Values are stored as passed. hashValueLen is not derived from hashValue.
        this.signMethod = signMethod;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.signedMessage = signedMessage;
    }

    /**
     * 构造方法
     * 
     * @param taggedObject
     * @throws SVSException
     */
    public VerifySignedMessageFinalRequest(DERTaggedObject taggedObject)
            throws SVSException {
        // Only the tagged content is decoded. The tag number of taggedObject is not compared with
        // 18.
        DERObject object = taggedObject.getObject();

        /* 1.传递的对象是否是序列对象 */
        if (!(object instanceof DERSequence)) {
            throw new SVSException("01180001",
                    SVSException.REQUEST_VerifySignedMessageFinal_ERR_DESC);
        }
        DERSequence sequence = (DERSequence) object;

        /* 2.序列对象的大小是否正确 */
        int size = sequence.size();
        // Exactly four elements: index 0 is the method, 1 the hash length, 2 the hash and 3 the
        // signed message.
        if (size != 4) {
            throw new SVSException("01180002",
                    SVSException.REQUEST_VerifySignedMessageFinal_SIZE_ERR_DESC);
        }

        /* 3.签名算法 */
        DEREncodable o_signMethod = sequence.getObjectAt(0);
        if (!(o_signMethod instanceof DERInteger)) {
            throw new SVSException("01180003",
                    SVSException.REQUEST_VerifySignedMessageFinal_SIGNMETHOD_ERR_DESC);
        }
        signMethod = ((DERInteger) o_signMethod).getValue().intValue();

        /* 4.HASH值的长度 */
        DEREncodable o_hashValueLen = sequence.getObjectAt(1);
        if (!(o_hashValueLen instanceof DERInteger)) {
            throw new SVSException("01180004",
                    SVSException.REQUEST_VerifySignedMessageFinal_HASHVALUELEN_ERR_DESC);
        }
        // Stored as sent and not compared with the length of the hash bytes read next.
        hashValueLen = ((DERInteger) o_hashValueLen).getValue().intValue();

        /* 5.HASH值 */
        DEREncodable o_hashValue = sequence.getObjectAt(2);
        if (!(o_hashValue instanceof DEROctetString)) {
            throw new SVSException("01180005",
                    SVSException.REQUEST_VerifySignedMessageFinal_HASHVALUE_ERR_DESC);
        }
        hashValue = ((DEROctetString) o_hashValue).getOctets();

        /* 6.PKCS7签名数据 */
        DEREncodable o_signedMessage = sequence.getObjectAt(3);
        if (!(o_signedMessage instanceof DEROctetString)) {
            throw new SVSException("01180006",
                    SVSException.REQUEST_VerifySignedMessageFinal_SIGNEDMESSAGE_ERR_DESC);
        }
        // The PKCS7 bytes are kept opaque, and this class does not parse them.
        signedMessage = ((DEROctetString) o_signedMessage).getOctets();
    }

    /**
     * 获得封装了请求对象的二进制标签
     */
    public DERTaggedObject getTag() {
        // Each field is wrapped in its ASN.1 type and then added in the order the decoding
        // constructor reads: method, hash length, hash, signed message.
        DERInteger o_signMethod = new DERInteger(signMethod);
        DERInteger o_hashValueLen = new DERInteger(hashValueLen);
        DEROctetString o_hashValue = new DEROctetString(hashValue);
        DEROctetString o_signedMessage = new DEROctetString(signedMessage);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(o_signMethod);
        vector.add(o_hashValueLen);
        vector.add(o_hashValue);
        vector.add(o_signedMessage);
        DERSequence sequence = new DERSequence(vector);

        // Tag number 18 is the same value getReqType returns.
        return new DERTaggedObject(false, 18, sequence);
    }

    /**
     * 获得请求类型标识（一定是DERInteger对象）
     */
    public DERInteger getRequestType() {
        return SVSType.VerifySignedMessageFinalType;
    }

    public int getSignMethod() {
        return signMethod;
    }

    public int getHashValueLen() {
        return hashValueLen;
    }

    public byte[] getHashValue() {
        return hashValue;
    }

    public byte[] getSignedMessage() {
        return signedMessage;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(signMethod);
        buffer.append(",hashValueLen=");
        buffer.append(hashValueLen);
        buffer.append(",hashValue=");
        // Both binary fields are shown in Base64, and the integers in decimal.
        buffer.append(new String(Base64.encode(hashValue)));
        buffer.append(",signedMessage=");
        buffer.append(new String(Base64.encode(signedMessage)));
        buffer.append("]");
        return buffer.toString();
    }

    public int getReqType() {
        // Must stay equal to the tag number used in getTag.
        return 18;
    }

}
