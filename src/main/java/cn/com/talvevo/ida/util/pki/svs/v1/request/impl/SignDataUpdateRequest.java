/*
 * Carries the five values of a sign-data-update request and converts them between Java fields and
 * an ASN.1 structure. One constructor takes the values as given. The other parses a
 * DERTaggedObject: it requires a five-element SEQUENCE of INTEGER, INTEGER, OCTET STRING, INTEGER,
 * OCTET STRING, and throws SVSException with a separate code for each failed check. getTag writes
 * the fields back in that same order under tag number 6, so the parsing constructor accepts its
 * output. Nothing here checks that either length field matches the length of its byte array.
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

public class SignDataUpdateRequest implements IRequest {

    private int    signMethod;

    /**
     * Taken from SEQUENCE element 1 and stored as sent; it is never compared with hashValue.length
     * here.
     */
    private int    hashValueLen;

    private byte[] hashValue;

    private int    inDataLen;

    private byte[] inData;

    /**
     * Assigns each argument directly with no validation. The arrays are held by reference, so
     * later changes the caller makes to them show up in getTag and toString.
     */
    public SignDataUpdateRequest(int signMethod, int hashValueLen,
                                 byte[] hashValue, int inDataLen, byte[] inData) {

        super();
        this.signMethod = signMethod;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;
        this.inDataLen = inDataLen;
        this.inData = inData;

    }

    /**
     * Checks run in a fixed order: content type (01060001), element count (01060002), then
     * elements 0 to 4 (01060003 to 01060007). The first failure throws, so no half-filled object
     * is ever returned. Only the object inside the tag is read; the tag number itself is not
     * checked.
     */
    public SignDataUpdateRequest(DERTaggedObject tag) throws SVSException {

        DERObject derObject = tag.getObject();
        DEREncodable derEncodable;

        if (derObject instanceof DERSequence) {

            DERSequence sequence = (DERSequence) derObject;

            // Exactly five elements are required. A SEQUENCE with a sixth trailing element fails
            // here; the extra element is not simply ignored.
            if (sequence.size() == 5) {

                derEncodable = sequence.getObjectAt(0);

                if (derEncodable instanceof DERInteger) {

                    this.signMethod = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01060003",
                        SVSException.REQUEST_SignDataUpdate_SIGNMETHOD_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(1);

                if (derEncodable instanceof DERInteger) {

                    this.hashValueLen = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01060004",
                        SVSException.REQUEST_SignDataUpdate_HASHVALUELEN_ERR_DESC);
                }

                // Example: if element 2 is an INTEGER instead of an OCTET STRING, signMethod and
                // hashValueLen are already set, but the constructor still fails with 01060005.
                derEncodable = sequence.getObjectAt(2);
                if (derEncodable instanceof DEROctetString) {

                    this.hashValue = ((DEROctetString) derEncodable)
                        .getOctets();

                } else {

                    throw new SVSException(
                        "01060005",
                        SVSException.REQUEST_SignDataUpdate_HASHVALUE_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(3);
                if (derEncodable instanceof DERInteger) {

                    this.inDataLen = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01060006",
                        SVSException.REQUEST_SignDataUpdate_INDATALEN_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(4);
                if (derEncodable instanceof DEROctetString) {

                    this.inData = ((DEROctetString) derEncodable).getOctets();

                } else {

                    throw new SVSException(
                        "01060007",
                        SVSException.REQUEST_SignDataUpdate_INDATA_ERR_DESC);
                }

            } else {

                throw new SVSException(
                    "01060002",
                    SVSException.REQUEST_SignDataUpdate_SIZE_ERR_DESC);
            }

        } else {

            throw new SVSException("01060001",
                SVSException.REQUEST_SignDataUpdate_ERR_DESC);
        }
    }

    /**
     * Builds fresh DER objects on every call. The order of the adds must stay in step with the
     * indices the parsing constructor reads; otherwise a round trip would put values in the wrong
     * fields or fail a type check.
     */
    public DERTaggedObject getTag() {

        DERInteger derSignMethod = new DERInteger(this.signMethod);
        DERInteger derHashValueLen = new DERInteger(this.hashValueLen);
        DEROctetString derHashValue = new DEROctetString(this.hashValue);
        DERInteger derInDataLen = new DERInteger(this.inDataLen);
        DEROctetString derInData = new DEROctetString(this.inData);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(derSignMethod);
        vector.add(derHashValueLen);
        vector.add(derHashValue);
        vector.add(derInDataLen);
        vector.add(derInData);

        DERSequence sequence = new DERSequence(vector);
        // Tag number 6 matches the value getReqType returns.
        return new DERTaggedObject(false, 6, sequence);
    }

    public DERInteger getRequestType() {

        return SVSType.SignDataUpdateType;
    }

    public int getSignMethod() {

        return this.signMethod;
    }

    public int getHashValueLen() {

        return this.hashValueLen;
    }

    public byte[] getHashValue() {

        return this.hashValue;
    }

    public int getInDataLen() {

        return this.inDataLen;
    }

    public byte[] getInData() {

        return this.inData;
    }

    /**
     * Length fields are printed as stored, not recomputed. Both byte arrays are rendered as Base64
     * so the result is printable text.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(this.signMethod);
        buffer.append(",hashValueLen=");
        buffer.append(this.hashValueLen);
        buffer.append(",hashValue=");
        buffer.append(new String(Base64.encode(this.hashValue)));
        buffer.append(",inDataLen=");
        buffer.append(this.inDataLen);
        buffer.append(",inData=");
        buffer.append(new String(Base64.encode(this.inData)));
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Returns the same number used as the tag in getTag; the two must change together.
     */
    public int getReqType() {

        return 6;
    }
}
