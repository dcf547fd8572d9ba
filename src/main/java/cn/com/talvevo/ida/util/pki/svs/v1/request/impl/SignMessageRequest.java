/*
 * Carries a sign-message request made of a sign method, a key index, key bytes, an input length
 * and the input data, and converts it to and from ASN.1. The parsing constructor requires a
 * DERTaggedObject whose content is a five-element SEQUENCE typed INTEGER, INTEGER, OCTET STRING,
 * INTEGER, OCTET STRING. It reports each failed check with its own SVSException code from 01110001
 * to 01110007. getTag rebuilds that SEQUENCE in the same order under tag number 11, the value
 * getReqType returns.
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

public class SignMessageRequest implements IRequest {

    private int    signMethod;

    private int    keyIndex;

    private byte[] keyValue;

    /**
     * Read from element 3 and stored as sent; it is not checked against inData.length anywhere in
     * this class.
     */
    private int    inDataLen;

    private byte[] inData;

    /**
     * Assigns all five arguments as given, with no checks and no copies of the arrays.
     */
    public SignMessageRequest(int signMethod, int keyIndex, byte[] keyValue,
                              int inDataLen, byte[] inData) {

        super();
        this.signMethod = signMethod;
        this.keyIndex = keyIndex;
        this.keyValue = keyValue;
        this.inDataLen = inDataLen;
        this.inData = inData;

    }

    /**
     * The tag's own number is ignored. Only its content is inspected: first for being a SEQUENCE
     * (01110001), then for holding exactly five elements (01110002).
     */
    public SignMessageRequest(DERTaggedObject tag) throws SVSException {

        DERObject derObject = tag.getObject();
        DEREncodable derEncodable;

        if (derObject instanceof DERSequence) {

            DERSequence sequence = (DERSequence) derObject;
            if (sequence.size() == 5) {

                // Elements are checked from index 0 upward and the first wrong type throws. For
                // example, an OCTET STRING at index 1 fails with 01110004 after signMethod has
                // been set, and no object is returned.
                derEncodable = sequence.getObjectAt(0);
                if (derEncodable instanceof DERInteger) {

                    this.signMethod = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01110003",
                        SVSException.REQUEST_SignMessage_SIGNMETHOD_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(1);
                if (derEncodable instanceof DERInteger) {

                    this.keyIndex = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01110004",
                        SVSException.REQUEST_SignMessage_KEYINDEX_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(2);
                if (derEncodable instanceof DEROctetString) {

                    this.keyValue = ((DEROctetString) derEncodable).getOctets();

                } else {

                    throw new SVSException(
                        "01110005",
                        SVSException.REQUEST_SignMessage_KEYVALUE_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(3);
                if (derEncodable instanceof DERInteger) {

                    this.inDataLen = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01110006",
                        SVSException.REQUEST_SignMessage_INDATALEN_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(4);
                if (derEncodable instanceof DEROctetString) {

                    this.inData = ((DEROctetString) derEncodable).getOctets();

                } else {

                    throw new SVSException(
                        "01110007",
                        SVSException.REQUEST_SignMessage_INDATA_ERR_DESC);
                }

            } else {

                throw new SVSException(
                    "01110002",
                    SVSException.REQUEST_SignMessage_SIZE_ERR_DESC);
            }

        } else {

            throw new SVSException("01110001",
                SVSException.REQUEST_SignMessage_ERR_DESC);
        }
    }

    /**
     * Element order here must mirror the indices the parsing constructor reads: 0 method, 1 key
     * index, 2 key bytes, 3 input length, 4 input data.
     */
    public DERTaggedObject getTag() {

        DERInteger derSignMethod = new DERInteger(this.signMethod);
        DERInteger derKeyIndex = new DERInteger(this.keyIndex);
        DEROctetString derKeyValue = new DEROctetString(this.keyValue);
        DERInteger derInDataLen = new DERInteger(this.inDataLen);
        DEROctetString derInData = new DEROctetString(this.inData);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(derSignMethod);
        vector.add(derKeyIndex);
        vector.add(derKeyValue);
        vector.add(derInDataLen);
        vector.add(derInData);

        DERSequence sequence = new DERSequence(vector);
        return new DERTaggedObject(false, 11, sequence);
    }

    public DERInteger getRequestType() {

        return SVSType.SignMessageType;
    }

    public int getSignMethod() {

        return this.signMethod;
    }

    public int getKeyIndex() {

        return this.keyIndex;
    }

    public byte[] getKeyValue() {

        return this.keyValue;
    }

    public int getInDataLen() {

        return this.inDataLen;
    }

    public byte[] getInData() {

        return this.inData;
    }

    /**
     * Renders both byte arrays as Base64 and the integer fields in decimal, in the same order as
     * the encoding.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(this.signMethod);
        buffer.append(",keyIndex=");
        buffer.append(this.keyIndex);
        buffer.append(",keyValue=");
        buffer.append(new String(Base64.encode(this.keyValue)));
        buffer.append(",inDataLen=");
        buffer.append(this.inDataLen);
        buffer.append(",inData=");
        buffer.append(new String(Base64.encode(this.inData)));
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Kept equal to the tag number 11 used by getTag.
     */
    public int getReqType() {

        return 11;
    }
}
