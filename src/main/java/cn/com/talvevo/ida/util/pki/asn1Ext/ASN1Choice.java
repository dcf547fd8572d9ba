package cn.com.talvevo.ida.util.pki.asn1Ext;

/**
 * Has no methods. It only marks types encoded as an ASN.1 CHOICE.
 */
public interface ASN1Choice
{
    // marker interface for CHOICE objects
}
