/*
 * Carries one update step of a SignedData verification: a signature algorithm code, a hash value
 * with its length, and the verifier's data with its length. One constructor takes the values
 * directly. The other decodes a tagged SEQUENCE of exactly five elements in fixed positions,
 * checking each element's class and throwing SVSException with a code from 01090001 to 01090007 at
 * the first mismatch. getTag writes the same five elements in the same order under tag number 9,
 * which getReqType also returns, so its output has the shape the decoding constructor accepts.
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
 * 更新验证PKCS7 SignedData签名（SVS客户端V1请求的请求POJO类）<br>
 * <p>所属包:cn.com.talvevo.ida.util.pki.svs.v1.request.impl</p>
 * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest
 */
public class VerifySignedDataUpdateRequest implements IRequest {

    /** 签名算法 */
    private int signMethod;

    /** HASH值的长度 */
    private int hashValueLen;

    /** HASH值 */
    private byte[] hashValue;

    /** 验证者提供的原文的长度 */
    private int inDataLen;

    /** 验证者提供的原文 */
    private byte[] inData;

    /**
     * 构造方法
     * 
     * @param signMethod
     * @param hashValueLen
     * @param hashValue
     * @param inDataLen
     * @param inData
     */
    public VerifySignedDataUpdateRequest(int signMethod, int hashValueLen,
            byte[] hashValue, int inDataLen, byte[] inData) {
        // Values are stored as passed, and neither length is checked against its array.
        this.signMethod = signMethod;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }

    /**
     * 构造方法
     * 
     * @param taggedObject
     * @throws SVSException
     */
    public VerifySignedDataUpdateRequest(DERTaggedObject taggedObject)
            throws SVSException {
        // Only the tagged content is examined. The tag number of taggedObject is not compared with
        // 9.
        DERObject object = taggedObject.getObject();

        /* 1.传递的对象是否是序列对象 */
        if (!(object instanceof DERSequence)) {
            throw new SVSException("01090001",
                    SVSException.REQUEST_VerifySignedDataUpdate_ERR_DESC);
        }
        DERSequence sequence = (DERSequence) object;

        /* 2.序列对象的大小是否正确 */
        int size = sequence.size();
        // No optional element is allowed, so each field below has a fixed index: 0 for the method,
        // 1 for the hash length, 2 for the hash, 3 for the data length and 4 for the data.
        if (size != 5) {
            throw new SVSException("01090002",
                    SVSException.REQUEST_VerifySignedDataUpdate_SIZE_ERR_DESC);
        }

        /* 3.签名算法 */
        DEREncodable o_signMethod = sequence.getObjectAt(0);
        if (!(o_signMethod instanceof DERInteger)) {
            throw new SVSException("01090003",
                    SVSException.REQUEST_VerifySignedDataUpdate_SIGNMETHOD_ERR_DESC);
        }
        // The algorithm code is kept as an int and is not checked against any list of known codes.
        // intValue keeps only the low 32 bits.
        signMethod = ((DERInteger) o_signMethod).getValue().intValue();

        /* 4.HASH值的长度 */
        DEREncodable o_hashValueLen = sequence.getObjectAt(1);
        if (!(o_hashValueLen instanceof DERInteger)) {
            throw new SVSException("01090004",
                    SVSException.REQUEST_VerifySignedDataUpdate_HASHVALUELEN_ERR_DESC);
        }
        hashValueLen = ((DERInteger) o_hashValueLen).getValue().intValue();

        /* 5.HASH值 */
        DEREncodable o_hashValue = sequence.getObjectAt(2);
        if (!(o_hashValue instanceof DEROctetString)) {
            throw new SVSException("01090005",
                    SVSException.REQUEST_VerifySignedDataUpdate_HASHVALUE_ERR_DESC);
        }
        // hashValueLen and hashValue.length are stored separately, and a mismatch between them is
        // accepted.
        hashValue = ((DEROctetString) o_hashValue).getOctets();

        /* 6.验证者提供的原文的长度 */
        DEREncodable o_inDataLen = sequence.getObjectAt(3);
        if (!(o_inDataLen instanceof DERInteger)) {
            throw new SVSException("01090006",
                    SVSException.REQUEST_VerifySignedDataUpdate_INDATALEN_ERR_DESC);
        }
        // The declared data length is kept as sent, not derived from the bytes read next.
        inDataLen = ((DERInteger) o_inDataLen).getValue().intValue();

        /* 7.验证者提供的原文 */
        DEREncodable o_inData = sequence.getObjectAt(4);
        if (!(o_inData instanceof DEROctetString)) {
            throw new SVSException("01090007",
                    SVSException.REQUEST_VerifySignedDataUpdate_INDATA_ERR_DESC);
        }
        inData = ((DEROctetString) o_inData).getOctets();
    }

    /**
     * 获得封装了请求对象的二进制标签
     */
    public DERTaggedObject getTag() {
        // Each field is wrapped in its ASN.1 type. The add calls below set the element order,
        // which must match the indexes the decoding constructor reads.
        DERInteger o_signMethod = new DERInteger(signMethod);
        DERInteger o_hashValueLen = new DERInteger(hashValueLen);
        DEROctetString o_hashValue = new DEROctetString(hashValue);
        DERInteger o_inDataLen = new DERInteger(inDataLen);
        DEROctetString o_inData = new DEROctetString(inData);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(o_signMethod);
        vector.add(o_hashValueLen);
        vector.add(o_hashValue);
        vector.add(o_inDataLen);
        vector.add(o_inData);
        DERSequence sequence = new DERSequence(vector);

        // Tag number 9 is the same value getReqType returns.
        return new DERTaggedObject(false, 9, sequence);
    }

    /**
     * 获得请求类型标识（一定是DERInteger对象）
     */
    public DERInteger getRequestType() {
        return SVSType.VerifySignedDataUpdateType;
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

    public int getInDataLen() {
        return inDataLen;
    }

    public byte[] getInData() {
        return inData;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(signMethod);
        buffer.append(",hashValueLen=");
        buffer.append(hashValueLen);
        buffer.append(",hashValue=");
        // Binary fields are shown in Base64, and integers in decimal.
        buffer.append(new String(Base64.encode(hashValue)));
        buffer.append(",inDataLen=");
        buffer.append(inDataLen);
        buffer.append(",inData=");
        buffer.append(new String(Base64.encode(inData)));
        buffer.append("]");
        return buffer.toString();
    }

    public int getReqType() {
        // Must stay equal to the tag number used in getTag.
        return 9;
    }

}
