/*
 * Keeps the constructors, decoding and layout of SignDataInitRespond, passing both constructor
 * forms through unchanged, and only reports SVSType.SignMessageUpdateType as its reply type.
 */
package cn.com.talvevo.ida.util.pki.svs.v1.respond.impl;

import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSException;
import cn.com.talvevo.ida.util.pki.svs.v1.SVSType;

public class SignMessageUpdateRespond extends SignDataInitRespond {

    public SignMessageUpdateRespond(DERTaggedObject derTaggedObject)
            throws SVSException {
        super(derTaggedObject);
    }

    public SignMessageUpdateRespond(int respValue, byte[] hashValue) {
        super(respValue, hashValue);
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.com.talvevo.ida.util.pki.svs.v1.respond.impl.SignDataInitRespond#
     * getRespondType()
     */
    @Override
    public DERInteger getRespondType() {
        // Overrides the parent's type code with the update-step one.
        return SVSType.SignMessageUpdateType;
    }

}
