/*
 * Holds the first step of a signed-data verification request: the sign method, an optional signer
 * public key and signer ID with the ID's declared length, and the input data with its declared
 * length. Whether the signer fields appear depends only on signMethod. For 65537 and 131585 the
 * sequence carries six elements; for any other method the signer fields are left out. The decoding
 * constructor, getTag and toString each test those same two values, so all three must change
 * together. getTag uses tag 8, which is the value getReqType returns.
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

public class VerifySignedDataInitRequest implements IRequest {

    private int signMethod; // 签名方法

    private byte[] signerPublicKey; // 签名者公钥

    private int signerIDLen; // 指定用户标识的长度

    private byte[] signerID; // 签名者的用户标识

    private int inDataLen; // 待验签原文的长度

    private byte[] inData; // 待验签原文

    public VerifySignedDataInitRequest(int signMethod,
            byte[] signerPublicKey, int signerIDLen, byte[] signerID,
            int inDataLen, byte[] inData) {
        this.signMethod = signMethod;
        this.signerPublicKey = signerPublicKey;
        this.signerIDLen = signerIDLen;
        this.signerID = signerID;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }

    /**
     * Leaves signerPublicKey and signerID null and signerIDLen at 0. It fits sign methods other
     * than 65537 and 131585, because for those two values getTag and toString read the signer
     * fields.
     */
    public VerifySignedDataInitRequest(int signMethod, int inDataLen,
            byte[] inData) {
        this.signMethod = signMethod;
        this.inDataLen = inDataLen;
        this.inData = inData;
    }

    public VerifySignedDataInitRequest(DERTaggedObject object)
            throws SVSException {
        DERObject obj = object.getObject();
        if (!(obj instanceof DERSequence)) {
            throw new SVSException("01080001",
                    SVSException.REQUEST_VerifySignedDataInit_ERR_DESC);
        }

        DERSequence sequence = (DERSequence) obj;

        int sequenceSize = sequence.size();
        // Three is the smallest valid layout: signMethod, inDataLen and inData.
        if (sequenceSize < 3) {
            throw new SVSException("01080002",
                    SVSException.REQUEST_VerifySignedDataInit_SIZE_ERR_DESC);
        }

        DEREncodable derEncodable = sequence.getObjectAt(0);
        if (!(derEncodable instanceof DERInteger)) {
            throw new SVSException("01080003",
                    SVSException.REQUEST_VerifySignedDataInit_SIGNMETHOD_ERR_DESC);
        }
        signMethod = ((DERInteger) derEncodable).getValue().intValue();

        // 需携带签名者公钥和用户标识的签名方法
        if (signMethod == 65537
                || signMethod == 131585) {
            // For these two sign methods the size must be exactly 6; this reuses code 01080002
            // from the general size check.
            if (sequenceSize != 6) {
                throw new SVSException("01080002",
                        SVSException.REQUEST_VerifySignedDataInit_SIZE_ERR_DESC);
            }

            // The signer fields follow signMethod at indices 1 to 3, matching the order getTag
            // writes them.
            derEncodable = sequence.getObjectAt(1);
            if (!(derEncodable instanceof DEROctetString)) {
                throw new SVSException("01080004",
                        SVSException.REQUEST_VerifySignedDataInit_SIGNERPUBLICKEY_ERR_DESC);
            }
            signerPublicKey = ((DEROctetString) derEncodable).getOctets();

            derEncodable = sequence.getObjectAt(2);
            if (!(derEncodable instanceof DERInteger)) {
                throw new SVSException("01080005",
                        SVSException.REQUEST_VerifySignedDataInit_SIGNERIDLEN_ERR_DESC);
            }
            signerIDLen = ((DERInteger) derEncodable).getValue().intValue();

            derEncodable = sequence.getObjectAt(3);
            if (!(derEncodable instanceof DEROctetString)) {
                throw new SVSException("01080006",
                        SVSException.REQUEST_VerifySignedDataInit_SIGNERID_ERR_DESC);
            }
            signerID = ((DEROctetString) derEncodable).getOctets();
        }

        // inDataLen and inData are always the last two elements: indices 4 and 5 for a six-element
        // sequence, and 1 and 2 for three elements. For other sign methods, any elements between
        // index 0 and these two are not read.
        derEncodable = sequence.getObjectAt(sequenceSize - 2);
        if (!(derEncodable instanceof DERInteger)) {
            throw new SVSException("01080007",
                    SVSException.REQUEST_VerifySignedDataInit_INDATALEN_ERR_DESC);
        }
        inDataLen = ((DERInteger) derEncodable).getValue().intValue();

        derEncodable = sequence.getObjectAt(sequenceSize - 1);
        if (!(derEncodable instanceof DEROctetString)) {
            throw new SVSException("01080008",
                    SVSException.REQUEST_VerifySignedDataInit_INDATA_ERR_DESC);
        }
        inData = ((DEROctetString) derEncodable).getOctets();
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getTag()
     */
    @Override
    public DERTaggedObject getTag() {
        DEREncodableVector vector = new DEREncodableVector();
        vector.add(new DERInteger(signMethod));
        // The order of these values must match the decoding constructor's indices 1 to 3.
        if (signMethod == 131585
                || signMethod == 65537) {
            DEROctetString octSignerPublicKey = new DEROctetString(
                    signerPublicKey);
            DERInteger intSignerIDLen = new DERInteger(signerIDLen);
            DEROctetString octSignerID = new DEROctetString(signerID);

            vector.add(octSignerPublicKey);
            vector.add(intSignerIDLen);
            vector.add(octSignerID);
        }
        DERInteger intInDataLen = new DERInteger(inDataLen);
        DEROctetString octIntData = new DEROctetString(inData);
        vector.add(intInDataLen);
        vector.add(octIntData);

        DERSequence sequence = new DERSequence(vector);

        // Tag 8 must stay in step with getReqType.
        return new DERTaggedObject(false, 8, sequence);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.request.IRequest#getRequestType()
     */
    @Override
    public DERInteger getRequestType() {
        return SVSType.VerifySignedDataInitType;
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

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("[signMethod=");
        sb.append(this.signMethod);
        // Prints the signer fields only for the two sign methods that carry them, mirroring
        // getTag.
        if (signMethod == 131585
                || signMethod == 65537) {
            sb.append(",signerPublicKey=");
            sb.append(new String(Base64.encode(signerPublicKey)));
            sb.append(",signerIDLen=");
            sb.append(signerIDLen);
            sb.append(",signerID=");
            sb.append(new String(Base64.encode(signerID)));
        }

        sb.append(",inDataLen=");
        sb.append(inDataLen);
        sb.append(",inData=");
        sb.append(new String(Base64.encode(inData)));
        sb.append("]");
        return sb.toString();
    }

    @Override
    public int getReqType() {

        // Must equal the tag number used in getTag.
        return 8;
    }

}
