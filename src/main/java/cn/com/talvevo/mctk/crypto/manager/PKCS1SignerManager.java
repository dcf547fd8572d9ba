/*
 * Signs, verifies and digests data through an ICryptoHandler, which setHandler must supply before
 * any of these calls. Signing resolves a KeyEntry from a .p12 file, from split SM2 files or from
 * the handler. signResult then maps digestAlg through convertAlg to a mechanism and signs with the
 * handler's session. The verify methods use a software session when the handler is a HardHandler
 * and the handler's own session otherwise. On success they cache the signer certificate's details
 * for getCertEntry, and every failure surfaces as a PNXCryptoException with a fixed code.
 */
package cn.com.talvevo.mctk.crypto.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.util.SMFileTool;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.crypto.constant.DigestEnum;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.HardHandler;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

/**
 * @Description 签验业务类
 * 具备签验能力、摘要能力以及获取证书信息能力
 */
public class PKCS1SignerManager extends BaseManager {

    private static final long serialVersionUID = 2789722242009262725L;

    /**
     * log filter
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * 证书口令
     */
    public String certPwd;

    /**
     * 证书信息类生成codc
     */
    private CertEntry certEntry = null;

    /**
     * 摘要类型 SHA1、SHA256...
     */
    public String digestAlg;

    /**
     * 密码引擎对象，用来获取密码会话，签名解析等
     */
    private ICryptoHandler cryptoHandler = null;

    /**
     * 构造方法
     *
     * @param context
     *            环境参数
     * @param certName
     * @param digestAlg
     */
    public PKCS1SignerManager(Context context, String certName, String digestAlg) {
        // context and certName are not stored; a null digestAlg is accepted here and only rejected
        // with C0200014 at signing or verification time.
        this.digestAlg = digestAlg;
    }

    /**
     * 构造方法，默认摘要类型 SHA1
     */
    public PKCS1SignerManager() {
        digestAlg = "SHA1";
    }

    /**
     * Required before sign, verify and digest, since each of them obtains keys or sessions from
     * this handler.
     */
    public void setHandler(ICryptoHandler handler) {
        this.cryptoHandler = handler;
    }

