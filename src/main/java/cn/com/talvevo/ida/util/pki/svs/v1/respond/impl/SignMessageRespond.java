/*
 * Holds a reply made of a result code and, when the code is 0, a signed message, and converts it
 * to and from a tagged ASN.1 value. The tagged-object constructor decodes what getTag encodes,
 * while the other constructor builds a reply for encoding. Encoding writes the bytes only for code
 * 0, so a reply with a nonzero code travels as a one-element sequence and decodes back with a null
 * message.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;

import java.util.Arrays;

public class SignMessageRespond implements IRespond {

    /**
     * Result code; getTag treats 0 as the only value that carries the signed message.
     */
    private int     respValue;

    /**
     * Signed message bytes, stored by reference as passed in; null when decoding found no second
     * element.
     */
    private byte[]  signedMessage;

    public SignMessageRespond(int respValue, byte[] signedMessage) {
        super();
        this.respValue = respValue;
        this.signedMessage = signedMessage;
    }

    /**
     * Accepts two wire forms: a bare INTEGER, carrying only a result code with the message left
     * null, or a SEQUENCE of INTEGER and, on success, OCTET STRING.
     */
    public SignMessageRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        DERObject resp = derTaggedObject.getObject();
        if (resp instanceof DERInteger) {
            respValue = ((DERInteger) resp).getValue().intValue();
        } else if (resp instanceof DERSequence) {
            DERSequence seq = (DERSequence) resp;
            // An empty sequence is rejected as a malformed package; a one-element sequence holds
            // only the code. Extra elements past the second are ignored.
            if (seq.size() < 1)
                throw new SVSException(
                        "02000002",
                        SVSException.RESPOND_PACKAGE_ERR_DESC);
            respValue = ((DERInteger) seq.getObjectAt(0)).getValue()
                    .intValue();
            // Read whenever a second element is present, whatever the code, so a nonzero code sent
            // with bytes still fills this field.
            if (seq.size() > 1)
                signedMessage = ((DEROctetString) seq.getObjectAt(1)).getOctets();
        } else
            throw new SVSException("02000002",
                    SVSException.RESPOND_PACKAGE_ERR_DESC);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond#getTag()
     */
    @Override
    public DERTaggedObject getTag() {
        DEREncodableVector respVector = new DEREncodableVector();
        respVector.add(new DERInteger(respValue));
        // Code 0 with bytes {1, 2} yields SEQUENCE { INTEGER 0, OCTET STRING 01 02 }; code 5
        // yields only SEQUENCE { INTEGER 5 }. The tag number comes from getRespondType().
        if (respValue == 0)
            respVector.add(new DEROctetString(signedMessage));
        DERSequence derSequence = new DERSequence(respVector);
        return new DERTaggedObject(false, getRespondType().getValue()
                .intValue(), derSequence);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond#getRespondType()
     */
    @Override
    public DERInteger getRespondType() {
        return SVSType.SignMessageType;
    }

    public byte[] getSignedMessage() {
        return signedMessage;
    }

    public int getRespValue() {
        return respValue;
    }

    /**
     * Leaves out the signature part when the message is null; the bytes print as signed decimals
     * through Arrays.toString, e.g. ",signature=[1, -2]".
     */
    public String toString() {
        return "[respType="
                + getRespondType().getValue().intValue()
                + ",respValue="
                + respValue
                + (signedMessage != null ? ",signature="
                        + Arrays.toString(signedMessage) : "") + "]";
    }

}
