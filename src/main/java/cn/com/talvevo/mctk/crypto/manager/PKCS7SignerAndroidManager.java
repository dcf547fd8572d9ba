/*
 * Verifies a PKCS#7 signature over src against certificates supplied as Base64 strings, then
 * checks the embedded signer certificates against Base64 root certificates. Callers set pkcs7, src
 * and optionally certs first. verify opens a software-library session and stores it together with
 * the parsed P7Param, and verifyRoot depends on both, so verify must run before verifyRoot.
 */
package cn.com.talvevo.mctk.crypto.manager;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.AndPKCS7;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * @Description PKCS7 Signer
 */
public class PKCS7SignerAndroidManager extends BaseManager {

    private Session session;

    private String[] certs;

    private X509Cert[] x509certs;

    private P7Param param = null;

    public String[] getCerts() {
        return certs;
    }

    public void setCerts(String[] certs) throws PNXCryptoException {
        // With null, certs becomes null but x509certs keeps its previous array; a decoding failure
        // throws C0200024 and leaves the new array only partly filled.
        this.certs = certs;
        if (this.certs != null) {
            this.x509certs = new X509Cert[this.certs.length];
            try {
                for (int i = 0; i < this.certs.length; i++) {
                    this.x509certs[i] = new X509Cert(Base64.decode(this.certs[i]));
                }
            } catch (PKIException e) {
                MLog.e("setCerts", "PKIException", e);
                throw new PNXCryptoException("C0200024", e);
            }
        }
    }

    public byte[] getPkcs7() {
        return pkcs7;
    }

    public void setPkcs7(byte[] pkcs7) {
        this.pkcs7 = pkcs7;
    }

    public byte[] getSrc() {
        return src;
    }

    public void setSrc(byte[] src) {
        this.src = src;
    }

    private byte[] pkcs7;

    private byte[] src;

    public boolean verify() throws PNXCryptoException {
        try {
            JCrypto.getInstance().initialize("JSOFT_LIB", null);
            this.session = JCrypto.getInstance().openSession("JSOFT_LIB");
            AndPKCS7 p7 = new AndPKCS7(this.pkcs7, this.session);
            // param is stored before the signature check, so verifyRoot still works after
            // verifyP7Sign returns false.
            param = p7.GetP7Cnt();
            return p7.verifyP7Sign(this.src, this.x509certs);
        } catch (PKIException e) {
            MLog.e("verify", "PKIException", e);
            throw new PNXCryptoException("C0200022", e);
        }
    }

    public boolean verifyRoot(String root) throws PNXCryptoException {

        try {
            if(null == param){
                // This is not a PKIException, so it passes the catch below and reaches the caller
                // as C0200025.
                throw new PNXCryptoException("C0200025");
            }
            X509Cert[] cers = this.param.GetSignCerts();

            X509Cert rootCert = new X509Cert(Base64.decode(root));
            JKey rootPubk = rootCert.getPublicKey();

            boolean validateCert = false;
            // Only signer certificates whose key type equals the root's are checked; for example,
            // an SM2 root against RSA signer certificates returns false without any verification.
            for (X509Cert tmpCert : cers) {
                if (tmpCert.getPublicKey().getKeyType().equals(rootPubk.getKeyType())) {
                    // Uses the session opened by verify, so the two calls share state.
                    validateCert = tmpCert.verify(rootPubk, this.session);
                    if (validateCert) {
                        return validateCert;
                    }
                }
            }
            return validateCert;
        } catch (PKIException e) {
            MLog.e("verifyRoot", "PKIException", e);
            throw new PNXCryptoException("C0200023", e);
        }
    }

    public boolean verifyRoot(String[] roots) throws PNXCryptoException {

        boolean validateCert = false;
        // Roots are tried in order and the loop stops at the first success; an empty array gives
        // false, and an exception for any root ends the whole call.
        for (String root : roots) {
            validateCert = verifyRoot(root);
            if (validateCert) {
                break;
            }
        }
        return validateCert;
    }
}
