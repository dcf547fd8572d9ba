/*
 * Carries the first step of verifying a PKCS7 SignedMessage: a signature algorithm code, the data
 * with its length and, for two algorithm codes, a signer public key plus a signer ID with its
 * length. signMethod decides the layout everywhere. For 65537 or 131585 the sequence must have six
 * elements. For any other code the decoder needs at least three, reading index 0 as the method and
 * the last two as data length and data. getTag and toString branch on the same two codes, so the
 * set of fields written depends on signMethod, not on which constructor was used.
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
 * 初始化验证PKCS7 SignedMessage签名（SVS客户端V1请求的请求POJO类）<br>
 * <p>所属包:cn.com.talvevo.ida.util.pki.svs.v1.request.impl</p>
 * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest
 */
public class VerifySignedMessageInitRequest implements IRequest {

    /** 签名算法 */
    private int signMethod;

    /** 签名者的公钥 */
    private byte[] signerPublicKey;

    /** 签名者的标识的长度 */
    private int signerIDLen;

    /** 签名者的标识 */
    private byte[] signerID;

    /** 待签名原文的长度 */
    private int inDataLen;

    /** 待签名的原文 */
    private byte[] inData;

    /**
     * 构造方法
     * 
     * @param signMethod
     * @param signerPublicKey
     * @param signerIDLen
     * @param signerID
     * @param inDataLen
     * @param inData
     */
    public VerifySignedMessageInitRequest(int signMethod,
            byte[] signerPublicKey, int signerIDLen, byte[] signerID,
            int inDataLen, byte[] inData) {
        // Full form. getTag writes the signer key, ID length and ID only when signMethod is 65537
        // or 131585.
        this.signMethod = signMethod;
        this.signerPublicKey = signerPublicKey;
        this.signerIDLen = signerIDLen;
        this.signerID = signerID;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }

    /**
     * 构造方法
     * 
     * @param signMethod
     * @param inDataLen
     * @param inData
     */
    public VerifySignedMessageInitRequest(int signMethod, int inDataLen,
            byte[] inData) {
        // Short form. The signer arrays stay null and signerIDLen stays 0, and getTag and toString
        // read them only when signMethod is 65537 or 131585.
        this.signMethod = signMethod;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }

