/*
 * Shares the code-plus-hash layout, decoding and printing of VerifySignedDataInitRespond and
 * overrides only getRespondType. Because the parent's getTag and toString call it, encoded replies
 * carry the tag number of SVSType.VerifySignedDataUpdateType.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

public class VerifySignedDataUpdateRespond extends
        VerifySignedDataInitRespond {

    public VerifySignedDataUpdateRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        super(derTaggedObject);
    }

    public VerifySignedDataUpdateRespond(int respValue, byte[] hashValue) {
        super(respValue, hashValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.VerifySignedDataInitRespond#
     * getRespondType()
     */
    @Override
    public DERInteger getRespondType() {
        return SVSType.VerifySignedDataUpdateType;
    }

}
