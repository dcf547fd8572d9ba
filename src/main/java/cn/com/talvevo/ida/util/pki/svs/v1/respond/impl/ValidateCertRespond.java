/*
 * Holds a reply made of a result code and, when the code is 0, an integer state, and converts it
 * to and from a tagged ASN.1 value. Decoding accepts a bare INTEGER or a sequence whose optional
 * second INTEGER becomes the state; encoding appends the state only when the code is 0.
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

public class ValidateCertRespond implements IRespond {

    private int     respValue;

    /**
     * Boxed so it can be null, which it stays when the decoded reply had no second element.
     */
    private Integer state;

    public ValidateCertRespond(int respValue, Integer state) {
        this.respValue = respValue;
        this.state = state;
    }

    public ValidateCertRespond(DERTaggedObject derTaggedObject)
        throws SVSException {
        DERObject resp = derTaggedObject.getObject();
        if (resp instanceof DERInteger) {
            respValue = ((DERInteger) resp).getValue().intValue();
        } else if (resp instanceof DERSequence) {
            DERSequence seq = (DERSequence) resp;
            // The state follows the code only on success.
            if (seq.size() < 1) {
                throw new SVSException("02000002",
                    SVSException.RESPOND_PACKAGE_ERR_DESC);
            }
            respValue = ((DERInteger) seq.getObjectAt(0)).getValue()
                .intValue();
            if (seq.size() > 1)
                state = ((DERInteger) seq.getObjectAt(1)).getValue().intValue();
        } else {
            throw new SVSException("02000002",
                SVSException.RESPOND_PACKAGE_ERR_DESC);
        }
    }

    @Override
    public DERTaggedObject getTag() {
        DEREncodableVector respVector = new DEREncodableVector();
        respVector.add(new DERInteger(respValue));
        // A code-0 reply needs a non-null state here, since it is unboxed for encoding; code 0
        // with state 1 gives SEQUENCE { INTEGER 0, INTEGER 1 }.
        if (respValue == 0) {
            respVector.add(new DERInteger(state.intValue()));
        }
        DERSequence derSequence = new DERSequence(respVector);
        return new DERTaggedObject(false, getRespondType().getValue()
            .intValue(), derSequence);
    }

    @Override
    public DERInteger getRespondType() {
        return SVSType.ValidateCertType;
    }

    public Integer getState() {
        return state;
    }

    public int getRespValue() {
        return respValue;
    }

    /**
     * Prints "state=null" when no state was set or decoded.
     */
    public String toString() {
        return "[respType=" + getRespondType().getValue().intValue()
               + ",respValue=" + respValue + ",state=" + state + "]";
    }

}
