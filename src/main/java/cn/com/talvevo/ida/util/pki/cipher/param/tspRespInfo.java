/*
 * Holds the data produced by a time-stamp response: certificate infos, signer infos, a digest with
 * its Mechanism, and the time as a String. Fields start null and are passed in and out by
 * reference.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cipher.Mechanism;

/**
 * TSP响应服务生成的数据对象
 */
public class tspRespInfo
{

    private p7CertInfo certInfo[];
    private String date;
    private p7signInfo singersInfo[];
    private Mechanism digestMech;
    private byte digest[];

    /**
     * 摘要算法
     *
     * @return Mechanism
     */
    public Mechanism getDigestMech()
    {
        return digestMech;
    }

    public void setDigestMech(Mechanism digestMech)
    {
        this.digestMech = digestMech;
    }

    public byte[] getDigest()
    {
        return digest;
    }

    public void setDigest(byte digest[])
    {
        this.digest = digest;
    }

    /**
     * 证书信息
     *
     * @return p7CertInfo[]
     */
    public p7CertInfo[] getCertInfo()
    {
        // Returned by reference; an entry may hold a certificate, or only issuer, serial number
        // and public key.
        return certInfo;
    }

    public void setCertInfo(p7CertInfo certInfo[])
    {
        this.certInfo = certInfo;
    }

    /**
     * 时间
     *
     * @return String
     */
    public String getDate()
    {
        // The time is kept as text in whatever form the caller supplied, with no parsing or format
        // check here.
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    /**
     * 返回签名相关信息
     *
     * @return p7signInfo[]
     */
    public p7signInfo[] getSingersInfo()
    {
        return singersInfo;
    }

    public void setSingersInfo(p7signInfo singersInfo[])
    {
        this.singersInfo = singersInfo;
    }
}
