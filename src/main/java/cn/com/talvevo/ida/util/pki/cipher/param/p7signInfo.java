/*
 * Groups one signer's data: the certificate issuer and hex serial, the signature mechanism name,
 * the signature bytes, and the signed and unsigned attributes as arrays of DER objects. Every
 * field is a plain reference that is set and read back unchanged.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.asn1.DERObject;

/**
 * 签名者信息类：签名者证书的颁发者和序列号（十六进制）、签名算法、签名值，
 * 以及签名属性和非签名属性。
 */
public class p7signInfo
{
    private String issuer;
    private String sn;
    /**
     * A mechanism name string, not a Mechanism object.
     */
    private String signMech;
    private byte signature[];
    /**
     * The signed attributes; unauths holds the unsigned ones.
     */
    private DERObject auths[];
    private DERObject unauths[];

    public String getIssuer()
    {
        return issuer;
    }

    public void setIssuer(String issuer)
    {
        this.issuer = issuer;
    }

    public String getSn()
    {
        return sn;
    }

    public void setSn(String sn)
    {
        this.sn = sn;
    }

    public String getSignMech()
    {
        return signMech;
    }

    public void setSignMech(String signMech)
    {
        this.signMech = signMech;
    }

    public byte[] getSignature()
    {
        return signature;
    }

    public void setSignature(byte signature[])
    {
        this.signature = signature;
    }

    public DERObject[] getAuths()
    {
        return auths;
    }

    public void setAuths(DERObject auths[])
    {
        this.auths = auths;
    }

    public DERObject[] getUnauths()
    {
        return unauths;
    }

    public void setUnauths(DERObject unauths[])
    {
        this.unauths = unauths;
    }
}
