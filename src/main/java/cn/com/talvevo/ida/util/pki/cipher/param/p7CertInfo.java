/*
 * Identifies one certificate for PKCS#7 work, either by the full X509Cert, by issuer, serial
 * number and public key, or by both. P7Param turns these entries into certificate arrays by
 * keeping only those whose getCert is non-null.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

public class p7CertInfo
{

    private String issuer;
    private String serialNumber;
    private JKey pubKey;
    private X509Cert cert;

    public p7CertInfo()
    {
    }

    public p7CertInfo(X509Cert cert)
    {
        // Only the certificate is set; issuer, serial number and public key stay null, and nothing
        // is read from the certificate.
        this.cert = cert;
    }

    public p7CertInfo(String issuer, String serialNumber, JKey pubKey)
    {
        // An entry without a certificate is skipped when P7Param collects certificates.
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.pubKey = pubKey;
    }

    public p7CertInfo(String issuer, String serialNumber, JKey pubKey, X509Cert cert)
    {
        this.issuer = issuer;
        this.serialNumber = serialNumber;
        this.pubKey = pubKey;
        this.cert = cert;
    }

    public String getIssuer()
    {
        return issuer;
    }

    public void setIssuer(String issuer)
    {
        this.issuer = issuer;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public JKey getPubKey()
    {
        return pubKey;
    }

    public void setPubKey(JKey pubKey)
    {
        this.pubKey = pubKey;
    }

    public X509Cert getCert()
    {
        return cert;
    }

    public void setCert(X509Cert cert)
    {
        this.cert = cert;
    }
}
