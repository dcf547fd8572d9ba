/*
 * Carries one update step of a message-signing request: a sign method, a hash value with its
 * declared length, and a chunk of input data with its declared length. The five-value constructor
 * stores values directly, and the tagged-object constructor decodes the same five fields from a
 * DER sequence. getTag writes those fields back in the order the decoding constructor reads them,
 * so an object that is encoded and then decoded keeps its field values. The tag number used in
 * getTag is the same 14 that getReqType returns.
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

public class SignMessageUpdateRequest implements IRequest{
    private int signMethod;// 签名方法
    /**
     * hashValueLen and inDataLen are kept exactly as supplied or decoded; nothing in this class
     * compares them with hashValue.length or inData.length.
     */
    private int hashValueLen;// 待签数据杂凑值的长度
    private byte[] hashValue;// 待签数据的杂凑值
    private int inDataLen;
    private byte[] inData;
    /**
     * The arrays are stored by reference, so later changes the caller makes to them show up in the
     * getters, getTag and toString.
     */
    public SignMessageUpdateRequest(int signMethod, int hashValueLen,
            byte[] hashValue, int inDataLen,byte[] inData) {
        this.signMethod = signMethod;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }
    
    /**
     * Expects exactly five elements in the fixed order integer, integer, octet string, integer,
     * octet string. Each check throws its own code, 01140001 through 01140007, so a caller can
     * tell which element was malformed.
     */
    public SignMessageUpdateRequest(DERTaggedObject object) throws SVSException {
        DERObject obj = object.getObject();
        if (!(obj instanceof DERSequence)) {
            throw new SVSException("01140001",
                    SVSException.REQUEST_SignMessageUpdate_ERR_DESC);
        }

        DERSequence sequence = (DERSequence) obj;

        if (sequence.size() != 5) {
            throw new SVSException("01140002",
                    SVSException.REQUEST_SignMessageUpdate_SIZE_ERR_DESC);
        }

        DEREncodable objPos = sequence.getObjectAt(0);
        if (!(objPos instanceof DERInteger)) {
            throw new SVSException("01140003",
                    SVSException.REQUEST_SignMessageUpdate_SIGNMETHOD_ERR_DESC);
        }
        // Each element is cast only after its instanceof check, so a wrong element type surfaces
        // as an SVSException rather than a ClassCastException.
        this.signMethod = ((DERInteger) objPos).getValue().intValue();

        objPos = sequence.getObjectAt(1);
        if (!(objPos instanceof DERInteger)) {
            throw new SVSException("01140004",
                    SVSException.REQUEST_SignMessageUpdate_HASHVALUELEN_ERR_DESC);
        }
        this.hashValueLen = ((DERInteger) objPos).getValue().intValue();
        
        objPos = sequence.getObjectAt(2);
        if (!(objPos instanceof DEROctetString)) {
            throw new SVSException("01140005",
                    SVSException.REQUEST_SignMessageUpdate_HASHVALUE_ERR_DESC);
        }
        this.hashValue = ((DEROctetString) objPos).getOctets();
        
        objPos = sequence.getObjectAt(3);
        if (!(objPos instanceof DERInteger)) {
            throw new SVSException("01140006",
                    SVSException.REQUEST_SignMessageUpdate_INDATALEN_ERR_DESC);
        }
        this.inDataLen= ((DERInteger) objPos).getValue().intValue();
        
        
        objPos = sequence.getObjectAt(4);
        if (!(objPos instanceof DEROctetString)) {
            throw new SVSException("01140007",
                    SVSException.REQUEST_SignMessageUpdate_INDATA_ERR_DESC);
        }
        this.inData = ((DEROctetString) objPos).getOctets();
    }

    

    /* (non-Javadoc)
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getTag()
     */
    @Override
    public DERTaggedObject getTag() {
        // The fields are wrapped in the same order as indices 0 to 4 in the decoding constructor;
        // reordering the add calls below would make decoded requests fail with the type-check
        // errors.
        DERInteger signMethodTag = new DERInteger(this.signMethod);
        DERInteger hashValueLenTag = new DERInteger(this.hashValueLen);
        DEROctetString hashValueTag = new DEROctetString(this.hashValue);
        DERInteger inDataLenTag = new DERInteger(this.inDataLen);
        DEROctetString inDataTag = new DEROctetString(this.inData);
        DEREncodableVector vector = new DEREncodableVector();
        vector.add(signMethodTag);
        vector.add(hashValueLenTag);
        vector.add(hashValueTag);
        vector.add(inDataLenTag);
        vector.add(inDataTag);

        DERSequence sequence = new DERSequence(vector);
        
        // The tag number 14 must stay in step with getReqType.
        return new DERTaggedObject(false,14,sequence);
    }

    /* (non-Javadoc)
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getRequestType()
     */
    @Override
    public DERInteger getRequestType() {
        return SVSType.SignMessageUpdateType;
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


    /**
     * Both byte arrays are Base64-encoded so the binary hash and data print as text.
     */
    public String toString() {
        return "[signMethod=" + this.signMethod + ",hashValueLen="
                + this.hashValueLen + ",hashValue="
                + new String(Base64.encode(this.hashValue)) + ",inDataLen="+this.inDataLen+",inData="+new String(Base64.encode(this.inData))+ "]";
    }

    @Override
    public int getReqType() {
       
        // Must equal the tag number passed to DERTaggedObject in getTag.
        return 14;
    }
}
