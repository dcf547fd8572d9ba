/*
 * Gathers the parts of a time-stamp CMS response: the encoded CMS data, certificate infos, signer
 * infos, authenticated DER objects, the digest with its Mechanism, and two dates. Each field has a
 * plain getter and setter with no checks or copying. Unlike tspRespInfo, the times here are
 * java.util.Date objects.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;

import java.util.Date;

public class tspCMSRespInfo
{

    private p7CertInfo certInfo[];
    private byte cmsData[];
    private Date date;
    private Date GTime;
    private DERObject auths[];
    private p7signInfo singersInfo[];
    private Mechanism digestMech;
    private byte digest[];

    public p7CertInfo[] getCertInfo()
    {
        return certInfo;
    }

    public void setCertInfo(p7CertInfo certInfo[])
    {
        this.certInfo = certInfo;
    }

    public byte[] getCmsData()
    {
        return cmsData;
    }

    public void setCmsData(byte cmsData[])
    {
        this.cmsData = cmsData;
    }

    public DERObject[] getAuths()
    {
        return auths;
    }

    public void setAuths(DERObject auths[])
    {
        this.auths = auths;
    }

    public p7signInfo[] getSingersInfo()
    {
        return singersInfo;
    }

    public void setSingersInfo(p7signInfo singersInfo[])
    {
        this.singersInfo = singersInfo;
    }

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

    public Date getDate()
    {
        // date and GTime are separate fields that both start null, and setting one leaves the
        // other unchanged.
        return date;
    }

    public void setDate(Date date)
    {
        this.date = date;
    }

    public Date getGTime()
    {
        return GTime;
    }

    public void setGTime(Date GTime1)
    {
        // The parameter is named GTime1, so the unqualified assignment reaches the GTime field and
        // does not assign the parameter to itself.
        GTime = GTime1;
    }
}
