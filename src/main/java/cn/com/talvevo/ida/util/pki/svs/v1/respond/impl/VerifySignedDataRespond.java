/*
 * Holds a reply that carries only a result code, converted to and from a tagged ASN.1 value.
 * getTag always writes a one-element sequence, and the tagged-object constructor reads either that
 * form or a bare INTEGER. VerifySignedDataFinalRespond, VerifySignedMessageFinalRespond and
 * VerifySignedMessageRespond extend it and change only getRespondType, which getTag and toString
 * call to pick the tag number and printed type.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;
import cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond;

public class VerifySignedDataRespond implements IRespond {

    private int respValue;

    public VerifySignedDataRespond(int respValue) {
        super();
        this.respValue = respValue;
    }

    /**
     * Accepts a bare INTEGER or the one-element SEQUENCE that getTag writes.
     */
    public VerifySignedDataRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        DERObject resp = derTaggedObject.getObject();
        if (resp instanceof DERInteger) {
            respValue = ((DERInteger) resp).getValue().intValue();
        } else if (resp instanceof DERSequence
                && ((DERSequence) resp).size() > 0
                && ((DERSequence) resp).getObjectAt(0) instanceof DERInteger) {
            // A sequence is read only when it is non-empty and starts with an INTEGER; an empty
            // sequence or one starting with an OCTET STRING falls through to the exception.
            // Elements after the first are ignored.
            respValue = ((DERInteger) ((DERSequence) resp).getObjectAt(0))
                    .getValue().intValue();
        } else
            throw new SVSException("02000002",
                    SVSException.RESPOND_PACKAGE_ERR_DESC);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond#getTag()
     */
    public DERTaggedObject getTag() {
        DEREncodableVector respVector = new DEREncodableVector();
        // No payload follows the code, whatever its value.
        respVector.add(new DERInteger(respValue));
        DERSequence derSequence = new DERSequence(respVector);
        return new DERTaggedObject(false, getRespondType().getValue()
                .intValue(), derSequence);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.IRespond#getRespondType()
     */
    public DERInteger getRespondType() {
        return SVSType.VerifySignedDataType;
    }

    public int getRespValue() {
        return respValue;
    }

    public String toString() {
        return "[respType=" + getRespondType().getValue().intValue()
                + ",respValue=" + respValue + "]";
    }

}
