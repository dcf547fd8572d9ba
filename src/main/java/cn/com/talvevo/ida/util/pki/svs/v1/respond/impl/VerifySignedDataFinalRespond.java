/*
 * Carries only a result code, taking decoding, encoding and printing from VerifySignedDataRespond.
 * That parent's getTag and toString call getRespondType, so this override to
 * SVSType.VerifySignedDataFinalType sets the tag number and the printed respType.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

public class VerifySignedDataFinalRespond extends VerifySignedDataRespond {

    public VerifySignedDataFinalRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        super(derTaggedObject);
    }

    public VerifySignedDataFinalRespond(int respValue) {
        super(respValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataRespond#
     * getRespondType()
     */
    @Override
    public DERInteger getRespondType() {
        return SVSType.VerifySignedDataFinalType;
    }

}
