/*
 * Pairs a private key with its matching certificate, both stored by reference; the no-argument
 * constructor leaves both null.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

/**
 * 私钥及其对应的证书。
 */
public class p7recCertKey
{
    private JKey priKey;
    private X509Cert cert;

    public p7recCertKey()
    {
    }

    public p7recCertKey(JKey priKey, X509Cert cert)
    {
        // No check is made that the key belongs to the certificate, so the pairing is up to the
        // caller.
        this.priKey = priKey;
        this.cert = cert;
    }

    public JKey getPriKey()
    {
        return priKey;
    }

    public void setPriKey(JKey priKey)
    {
        this.priKey = priKey;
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
