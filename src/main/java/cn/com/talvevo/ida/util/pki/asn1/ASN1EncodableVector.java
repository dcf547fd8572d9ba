package cn.com.talvevo.ida.util.pki.asn1;

/**
 * Adds nothing to DEREncodableVector; only the ASN.1 name.
 */
public class ASN1EncodableVector extends DEREncodableVector {
}
