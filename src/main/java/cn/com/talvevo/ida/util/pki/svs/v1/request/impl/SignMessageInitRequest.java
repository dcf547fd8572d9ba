/*
 * Carries a sign-message-init request whose ASN.1 layout depends on the sign method. For sign
 * methods 65537 and 131585 the SEQUENCE has six elements: the method, a signer public key, a
 * signer ID length, a signer ID, the input length and the input data. For any other method the
 * sign method is followed directly by the input length and input data. The parsing constructor,
 * getTag and toString all branch on the same two values, so a request round-trips only while those
 * three conditions stay identical. The output is tagged with number 13, which getReqType also
 * returns.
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

public class SignMessageInitRequest implements IRequest {

    private int    signMethod;

    /**
     * Set only for the two sign methods that carry signer data. Otherwise it stays null, as does
     * signerID, and signerIDLen stays 0.
     */
    private byte[] signerPublicKey;

    private int    signerIDLen;

    private byte[] signerID;

    private int    inDataLen;

    private byte[] inData;

    /**
     * Short form for sign methods without signer data; the signer fields keep their Java defaults
     * (null arrays, zero length).
     */
    public SignMessageInitRequest(int signMethod, int inDataLen, byte[] inData) {

        super();
        this.signMethod = signMethod;
        this.inDataLen = inDataLen;
        this.inData = inData;

    }

    /**
     * Full form. The signer values are stored whatever the method, but getTag and toString use
     * them only for methods 65537 and 131585.
     */
    public SignMessageInitRequest(int signMethod, byte[] signerPublicKey,
                                  int signerIDLen, byte[] signerID,
                                  int inDataLen, byte[] inData) {

        super();
        this.signMethod = signMethod;
        this.signerPublicKey = signerPublicKey;
        this.signerIDLen = signerIDLen;
        this.signerID = signerID;
        this.inDataLen = inDataLen;
        this.inData = inData;

    }

    /**
     * Unlike the fixed-size requests, the first size check is only a lower bound. The exact count
     * is enforced later, and only for the two signer-carrying methods.
     */
    public SignMessageInitRequest(DERTaggedObject tag) throws SVSException {

        DERObject derObject = tag.getObject();
        DEREncodable derEncodable;

        if (derObject instanceof DERSequence) {

            DERSequence sequence = (DERSequence) derObject;
            int size = sequence.size();

            // At least three elements are needed: the method plus the two trailing input fields. A
            // smaller SEQUENCE fails with 01130002.
            if (size >= 3) {

                derEncodable = sequence.getObjectAt(0);
                if (derEncodable instanceof DERInteger) {

                    this.signMethod = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01130003",
                        SVSException.REQUEST_SignMessageInit_SIGNMETHOD_ERR_DESC);
                }

                // these sign methods carry the signer public key and ID as well
                if (this.signMethod == 65537
                    || this.signMethod == 131585) {

                    // These methods need exactly six elements. A three-element SEQUENCE with
                    // method 65537 fails here with the same 01130002 code used for a too-short
                    // SEQUENCE.
                    if (size == 6) {

                        derEncodable = sequence.getObjectAt(1);
                        if (derEncodable instanceof DEROctetString) {

                            this.signerPublicKey = ((DEROctetString) derEncodable)
                                .getOctets();

                        } else {

                            throw new SVSException(
                                "01130004",
                                SVSException.REQUEST_SignMessageInit_SIGNERPUBLICKEY_ERR_DESC);
                        }

                        derEncodable = sequence.getObjectAt(2);
                        if (derEncodable instanceof DERInteger) {
                            this.signerIDLen = ((DERInteger) derEncodable)
                                .getValue().intValue();

                        } else {

                            throw new SVSException(
                                "01130005",
                                SVSException.REQUEST_SignMessageInit_SIGNERIDLEN_ERR_DESC);
                        }

                        derEncodable = sequence.getObjectAt(3);
                        if (derEncodable instanceof DEROctetString) {

                            this.signerID = ((DEROctetString) derEncodable)
                                .getOctets();

                        } else {

                            throw new SVSException(
                                "01130006",
                                SVSException.REQUEST_SignMessageInit_SIGNERID_ERR_DESC);
                        }

                    } else {

                        throw new SVSException(
                            "01130002",
                            SVSException.REQUEST_SignMessageInit_SIZE_ERR_DESC);
                    }
                }

                // Input fields are read from the end rather than from fixed indices, so one path
                // serves both layouts. Example: size 3 reads indices 1 and 2; size 6 reads indices
                // 4 and 5. For other methods with size 4 or 5, the elements between index 0 and
                // the last two are not read.
                derEncodable = sequence.getObjectAt(size - 2);
                if (derEncodable instanceof DERInteger) {

                    this.inDataLen = ((DERInteger) derEncodable).getValue()
                        .intValue();

                } else {

                    throw new SVSException(
                        "01130007",
                        SVSException.REQUEST_SignMessageInit_INDATALEN_ERR_DESC);
                }

                derEncodable = sequence.getObjectAt(size - 1);
                if (derEncodable instanceof DEROctetString) {

                    this.inData = ((DEROctetString) derEncodable).getOctets();

                } else {

                    throw new SVSException(
                        "01130008",
                        SVSException.REQUEST_SignMessageInit_INDATA_ERR_DESC);
                }

            } else {

                throw new SVSException(
                    "01130002",
                    SVSException.REQUEST_SignMessageInit_SIZE_ERR_DESC);
            }

        } else {

            throw new SVSException("01130001",
                SVSException.REQUEST_SignMessageInit_ERR_DESC);
        }
    }

    /**
     * Writes the signer fields only for the two methods that carry them. That gives six elements
     * for those methods and three otherwise, the shape the parsing constructor expects in each
     * case.
     */
    public DERTaggedObject getTag() {

        DEREncodableVector v = new DEREncodableVector();

        DERInteger derSignMethod = new DERInteger(this.signMethod);
        v.add(derSignMethod);

        // The operands are in the reverse order of the parsing constructor's test, but the
        // condition is the same; the three method tests in this class must list the same values.
        if (this.signMethod == 131585
            || this.signMethod == 65537) {

            DEROctetString derSignerPublicKey = new DEROctetString(
                this.signerPublicKey);
            DERInteger derSignerIDLen = new DERInteger(this.signerIDLen);
            DEROctetString derSignerID = new DEROctetString(this.signerID);

            v.add(derSignerPublicKey);
            v.add(derSignerIDLen);
            v.add(derSignerID);
        }

        DERInteger derInDataLen = new DERInteger(this.inDataLen);
        DEROctetString derInData = new DEROctetString(this.inData);

        v.add(derInDataLen);
        v.add(derInData);

        DERSequence sequence = new DERSequence(v);
        // Tag number 13 is the same value getReqType returns.
        return new DERTaggedObject(false, 13, sequence);
    }

    public DERInteger getRequestType() {

        return SVSType.SignMessageInitType;
    }

    public int getSignMethod() {

        return this.signMethod;
    }

    public byte[] getSignerPublicKey() {

        return this.signerPublicKey;
    }

    public int getSignerIDLen() {

        return this.signerIDLen;
    }

    public byte[] getSignerID() {

        return this.signerID;
    }

    public int getInDataLen() {

        return this.inDataLen;
    }

    public byte[] getInData() {

        return this.inData;
    }

    /**
     * Signer fields appear only under the same method test used by getTag, so the text lists
     * exactly what would be encoded.
     */
    public String toString() {

        StringBuffer buffer = new StringBuffer();
        buffer.append("[signMethod=");
        buffer.append(this.signMethod);

        if (this.signMethod == 131585
            || this.signMethod == 65537) {

            buffer.append(",signerPublicKey=");
            buffer.append(new String(Base64.encode(this.signerPublicKey)));
            buffer.append(",signerIDLen=");
            buffer.append(this.signerIDLen);
            buffer.append(",signerID=");
            buffer.append(new String(Base64.encode(this.signerID)));
        }

        buffer.append(",inDataLen=");
        buffer.append(this.inDataLen);
        buffer.append(",inData=");
        buffer.append(new String(Base64.encode(this.inData)));
        buffer.append("]");

        return buffer.toString();
    }

    public int getReqType() {

        return 13;
    }
}
