/*
 * Carries the five values of a sign-message-final request: a sign method, a key index, key bytes,
 * a hash length and hash bytes. The parsing constructor accepts only a five-element SEQUENCE laid
 * out as INTEGER, INTEGER, OCTET STRING, INTEGER, OCTET STRING. It raises SVSException codes
 * 01150001 to 01150007 for the first check that fails. getTag emits the same layout under tag
 * number 15, and getReqType reports 15 as well, so the tag and the reported type agree.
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

public class SignMessageFinalRequest implements IRequest {

    private int    signMethod;

    /**
     * Decoded from element 1 as an INTEGER; no range check is applied to it here.
     */
    private int    keyIndex;

    private byte[] keyValue;

    /**
     * Read from element 3 and kept independent of hashValue; this class never compares it with
     * hashValue.length.
     */
    private int    hashValueLen;

    private byte[] hashValue;

    /**
     * Stores the arguments without checks or copies, so the key and hash arrays stay shared with
     * the caller.
     */
    public SignMessageFinalRequest(int signMethod, int keyIndex,
                                   byte[] keyValue, int hashValueLen,
                                   byte[] hashValue) {

        super();
        this.signMethod = signMethod;
        this.keyIndex = keyIndex;
        this.keyValue = keyValue;
        this.hashValueLen = hashValueLen;
        this.hashValue = hashValue;

    }

    /**
     * Parses in a fixed sequence. The content must be a SEQUENCE (01150001) holding exactly five
     * elements (01150002), and then each element's type is checked from index 0 upward (01150003
     * to 01150007). Only the tagged object's content is examined, not its tag number.
     */
    public SignMessageFinalRequest(DERTaggedObject tag) throws SVSException {

        DERObject derObject = tag.getObject();
        DEREncodable derEncodable;

        if (derObject instanceof DERSequence) {

            DERSequence sequence = (DERSequence) derObject;

            if (sequence.size() == 5) {

                derEncodable = sequence.getObjectAt(0);
                if (derEncodable instanceof DERInteger) {

                    this.signMethod = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01150003",
                        SVSException.REQUEST_SignMessageFinal_SIGNMETHOD_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(1);
                if (derEncodable instanceof DERInteger) {

                    this.keyIndex = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01150004",
                        SVSException.REQUEST_SignMessageFinal_KEYINDEX_ERR_DESC);
                }

                // The key bytes sit between the INTEGERs at index 1 and index 3. For example, a
                // SEQUENCE whose first three elements are all INTEGERs gets past indices 0 and 1
                // and then fails here with 01150005.
                derEncodable = sequence.getObjectAt(2);
                if (derEncodable instanceof DEROctetString) {

                    this.keyValue = ((DEROctetString) derEncodable).getOctets();

                } else {

                    throw new SVSException(
                        "01150005",
                        SVSException.REQUEST_SignMessageFinal_KEYVALUE_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(3);
                if (derEncodable instanceof DERInteger) {

                    this.hashValueLen = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01150006",
                        SVSException.REQUEST_SignMessageFinal_HASHVALUELEN_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(4);
                if (derEncodable instanceof DEROctetString) {

                    this.hashValue = ((DEROctetString) derEncodable)
                        .getOctets();

                } else {

                    throw new SVSException(
                        "01150007",
                        SVSException.REQUEST_SignMessageFinal_HASHVALUE_ERR_DESC);
                }

            } else {

                throw new SVSException(
                    "01150002",
                    SVSException.REQUEST_SignMessageFinal_SIZE_ERR_DESC);
            }

        } else {

            throw new SVSException("01150001",
                SVSException.REQUEST_SignMessageFinal_ERR_DESC);
        }
    }

    /**
     * The add order below defines element positions 0 to 4 and has to match the indices the
     * parsing constructor reads.
     */
    public DERTaggedObject getTag() {

        DERInteger derSignMethod = new DERInteger(this.signMethod);
        DERInteger derKeyIndex = new DERInteger(this.keyIndex);
        DEROctetString derKeyValue = new DEROctetString(this.keyValue);
        DERInteger derHashValueLen = new DERInteger(this.hashValueLen);
        DEROctetString derHashValue = new DEROctetString(this.hashValue);

        DEREncodableVector vector = new DEREncodableVector();
        vector.add(derSignMethod);
        vector.add(derKeyIndex);
        vector.add(derKeyValue);
        vector.add(derHashValueLen);
        vector.add(derHashValue);

        DERSequence sequence = new DERSequence(vector);
        return new DERTaggedObject(false, 15, sequence);
    }

    public DERInteger getRequestType() {

        return SVSType.SignMessageFinalType;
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

    public int getHashValueLen() {

        return this.hashValueLen;
    }

    public byte[] getHashValue() {

        return this.hashValue;
    }

    /**
     * Prints keyValue and hashValue as Base64 text and the integer fields in decimal, in encoding
     * order.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(this.signMethod);
        buffer.append(",keyIndex=");
        buffer.append(this.keyIndex);
        buffer.append(",keyValue=");
        buffer.append(new String(Base64.encode(this.keyValue)));
        buffer.append(",hashValueLen=");
        buffer.append(this.hashValueLen);
        buffer.append(",hashValue=");
        buffer.append(new String(Base64.encode(this.hashValue)));
        buffer.append("]");

        return buffer.toString();
    }

    /**
     * Must equal the tag number used in getTag.
     */
    public int getReqType() {

        return 15;
    }
}