    /**
     * 构造方法
     * 
     * @param taggedObject
     * @throws SVSException
     */
    public VerifySignedMessageInitRequest(DERTaggedObject taggedObject)
            throws SVSException {
        // Only the tagged content is decoded. The tag number of taggedObject is not compared with
        // 16.
        DERObject object = taggedObject.getObject();

        /* 1.传递的对象是否是序列对象 */
        if (!(object instanceof DERSequence)) {
            throw new SVSException("01160001",
                    SVSException.REQUEST_VerifySignedMessageInit_ERR_DESC);
        }
        DERSequence sequence = (DERSequence) object;

        /* 2.序列对象的大小是否正确（最小大小） */
        int size = sequence.size();
        // Three is the smallest count: method, data length and data. The method is not yet known
        // at this point, so the six-element rule for the two special codes is checked afterwards.
        if (size < 3) {
            throw new SVSException("01160002",
                    SVSException.REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC);
        }

        /* 3.签名算法 */
        DEREncodable o_signMethod = sequence.getObjectAt(0);
        if (!(o_signMethod instanceof DERInteger)) {
            throw new SVSException("01160003",
                    SVSException.REQUEST_VerifySignedMessageInit_SIGNMETHOD_ERR_DESC);
        }
        signMethod = ((DERInteger) o_signMethod).getValue().intValue();

        /* 4.1.需要签名者公钥及标识的签名算法，进行特殊处理 */
        if (signMethod == 65537 || signMethod == 131585) {
            // Six elements are required for these codes: method, public key, ID length, ID, data
            // length and data.
            if (size != 6) {
                throw new SVSException("01160002",
                        SVSException.REQUEST_VerifySignedMessageInit_SIZE_ERR_DESC);
            }

            /* 4.2.签名者的公钥 */
            DEREncodable o_signerPublicKey = sequence.getObjectAt(1);
            if (!(o_signerPublicKey instanceof DEROctetString)) {
                throw new SVSException("01160004",
                        SVSException.REQUEST_VerifySignedMessageInit_SIGNERPUBLICKEY_ERR_DESC);
            }
            signerPublicKey = ((DEROctetString) o_signerPublicKey).getOctets();

            /* 4.3.签名者的标识的长度 */
            DEREncodable o_signerIDLen = sequence.getObjectAt(2);
            if (!(o_signerIDLen instanceof DERInteger)) {
                throw new SVSException("01160005",
                        SVSException.REQUEST_VerifySignedMessageInit_SIGNERIDLEN_ERR_DESC);
            }
            // Stored as sent and not compared with signerID.length.
            signerIDLen = ((DERInteger) o_signerIDLen).getValue().intValue();

            /* 4.4.签名者的标识 */
            DEREncodable o_signerID = sequence.getObjectAt(3);
            if (!(o_signerID instanceof DEROctetString)) {
                throw new SVSException("01160006",
                        SVSException.REQUEST_VerifySignedMessageInit_SIGNERID_ERR_DESC);
            }
            signerID = ((DEROctetString) o_signerID).getOctets();
        }

        /* 5.待签名原文的长度 */
        DEREncodable o_inDataLen = sequence.getObjectAt(size - 2);
        if (!(o_inDataLen instanceof DERInteger)) {
            throw new SVSException("01160007",
                    SVSException.REQUEST_VerifySignedMessageInit_INDATALEN_ERR_DESC);
        }
        inDataLen = ((DERInteger) o_inDataLen).getValue().intValue();

        /* 6.待签名的原文 */
        DEREncodable o_inData = sequence.getObjectAt(size - 1);
        if (!(o_inData instanceof DEROctetString)) {
            throw new SVSException("01160008",
                    SVSException.REQUEST_VerifySignedMessageInit_INDATA_ERR_DESC);
        }
        // The data bytes are stored without being checked against inDataLen.
        inData = ((DEROctetString) o_inData).getOctets();
    }

    /**
     * 获得封装了请求对象的二进制标签
     */
    public DERTaggedObject getTag() {
        DERInteger o_signMethod = new DERInteger(signMethod);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(o_signMethod);

        /* 需要签名者公钥及标识的签名算法 */
        if (signMethod == 131585 || signMethod == 65537) {
            DEROctetString o_signerPublicKey = new DEROctetString(
                    signerPublicKey);
            DERInteger o_signerIDLen = new DERInteger(signerIDLen);
            DEROctetString o_signerID = new DEROctetString(signerID);
            vector.add(o_signerPublicKey);
            vector.add(o_signerIDLen);
            vector.add(o_signerID);
        }

        DERInteger o_inDataLen = new DERInteger(inDataLen);
        DEROctetString o_inData = new DEROctetString(inData);
        vector.add(o_inDataLen);
        vector.add(o_inData);

        DERSequence sequence = new DERSequence(vector);

        // Tag number 16 is the same value getReqType returns.
        return new DERTaggedObject(false, 16, sequence);
    }

    /**
     * 获得请求类型标识（一定是DERInteger对象）
     */
    public DERInteger getRequestType() {
        return SVSType.VerifySignedMessageInitType;
    }

    public int getSignMethod() {
        return signMethod;
    }

    public byte[] getSignerPublicKey() {
        return signerPublicKey;
    }

    public int getSignerIDLen() {
        return signerIDLen;
    }

    public byte[] getSignerID() {
        return signerID;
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
        // The signer fields are printed, in Base64, only for the two codes that carry them.
        if (signMethod == 131585 || signMethod == 65537) {
            buffer.append(",signerPublicKey=");
            buffer.append(new String(Base64.encode(signerPublicKey)));
            buffer.append(",signerIDLen=");
            buffer.append(signerIDLen);
            buffer.append(",signerID=");
            buffer.append(new String(Base64.encode(signerID)));
        }
        buffer.append(",inDataLen=");
        buffer.append(inDataLen);
        buffer.append(",inData=");
        buffer.append(new String(Base64.encode(inData)));
        buffer.append("]");
        return buffer.toString();
    }

    public int getReqType() {
        // Must stay equal to the tag number used in getTag.
        return 16;
    }

}