    /**
     * 签名
     *
     * @param plain
     * @param certFileName
     * @return byte[]
     * @throws PNXCryptoException
     */
    public byte[] sign(byte[] plain, String certFileName) throws PNXCryptoException {
        if (plain == null) {
            throw new PNXCryptoException("C0200013");
        }
        if ((this.certPwd == null) || this.certPwd.equals("")) {
            certPwd = "jitbks";
        }
        KeyEntry keyEntry = null;
        try {
            // 软证书
            String certFilePath = CertFileUtil.buildFilePathByChdir(certFileName, ".p12");
            if(CertFileUtil.isFileExist(certFilePath)){
                keyEntry = CertFileUtil.loadSM2KeyEntry(certPwd, certFilePath, context, bind);
            }else if (CertFileUtil.isSm2SplitFileExists(certFileName)) {
                keyEntry = CertFileUtil.loadSM2SplitFile(certFileName, this.certPwd, context, bind);
            } else {
                keyEntry = cryptoHandler.getKeyEntry(certFileName, this.certPwd);
            }
        } catch (PNXClientException e) {
            MLog.e("sign", "PNXClientException", e);
            throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
        } catch (Exception e) {
            MLog.e("sign", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        // Whichever source produced it, a missing entry is reported as C0200004 before any session
        // is opened.
        if (keyEntry == null || keyEntry.equals("")) {
            MLog.e("sign", "keyEntry is null");
            throw new PNXCryptoException("C0200004");
        }
        return signResult(keyEntry, plain);
    }

    /**
     * 处理sm2.cer和sm2.slk 兼容数字证书的软证书
     * @param certFileName
     * @param certPwd
     * @return
     * @throws PNXCryptoException
     */
    private KeyEntry loadSM2CertEntry(String certFileName, String certPwd) throws PNXCryptoException {
        KeyEntry entry = new KeyEntry();
        entry.setCert(SMFileTool.getCert());

        return entry;
    }

    /**
     * 签名
     *
     * @param plain
     * @return byte[]
     * @throws PNXCryptoException
     */
    public byte[] sign(byte[] plain) throws PNXCryptoException {
        if (plain == null) {
            throw new PNXCryptoException("C0200013");
        }
        if ((this.certPwd == null) || this.certPwd.equals("")) {
            certPwd = "jitbks";
        }
        KeyEntry keyEntry = null;
        try {
            // A null list, or the C0200004 thrown for an empty list, is caught by the handler
            // below and rethrown as C0200019.
            List<KeyEntry> keyEntryList = cryptoHandler.getKeyEntryList();
            if (keyEntryList.isEmpty()) {
                throw new PNXCryptoException("C0200004");
            }
            // Only the first entry is used: with entries A and B, A's alias is looked up again
            // with certPwd to obtain its key.
            String alias = keyEntryList.get(0).getAilas();
            keyEntry = cryptoHandler.getKeyEntry(alias, this.certPwd);
        } catch (Exception e) {
            MLog.e("sign", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        return signResult(keyEntry, plain);
    }

    /**
     * 签名结果
     *
     * @param entry
     * @param plain
     * @return result
     * @throws PNXCryptoException
     */
    private byte[] signResult(KeyEntry entry, byte[] plain) throws PNXCryptoException {
        // A null entry reaching this point is reported as C0200019.
        if (entry == null || entry.equals("")) {
            throw new PNXCryptoException("C0200019");
        }
        Session session;
        try {
            // The session is obtained before digestAlg is checked, so a session failure (C0200005)
            // wins over an empty algorithm (C0200014).
            session = this.cryptoHandler.getSession();
        } catch (PKIException e) {
            MLog.e("signResult", "PKIException", e);
            throw new PNXCryptoException("C0200005");
        }
        if (TextUtils.isEmpty(digestAlg)) {
            throw new PNXCryptoException("C0200014");
        }
        // Unlike the verify methods, digestAlg is not trimmed here, so " SHA1" is rejected with
        // C0200017 while "sha256" becomes "SHA256withRSAEncryption".
        String alg = convertAlg(digestAlg);
        Mechanism m = new Mechanism(alg);
        byte[] result;
        try {
            result = session.sign(m, entry.getKey(), plain);
        } catch (PKIException e) {
            MLog.e("signResult", "PKIException", e);
            // Any signing failure from the session is wrapped as C0200012, keeping the original as
            // the cause.
            throw new PNXCryptoException("C0200012", e);
        }
        return result;
    }

    /**
     * 签名验证
     * <p>
     * 该方法特定的方法，手机端效验后，需要读取出证书信息，这里设计成了一次动作
     * </p>
     * <p>
     * 本方法将无签名证书写入缓存对象，需通过{@link #getCertEntry()}获取
     * </p>
     *
     * @param plain        被签名数据
     * @param signature    签名数据
     * @param signCertPath 签名证书名称
     * @return
     * @throws
     */
    public boolean verify(byte[] plain, byte[] signature, String signCertPath) throws PNXCryptoException {
        if (plain == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (this.certPwd == null || this.certPwd.equals("")) {
            this.certPwd = "jitbks";
        }
        KeyEntry keyEntry = null;
        try {
            // Both the .p12 and the split SM2 case load only the certificate through
            // getSm2CertEntry, without the password; only the handler lookup uses certPwd.
            String certFilePath = CertFileUtil.buildFilePathByChdir(signCertPath, ".p12");
            if (CertFileUtil.isFileExist(certFilePath)) {
                keyEntry = CertFileUtil.getSm2CertEntry(signCertPath);
            } else if (CertFileUtil.isSm2SplitFileExists(signCertPath)) {
                keyEntry = CertFileUtil.getSm2CertEntry(signCertPath);
            } else {
                keyEntry = cryptoHandler.getKeyEntry(signCertPath, this.certPwd);
            }
        } catch (Exception e) {
            MLog.e("verify", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        if (keyEntry == null || keyEntry.equals("")) {
            MLog.e("verify", "keyEntry is null");
            throw new PNXCryptoException("C0200004");
        }
        // Session errors are reported as C0200005.
        Session session = null;
        // A HardHandler is asked for a fresh software-library session; any other handler supplies
        // its own session.
        if (cryptoHandler instanceof HardHandler) {
            HardHandler hardHandler = (HardHandler) cryptoHandler;
            try {
                session = hardHandler.getSoftSession();
            } catch (PKIException e) {
                MLog.e("verify", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        } else {
            try {
                session = this.cryptoHandler.getSession();
            } catch (PKIException e) {
                MLog.e("verify", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        }
        if (digestAlg == null || digestAlg.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        String alg = convertAlg(digestAlg.trim());
        X509Cert x509cert = keyEntry.getCert();
        boolean validate;
        try {
            // A thrown PKIException and a false result both end as C0200016, so this method
            // returns true or throws.
            validate = session.verifySign(new Mechanism(alg), x509cert.getPublicKey(), plain, signature);
            if (validate) {
                // certEntry is replaced only when the check passes; it copies issuer, serial
                // number, subject and validity dates from the certificate.
                certEntry = new CertEntry();
                certEntry.setIssuer(x509cert.getIssuer());
                certEntry.setStringSerialNumber(x509cert.getStringSerialNumber());
                certEntry.setSubject(x509cert.getSubject());
                certEntry.setNotBefore(x509cert.getNotBefore());
                certEntry.setNotAfter(x509cert.getNotAfter());
            }
        } catch (PKIException e) {
            MLog.e("verify", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }
        if (!validate) {
            throw new PNXCryptoException("C0200016");
        }
        return validate;
    }

    /**
     * 验签方法
     * <p>
     * 本方法将无签名证书写入缓存对象，需通过{@link #getCertEntry()}获取
     * </p>
     *
     * @param plain     被签名数据
     * @param signature 签名数据
     * @param cert      签名证书
     * @return
     * @throws PKIException
     * @throws PNXCryptoException
     */
    public boolean verifyByPubkey(byte[] plain, byte[] signature, byte[] cert)
            throws PNXCryptoException, PKIException {
        if (plain == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (this.certPwd == null || this.certPwd.equals("")) {
            this.certPwd = "jitbks";
        }
        Session session = null;
        if (cryptoHandler instanceof HardHandler) {
            HardHandler signCert = (HardHandler) cryptoHandler;
            try {
                session = signCert.getSoftSession();
            } catch (PKIException e) {
                throw new PNXCryptoException("C0200005", e);
            }
        } else {
            try {
                session = this.cryptoHandler.getSession();
            } catch (PKIException e) {
                throw new PNXCryptoException("C0200005", e);
            }
        }
        if ((this.digestAlg == null) || this.digestAlg.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        String alg = convertAlg(this.digestAlg.trim());
        // Parsing happens outside the try below, so bad certificate bytes surface as the declared
        // PKIException rather than as C0200016.
        X509Cert signCertx = new X509Cert(cert);
        boolean validate;
        try {
            validate = session.verifySign(new Mechanism(alg), signCertx.getPublicKey(), plain, signature);
            if (validate) {
                certEntry = new CertEntry();
                certEntry.setIssuer(signCertx.getIssuer());
                certEntry.setStringSerialNumber(signCertx.getStringSerialNumber());
                certEntry.setSubject(signCertx.getSubject());
                certEntry.setNotBefore(signCertx.getNotBefore());
                certEntry.setNotAfter(signCertx.getNotAfter());
            }
        } catch (PKIException e) {
            MLog.e("verifyByPubkey", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }
        if (!validate) {
            throw new PNXCryptoException("C0200016");
        }
        return validate;
    }

    /**
     * Same flow as verifyByPubkey, except that certificate parsing sits inside the try, so
     * malformed certificate bytes are reported as C0200016.
     */
    public boolean verifyByCert(byte[] plain, byte[] signature, byte[] cert) throws PNXCryptoException {
        if (plain == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (this.certPwd == null || this.certPwd.equals("")) {
            this.certPwd = "jitbks";
        }
        Session session = null;
        if (cryptoHandler instanceof HardHandler) {
            HardHandler signCert = (HardHandler) cryptoHandler;
            try {
                session = signCert.getSoftSession();
            } catch (PKIException e) {
                MLog.e("verifyByCert", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        } else {
            try {
                session = this.cryptoHandler.getSession();
            } catch (PKIException e) {
                MLog.e("verifyByCert", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        }
        if ((this.digestAlg == null) || this.digestAlg.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        String alg = convertAlg(this.digestAlg.trim());
        X509Cert signCertx;

        boolean validate;
        try {
            signCertx = new X509Cert(cert);
            validate = session.verifySign(new Mechanism(alg), signCertx.getPublicKey(), plain, signature);
            if (validate) {
                certEntry = new CertEntry();
                certEntry.setIssuer(signCertx.getIssuer());
                certEntry.setStringSerialNumber(signCertx.getStringSerialNumber());
                certEntry.setSubject(signCertx.getSubject());
                certEntry.setNotBefore(signCertx.getNotBefore());
                certEntry.setNotAfter(signCertx.getNotAfter());
            }
        } catch (PKIException e) {
            MLog.e("verifyByCert", "PKIException", e);
            throw new PNXCryptoException("C0200016", e);
        }
        if (!validate) {
            throw new PNXCryptoException("C0200016");
        }
        return validate;
    }

    public byte[] digest(DigestEnum alg, byte[] plain) throws PNXCryptoException {
        // The DigestEnum value supplies the mechanism name directly; digestAlg and convertAlg play
        // no part here.
        Mechanism mech = new Mechanism(alg.getDigest());
        Session session;
        if (cryptoHandler instanceof HardHandler) {
            HardHandler tmp = (HardHandler) cryptoHandler;
            try {
                session = tmp.getSoftSession();
            } catch (PKIException e) {
                MLog.e("digest", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        } else {
            try {
                session = this.cryptoHandler.getSession();
            } catch (PKIException e) {
                MLog.e("digest", "PKIException", e);
                throw new PNXCryptoException("C0200005", e);
            }
        }
        byte[] digest = null;
        try {
            digest = session.digest(mech, plain);
        } catch (PKIException e) {
            MLog.e("digest", "PKIException", e);
            // Digest failures are reported as C0200017, the same code convertAlg uses for an
            // unsupported algorithm.
            throw new PNXCryptoException("C0200017", e);
        }
        return digest;
    }

    /**
     * 转换签名算法格式
     *
     * @param digestAlg
     * @return String
     * @throws PNXCryptoException
     */
    private String convertAlg(String digestAlg) throws PNXCryptoException {
        String alg = "";
        // Matching ignores case: "Sm3" yields "SM3withSM2Encryption", and SHA1, SHA256 and MD5
        // yield the matching RSA mechanisms.
        if (digestAlg.equalsIgnoreCase("SHA1")) {
            alg = "SHA1withRSAEncryption";
        } else if (digestAlg.equalsIgnoreCase("SHA256")) {
            alg = "SHA256withRSAEncryption";
        } else if (digestAlg.equalsIgnoreCase("MD5")) {
            alg = "MD5withRSAEncryption";
        } else if (digestAlg.equalsIgnoreCase("SM3")) {
            alg = "SM3withSM2Encryption";
        } else {
            throw new PNXCryptoException("C0200017");
        }
        return alg;
    }

    /**
     * Returns null before the first successful verify; afterwards it holds the details from the
     * most recent success.
     */
    public CertEntry getCertEntry() {
        return certEntry;
    }

    /**
     * No validation happens here; the value is checked when a sign or verify call uses it.
     */
    public void setDigestAlg(String digestAlg) {
        this.digestAlg = digestAlg;
    }
}
