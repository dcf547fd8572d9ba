/*
 * Groups the data for one envelope recipient: the certificate issuer and serial, the encrypted
 * session key with its mechanism, and the session key and content recovered on opening. Every
 * field is a plain get/set pair that stores references without checks or copies.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;

/**
 * 数字信封接收者信息类：接收者证书的颁发者和序列号（十六进制）、加密的会话密钥及其算法，
 * 以及解开信封后得到的会话密钥和原文。
 */
public class p7recInfo
{
    private String issuer;
    /**
     * The serial number as a hexadecimal string, per the class description.
     */
    private String sn;
    /** 加密的会话密钥 */
    private byte key[];
    /**
     * The mechanism under which the bytes in key were encrypted.
     */
    private Mechanism encMech;
    /** 解密得到的会话密钥 */
    private JKey outKey;
    /** 解密得到的原文 */
    private byte outSrc[];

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

    public byte[] getKey()
    {
        return key;
    }

    public void setKey(byte key[])
    {
        this.key = key;
    }

    public Mechanism getEncMech()
    {
        return encMech;
    }

    public void setEncMech(Mechanism encMech)
    {
        this.encMech = encMech;
    }

    public JKey getOutKey()
    {
        return outKey;
    }

    public void setOutKey(JKey outKey)
    {
        this.outKey = outKey;
    }

    public byte[] getOutSrc()
    {
        return outSrc;
    }

    public void setOutSrc(byte outSrc[])
    {
        this.outSrc = outSrc;
    }
}
