/*
 * Carries only a result code in the layout of VerifySignedDataRespond. Overriding getRespondType
 * is the one change; the inherited getTag and toString read it, so encoding uses the tag number of
 * SVSType.VerifySignedMessageFinalType.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

public class VerifySignedMessageFinalRespond extends VerifySignedDataRespond {

    public VerifySignedMessageFinalRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        super(derTaggedObject);
    }

    public VerifySignedMessageFinalRespond(int respValue) {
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
        return SVSType.VerifySignedMessageFinalType;
    }

}
