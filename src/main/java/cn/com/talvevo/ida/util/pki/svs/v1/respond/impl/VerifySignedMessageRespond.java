/*
 * Carries only a result code, decoded and encoded by VerifySignedDataRespond. Its getRespondType
 * override, read by the inherited getTag and toString, gives it the tag number of
 * SVSType.VerifySignedMessageType.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

public class VerifySignedMessageRespond extends VerifySignedDataRespond {

    public VerifySignedMessageRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        super(derTaggedObject);
    }

    public VerifySignedMessageRespond(int respValue) {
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
        return SVSType.VerifySignedMessageType;
    }

}
