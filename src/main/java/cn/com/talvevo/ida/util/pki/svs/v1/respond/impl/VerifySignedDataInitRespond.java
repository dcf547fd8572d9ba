/*
 * Holds a reply made of a result code and, when the code is 0, a hash value, converted to and from
 * a tagged ASN.1 value. VerifySignedDataUpdateRespond, VerifySignedMessageInitRespond and
 * VerifySignedMessageUpdateRespond extend it and override only getRespondType; since getTag and
 * toString call that method, each gets its own tag number and printed type while sharing this
 * layout. Encoding writes the hash only for code 0, so a nonzero code decodes back with a null
 * hash.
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

public class VerifySignedDataInitRespond implements IRespond {

    private int     respValue;

    /**
     * Hash bytes stored by reference as passed in; null when decoding found no second element.
     */
    private byte[]  hashValue;

    public VerifySignedDataInitRespond(int respValue, byte[] hashValue) {
        super();
        this.respValue = respValue;
        this.hashValue = hashValue;
    }

    public VerifySignedDataInitRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        DERObject resp = derTaggedObject.getObject();
        if (resp instanceof DERInteger) {
            respValue = ((DERInteger) resp).getValue().intValue();
        } else if (resp instanceof DERSequence) {
            DERSequence seq = (DERSequence) resp;
            // An empty sequence is rejected as a malformed package; a one-element sequence holds
            // only the code. Extra trailing elements are ignored.
            if (seq.size() < 1)
                throw new SVSException(
                        "02000002",
                        SVSException.RESPOND_PACKAGE_ERR_DESC);
            respValue = ((DERInteger) seq.getObjectAt(0)).getValue()
                    .intValue();
            // Taken whenever the sequence has a second element, even alongside a nonzero code.
            if (seq.size() > 1)
                hashValue = ((DEROctetString) seq.getObjectAt(1)).getOctets();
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
        // Code 0 with hash {10, 20} gives SEQUENCE { INTEGER 0, OCTET STRING 0A 14 }; any other
        // code gives just SEQUENCE { INTEGER code }.
        if (respValue == 0)
            respVector.add(new DEROctetString(hashValue));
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
        return SVSType.VerifySignedDataInitType;
    }

    public byte[] getHashValue() {
        return hashValue;
    }

    public int getRespValue() {
        return respValue;
    }

    /**
     * The hashValue part appears only when the hash is non-null.
     */
    public String toString() {
        return "[respType="
                + getRespondType().getValue().intValue()
                + ",respValue="
                + respValue
                + (hashValue != null ? ",hashValue=" + Arrays.toString(hashValue)
                        : "") + "]";
    }

}
