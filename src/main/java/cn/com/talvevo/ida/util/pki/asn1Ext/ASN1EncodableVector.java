/*
 * DER encodable vector under the ASN.1 name, adding no behavior.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

public class ASN1EncodableVector extends DEREncodableVector
{
    public ASN1EncodableVector()
    {
    }
}
