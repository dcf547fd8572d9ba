/*
 * Builds and opens PKCS#7 digital envelopes. The encrypt methods get recipient certificates from
 * the crypto handler by alias, from certificate files, or from raw certificate bytes. They then
 * generate a random content key and symmetric mechanism, pick a key-transport mechanism for each
 * certificate from its public key type, and pass all of it through a P7Param to genP7_Env or the
 * streaming genP7_Env_flow. The decrypt methods find the private key entry in a fixed fallback
 * order (double p12, double split file, p12, split file, then the handler's store) and parse the
 * envelope with PKCS7 or PKCS7Android. A handler must be set through setHandler or setCertHandler
 * before any method that uses cryptoHandler, and the inherited context and bind fields are passed
 * on to the file loaders and the handler.
 */
package cn.com.talvevo.mctk.crypto.manager;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.android.ida.util.pki.pkcs.PKCS7Android;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLib;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7recCertKey;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.HardHandler;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.handler.SoftHandler;
import cn.com.talvevo.mctk.crypto.pojo.Mechanism2Key;
import cn.com.talvevo.mctk.crypto.util.SysAlgEnum;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.List;

/**
 * 信封管理
 */
public class EnevlopeManager extends BaseManager {

    /**
     * Simple name of the runtime class, used as the log tag in several methods; a subclass logs
     * under its own name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * 密码运算内部逻辑处理handler接口
     */
    ICryptoHandler cryptoHandler = null;

    /**
     * 设置密码处理器
     *
     * @param cryptoHandler
     */
    public void setCertHandler(ICryptoHandler cryptoHandler) {
        // Both setters write the same field, so whichever of setCertHandler or setHandler runs
        // last decides the handler used by every later call.
        this.cryptoHandler = cryptoHandler;
    }

    /**
     * Same effect as setCertHandler.
     */
    public void setHandler(ICryptoHandler handler) {
        this.cryptoHandler = handler;
    }

    /**
     * 默认证书编码base64加密
     * @param textBase64 业务数据
     * @param certIDs 一个或多个证书名称
     * @param algorithm 对称算法 sm4 sm1 des3 DES3-CBC AES-128-ECB AES-256-ECB AES-128-CBC AES-256-CBC
     * @return 信封
     * @throws Exception
     */
    public byte[] encrypt(String textBase64, String[] certIDs,
                          String algorithm) throws Exception {
        // Checks run in this order: null data, then empty algorithm, then sm1 on a software
        // handler. Each throws its own PNXCryptoException code before any session or certificate
        // is touched.
        if (textBase64 == null) {
            throw new PNXCryptoException("C0200013");
        }

        if (algorithm == null || algorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        }

        // The sm1 test ignores case here, so "SM1" is also rejected when the handler is a
        // SoftHandler.
        if (cryptoHandler instanceof SoftHandler
                && algorithm.equalsIgnoreCase("sm1")) {
            throw new PNXCryptoException("C0200017");
        }

        // certIDs must not be null because its length sizes this array; the lookup below replaces
        // the array with its own result.
        KeyEntry[] keyEntrys = new KeyEntry[certIDs.length];
        //获取session
        Session session = cryptoHandler.getSession();
        // For sm4 or sm1 with a software handler, SM2 double certificates are read from files by
        // CertFileUtil. Every other case asks the handler through getDoubleKeyEntrys. Any lookup
        // exception is logged and turned into one PNXCryptoException, so the original cause
        // appears only in the log.
        try {
            //获取公钥证书
            if (algorithm.equalsIgnoreCase("sm4")
                    || algorithm.equalsIgnoreCase("sm1")) {
                if (cryptoHandler instanceof HardHandler) {
                    keyEntrys = this.getDoubleKeyEntrys(certIDs);
                } else {
                    keyEntrys = CertFileUtil.getDoubleSm2CertEntrys(certIDs);
                }

            } else {
                keyEntrys = this.getDoubleKeyEntrys(certIDs);
            }
        } catch (Exception e) {
            MLog.e("encrypt", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        // A null or empty lookup result stops here; an empty certIDs array also ends at this
        // check.
        if (keyEntrys == null || keyEntrys.length == 0) {
            throw new PNXCryptoException("C0200004");
        }

        //获取证书
        X509Cert[] x509Cert = this.getX509Cers(keyEntrys);

        // The PKCS7 object is bound to the handler's session, so the key wrapping for each
        // recipient runs through that session.
        PKCS7 pkcs = new PKCS7(session);

        JKey key = null;
        //设置对称密钥算法
        Mechanism mech = null;
        // sm4 and sm1 must match exactly in case here, while the named AES and DES3 modes match in
        // any case. Any other value, including "des3", falls to the final DESede ECB branch.
        if (algorithm.equals("sm4")) {// 随机生成SM4密钥
            // The SM4 content key comes from a separate JSOFT_LIB software session rather than the
            // handler session, so this branch behaves the same on soft and hard handlers.
            Session session1 = JCrypto.getInstance().openSession("JSOFT_LIB",
                    null);
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            mech = new Mechanism("SM4_ECB");// SM4 ECB
        } else if (algorithm.equals("sm1")) {
            // The SCB2 key is made on the handler session; the check above has already excluded
            // software handlers from reaching this branch.
            key = session.generateKey(new Mechanism("SCB2"), 16);// SCB2密钥产生
            mech = new Mechanism("SCB2_ECB");// SCB2 ECB
        } else if (algorithm.equalsIgnoreCase("AES-128-ECB")) {
            key = session.generateKey(new Mechanism("AES"), 16);
            MLog.i(TAG, "AES-128-ECB keytype:" + key.getKeyType());
            // ECB needs no IV, so the mechanism is built directly instead of going through
            // handleSymmetricsAlgorithm.
            mech = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (algorithm.equalsIgnoreCase("AES-256-ECB")) {
            key = session.generateKey(new Mechanism("AES"), 32);
            mech = new Mechanism("AES/ECB/PKCS7Padding");
            MLog.i(TAG, "AES-256-ECB keytype:" + key.getKeyType());
        } else if (algorithm.equalsIgnoreCase("AES-128-CBC")) {
            key = session.generateKey(new Mechanism("AES"), 16);
            // handleSymmetricsAlgorithm attaches a fresh random 16-byte CBC IV for AES-128-CBC, so
            // every envelope gets its own IV.
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "AES/CBC/PKCS7Padding");
            MLog.i(TAG, "AES-128-CBC keytype:" + key.getKeyType());
        } else if (algorithm.equalsIgnoreCase("AES-256-CBC")) {
            key = session.generateKey(new Mechanism("AES"), 32);
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "AES/CBC/PKCS7Padding");
            MLog.i(TAG, "AES-256-CBC keytype:" + key.getKeyType());
        } else if (algorithm.equalsIgnoreCase("DES3-CBC")) {
            // The DESede key is 24 bytes, and handleSymmetricsAlgorithm gives DES3-CBC an 8-byte
            // IV, which is the DES block size, instead of the 16 bytes used for AES.
            key = session.generateKey(new Mechanism("DESede"), 24);
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "DESede/CBC/PKCS7Padding");
            MLog.i(TAG, "DES3-CBC keytype:" + key.getKeyType());
        } else {
            // handleSymmetricsKey builds a raw random key as a DESede JKey without using the
            // session: 24 bytes for "des3", 16 bytes for other names. handleSymmetricsAlgorithm
            // adds no IV for these names, so "des3" gives a 24-byte key with
            // DESede/ECB/PKCS7Padding.
            key = this.handleSymmetricsKey(algorithm, "DESede");
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "DESede/ECB/PKCS7Padding");
        }
        //判断证书算法是RSA还是SM2,配置非对称算法
        Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);

        // The envelope parameters hold the content key, the content mechanism, and the recipient
        // certificates with one key-transport mechanism each, matched by array index.
        P7Param p7EncParam = new P7Param();

        // Only the first recipient is logged; the empty check above guarantees index 0 exists.
        MLog.i(TAG, "x509Cert：" + x509Cert[0].getSubject() + "," + x509Cert[0].getStringSerialNumber());
        p7EncParam.SetEnvParam(key, mech, x509Cert, envAlgs);
        // The input arrives as Base64 text and is decoded to raw bytes before enveloping; the
        // envelope bytes from genP7_Env are returned unchanged.
        byte[] signcnt = pkcs.genP7_Env(Base64.decode(textBase64), p7EncParam);
        return signcnt;
    }

    /**
     * Streams plaintext from inputStream into an envelope written to outputStream and returns the
     * long reported by genP7_Env_flow. Recipients are parsed from raw certificate bytes. Every
     * Throwable inside the method is logged and turned into one PNXCryptoException.
     */
    public long flowEncrypt(InputStream inputStream, List<byte[]> certByteList, SysAlgEnum sae, OutputStream outputStream) throws PNXCryptoException {
        try {
            //获取session
            Session session = cryptoHandler.getSession();
            //获取证书
            X509Cert[] x509Cert = this.getX509CersByPubkey(certByteList);
            // The streaming PKCS7Android object switches to SM envelope mode based only on the
            // first certificate's key type, so a mixed recipient list follows whatever type comes
            // first.
            PKCS7Android pkcs7 = new PKCS7Android(session);
            if (x509Cert[0].getPublicKey().getKeyType().equals("SM2_Public")) {
                MLog.i(TAG, "flowEncrypt setIsSMP7");
                pkcs7.setIsSMP7(true);
            }
            // All content keys in this method come from the JSOFT_LIB software session, whatever
            // type of handler is set.
            JCrypto m_jcrypto = JCrypto.getInstance();

            //设置对称密钥算法
            Mechanism mech = null;
            // key and mech stay null unless sae matches one of the four branch groups below.
            JKey key = null;
            Session session1 = m_jcrypto.openSession("JSOFT_LIB",
                    null);
            //设置对称密钥算法
            if (sae == SysAlgEnum.SM4_ECB) {
                key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
                mech = new Mechanism("SM4_ECB");// SM4 ECB;
            } else if (sae == SysAlgEnum.SM4_CBC) {
                // Each call draws a fresh random 16-byte IV, matching the SM4 block size, and
                // getMech wraps it in a CBCParam on the mechanism.
                key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
                SecureRandom sr = new SecureRandom();
                byte[] iv = new byte[16];
                sr.nextBytes(iv);
                mech = this.getMech("SM4_CBC", iv);// SM4 CBC;
            } else if (sae == SysAlgEnum.AES128ECB || sae == SysAlgEnum.AES192ECB || sae == SysAlgEnum.AES256ECB) {
                // getKeyLen maps the enum to a bit size, for example AES192ECB to 192, and that
                // number is passed to generateKey.
                Mechanism keyMech = new Mechanism("AES");
                try {
                    key = session1.generateKey(keyMech, getKeyLen(sae));
                } catch (PKIException e) {
                    e.printStackTrace();
                }
                // The generated AES key is relabelled with the key type "SYMMETRY" before it is
                // placed in the envelope parameters.
                key.setKeyType("SYMMETRY");
                mech = new Mechanism("AES/ECB/PKCS7Padding");
            } else if (sae == SysAlgEnum.AES128CBC || sae == SysAlgEnum.AES192CBC || sae == SysAlgEnum.AES256CBC) {
                // The CBC group uses the same AES key generation as the ECB group, then adds a
                // random IV.
                Mechanism keyMech = new Mechanism("AES");
                try {
                    key = session1.generateKey(keyMech, getKeyLen(sae));
                } catch (PKIException e) {
                    MLog.e("flowEncrypt", "PKIException", e);
                }
                key.setKeyType("SYMMETRY");
                // The AES CBC IV is 16 bytes, the AES block size, whatever the key length.
                SecureRandom sr = new SecureRandom();
                byte[] iv = new byte[16];
                sr.nextBytes(iv);
                mech = this.getMech("AES/CBC/PKCS7Padding", iv);
            }
            //判断证书算法是RSA还是SM2,配置非对称算法
            Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);

            P7Param p7EncParam = new P7Param();
            p7EncParam.SetEnvParam(key, mech, x509Cert, envAlgs);
            // The streaming call both reads the input and writes the output, so the caller keeps
            // ownership of both streams and must close them.
            return pkcs7.genP7_Env_flow(p7EncParam, inputStream, outputStream);
        } catch (Throwable e) {
            MLog.e(TAG, "flowEncrypt", e);
            throw new PNXCryptoException("C0200029");
        }
    }

    /**
     * 使用证书编码base64加密
     * @param textBase64 业务数据
     * @param certIDs 一个或多个证书名称
     * @param algorithm 对称算法 sm4 sm1 des3，其余按DESede ECB处理
     * @return
     * @throws Exception
     */
    public byte[] encryptByCert(String textBase64, String[] certIDs,
                                String algorithm) throws Exception {
        // Same checks and order as encrypt, but the sm1 rejection below compares case-sensitively.
        if (textBase64 == null) {
            throw new PNXCryptoException("C0200013");
        }

        if (algorithm == null || algorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        }

        // Only the exact string "sm1" is rejected on a software handler here.
        if (cryptoHandler instanceof SoftHandler
                && algorithm.equals("sm1")) {
            throw new PNXCryptoException("C0200017");
        }

        //获取session
        Session session = cryptoHandler.getSession();
        //获取证书
        X509Cert[] x509Cert = this.getX509Cers(this.getDoubleKeyEntrys(certIDs));
        // Certificates come only from getDoubleKeyEntrys through the handler, with no file-based
        // path and no check for an empty result.
        PKCS7 pkcs = new PKCS7(session);
        JKey key = null;
        Mechanism mech = null;
        // Only three branches exist here: sm4 and sm1 in any case, and everything else. The AES
        // and DES3-CBC names used by encrypt all land in the DESede branch.
        if (algorithm.equalsIgnoreCase("sm4")) {// 随机生成SM4密钥
            Session session1 = JCrypto.getInstance().openSession("JSOFT_LIB",
                    null);
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            mech = new Mechanism("SM4_ECB");// SM4 ECB
        } else if (algorithm.equalsIgnoreCase("sm1")) {
            key = session.generateKey(new Mechanism("SCB2"), 16);
            mech = new Mechanism("SCB2_ECB");
        } else {
            // The key length depends on the name passed in: 24 bytes for "des3" or "DES3-CBC", 16
            // bytes otherwise.
            key = this.handleSymmetricsKey(algorithm, "DESede");
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "DESede/ECB/PKCS7Padding");
        }
        //判断证书算法是RSA还是SM2,配置非对称算法
        Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);
        P7Param param = new P7Param();
        param.SetEnvParam(key, mech, x509Cert, envAlgs);
        // Like encrypt, the data is Base64-decoded before enveloping.
        byte[] signcnt = pkcs.genP7_Env(Base64.decode(textBase64), param);
        return signcnt;
    }

    /**
     * 签名加密
     * @param signCertkey
     * @param certPwd (可空)
     * @param encCertByteList
     * @param algorithm
     * @param certChain (可空)
     * @param encAlgorithm
     * @param message
     * @return
     * @throws Exception
     */
    public byte[] signAndEncP7(String signCertkey,
                               String certPwd, List<byte[]> encCertByteList,
                               String algorithm, String certChain,
                               String encAlgorithm, byte[] message) throws Exception {
        // The message must not be null and encAlgorithm must be non-empty; sm1 is refused on a
        // software handler.
        if (message == null) {
            throw new PNXCryptoException("C0200013");
        }
        if (encAlgorithm == null || encAlgorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        if(cryptoHandler instanceof SoftHandler && encAlgorithm.equals("sm1")){
            throw new PNXCryptoException("C0200017");
        }
        Session session = cryptoHandler.getSession();
        // Recipients for the encryption part come from raw certificate bytes; the signer comes
        // from signCertkey further down.
        X509Cert[] x509Cert = this.getX509CersByPubkey(encCertByteList);

        PKCS7 pkcs = new PKCS7(session);

        // 保护公钥证书加密算法
        JKey key = null;
        Mechanism encAlg = null;

        // Same symmetric table as encrypt but without the AES-256 entries, and sm4 and sm1 must
        // match exactly in case.
        if (encAlgorithm.equals("sm4")) {
            Session session1 = JCrypto.getInstance().openSession("JSOFT_LIB",
                    null);
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            encAlg = new Mechanism("SM4_ECB");// SM4 ECB
        } else if (encAlgorithm.equals("sm1")) {
            key = session.generateKey(new Mechanism("SCB2"), 16);
            encAlg = new Mechanism("SCB2_ECB");
        } else if (encAlgorithm.equalsIgnoreCase("AES-128-ECB")) {
            key = session.generateKey(new Mechanism("AES"), 16);
            encAlg = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (encAlgorithm.equalsIgnoreCase("AES-128-CBC")) {
            key = session.generateKey(new Mechanism("AES"), 16);
            encAlg = this.handleSymmetricsAlgorithm(encAlgorithm,
                    "AES/CBC/PKCS7Padding");
        } else if (encAlgorithm.equalsIgnoreCase("DES3-CBC")) {
            key = session.generateKey(new Mechanism("DESede"), 24);
            encAlg = this.handleSymmetricsAlgorithm(encAlgorithm,
                    "DESede/CBC/PKCS7Padding");
        } else {
            key = this.handleSymmetricsKey(encAlgorithm, "DESede");
            encAlg = this.handleSymmetricsAlgorithm(encAlgorithm,
                    "DESede/ECB/PKCS7Padding");
        }
        //判断证书算法是RSA还是SM2,配置非对称算法
        Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);

        // Logs the first recipient only; a zero-length encCertByteList makes this index fail.
        MLog
                .i("signAndEncP7", "x509Cert：" + x509Cert[0].getSubject() + "," + x509Cert[0].getStringSerialNumber());

        //产生签名证书
        KeyEntry siginEntry = null;
        try {
            // A null or empty certPwd is replaced with a fixed default password before the signing
            // key is loaded.
            if (certPwd == null || certPwd.equals("")) {
                certPwd = "jitbks";
            }

            // The signing key is looked up in this order: a "<signCertkey>.p12" file, then SM2
            // split files for that name, then the handler's key store. Any failure is logged and
            // turned into one PNXCryptoException.
            String fileName = CertFileUtil.buildFilePathByChdir(signCertkey,
                    ".p12");
            if (CertFileUtil.isFileExist(fileName)) {
                siginEntry = CertFileUtil.loadSM2KeyEntry(certPwd, fileName,
                        context, bind);
            } else if (CertFileUtil.isSm2SplitFileExists(signCertkey)) {
                siginEntry = CertFileUtil.loadSM2SplitFile(signCertkey,
                        certPwd, context, bind);
            } else {
                siginEntry = cryptoHandler.getKeyEntry(signCertkey, certPwd);
            }

        } catch (Exception e) {
            MLog.e("signAndEncP7", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }

        if (signCertkey == null || signCertkey.equals("")) {
            throw new PNXCryptoException("C0200004");
        }

        //设置证书链
        X509Cert[] x509Certs = new X509Cert[]{siginEntry.getCert()};
        // A single signer: one P7Param and a certificate chain made of the signer's own
        // certificate.
        P7Param[] signParam = new P7Param[]{new P7Param()};
        if (algorithm == null || algorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        // The digest name is trimmed and mapped by convertAlg. For example, "sha256" becomes
        // SHA256withRSAEncryption and "SM3" becomes SM3withSM2Encryption; any other name throws.
        algorithm = algorithm.trim();
        algorithm = this.convertAlg(algorithm);
        // Only the SM3/SM2 signature switches the PKCS7 object into SM mode.
        if (algorithm.equals("SM3withSM2Encryption")) {
            pkcs.setIsSMP7(true);
        }
        Mechanism sigAlg = new Mechanism(algorithm);

        // No CRLs or extra parameters are passed into the signing setup.
        cn.com.talvevo.ida.util.pki.crl.X509CRL[] signAlgs = null;
        cn.com.talvevo.ida.util.pki.asn1.DERObject[] params = null;
        // Both setters fill the same P7Param. SetSignEnvParam adds the content key, content
        // mechanism and recipients, but only envAlgs[0], so every recipient uses the first
        // certificate's key-transport mechanism.
        signParam[0].SetSignParam(siginEntry.getKey(), sigAlg, x509Certs,
                signAlgs, null, params);
        signParam[0].SetSignEnvParam(siginEntry.getKey(), sigAlg, x509Cert,
                signAlgs, params, null, key, encAlg, envAlgs[0], x509Certs);

        // Signs and envelops the message in one structure and returns its bytes.
        return pkcs.genP7_SignEnv(message, signParam);
    }

    /**
     * Matches in any case. Four digest names are accepted and map to RSA or SM2 signature
     * mechanism names; anything else throws PNXCryptoException.
     */
    private String convertAlg(String algorithm) throws PNXCryptoException {
        String algR = null;
        if (algorithm.equalsIgnoreCase("SHA1")) {
            algR = "SHA1withRSAEncryption";
        } else if (algorithm.equalsIgnoreCase("SHA256")) {
            algR = "SHA256withRSAEncryption";
        } else if (algorithm.equalsIgnoreCase("MD5")) {
            algR = "MD5withRSAEncryption";
        } else if (algorithm.equalsIgnoreCase("SM3")) {
            algR = "SM3withSM2Encryption";
        } else {
            throw new PNXCryptoException("C0200017");
        }
        return algR;
    }

    /**
     * 使用公钥数据加密
     * @param data
     * @param certByteList 一个或多个证书base64编码数据
     * @param algorithm 对称算法 SM4-ECB sm1 DES3-CBC AES-128-ECB AES-128-CBC
     * @return
     * @throws Exception
     */
    public byte[] encryptByPubkey(byte[] data, List<byte[]> certByteList,
                                  String algorithm) throws Exception {
        // Same checks and order as encrypt; the sm1 rejection compares case-sensitively.
        if (data == null) {
            throw new PNXCryptoException("C0200013");
        }

        if (algorithm == null || algorithm.equals("")) {
            throw new PNXCryptoException("C0200014");
        }

        if (cryptoHandler instanceof SoftHandler
                && algorithm.equals("sm1")) {
            throw new PNXCryptoException("C0200017");
        }

        //获取session
        Session session = cryptoHandler.getSession();
        //获取证书
        X509Cert[] x509Cert = this.getX509CersByPubkey(certByteList);
        PKCS7 pkcs = new PKCS7(session);
        JKey key = null;
        Mechanism mech = null;
        // The SM4 name here is "SM4-ECB" in exact case; "sm4", which encrypt accepts, reaches the
        // DESede fallback in this method.
        if (algorithm.equals("SM4-ECB")) {// 随机生成SM4密钥
            Session session1 = JCrypto.getInstance().openSession("JSOFT_LIB",
                    null);
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            mech = new Mechanism("SM4_ECB");// SM4 ECB
        } else if (algorithm.equals("sm1")) {
            key = session.generateKey(new Mechanism("SCB2"), 16);
            mech = new Mechanism("SCB2_ECB");
        } else if (algorithm.equalsIgnoreCase("AES-128-ECB")) {
            // AES keys in this method come from the handler session, unlike SM4, which uses a
            // separate software session.
            key = session.generateKey(new Mechanism("AES"), 16);
            mech = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (algorithm.equalsIgnoreCase("AES-128-CBC")) {
            key = session.generateKey(new Mechanism("AES"), 16);
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "AES/CBC/PKCS7Padding");
        } else if (algorithm.equalsIgnoreCase("DES3-CBC")) {
            key = session.generateKey(new Mechanism("DESede"), 24);
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "DESede/CBC/PKCS7Padding");
        } else {
            // Unmatched names get a raw random DESede key from handleSymmetricsKey and an ECB
            // mechanism.
            key = this.handleSymmetricsKey(algorithm, "DESede");
            mech = this.handleSymmetricsAlgorithm(algorithm,
                    "DESede/ECB/PKCS7Padding");
        }
        //判断证书算法是RSA还是SM2,配置非对称算法
        Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);
        P7Param p7EncParam = new P7Param();
        MLog.i("encryptByPubkey",
                "x509Cert：" + x509Cert[0].getSubject() + "," + x509Cert[0].getStringSerialNumber());
        p7EncParam.SetEnvParam(key, mech, x509Cert, envAlgs);
        // Unlike encrypt, data is enveloped as given with no Base64 step.
        byte[] signcnt = pkcs.genP7_Env(data, p7EncParam);
        return signcnt;
    }

    /**
     * In-memory version of flowEncrypt's algorithm table. Instead of bare bytes it returns a
     * Mechanism2Key holding the content mechanism (with its IV), the generated content key and the
     * envelope bytes, so the caller can reuse the key. The PKCS7 object here is never switched to
     * SM mode.
     */
    public Mechanism2Key inEnvlope(byte[] message, List<byte[]> certByteList,
                                   SysAlgEnum sae) throws Exception {
        if (message == null) {
            throw new PNXCryptoException("C0200013");
        }
        Session session = cryptoHandler.getSession();
        X509Cert[] x509Cert = this.getX509CersByPubkey(certByteList);
        PKCS7 pkcs = new PKCS7(session);
        JCrypto m_jcrypto = JCrypto.getInstance();


        //设置对称密钥算法
        Mechanism mech = null;
        JKey key = null;
        // All content keys in this method come from the JSOFT_LIB software session.
        Session session1 = m_jcrypto.openSession("JSOFT_LIB",
                null);
        //设置对称密钥算法
        if (sae == SysAlgEnum.SM4_ECB) {
            // A sae outside the listed groups leaves key and mech null when they reach
            // SetEnvParam.
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            mech = new Mechanism("SM4_ECB");// SM4 ECB;
        } else if (sae == SysAlgEnum.SM4_CBC) {
            key = session1.generateKey(new Mechanism("SM4"), 16);// SM4密钥产生
            SecureRandom sr = new SecureRandom();
            // Each CBC call draws a fresh 16-byte IV, and the mechanism returned in the result
            // carries it.
            byte[] iv = new byte[16];
            sr.nextBytes(iv);
            mech = this.getMech("SM4_CBC", iv);// SM4 CBC;
        } else if (sae == SysAlgEnum.AES128ECB || sae == SysAlgEnum.AES192ECB || sae == SysAlgEnum.AES256ECB) {
            Mechanism keyMech = new Mechanism("AES");
            try {
                // For AES the key length comes from getKeyLen, for example AES256CBC gives 256.
                key = session1.generateKey(keyMech, getKeyLen(sae));
            } catch (PKIException e) {
                e.printStackTrace();
            }
            key.setKeyType("SYMMETRY");
            mech = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (sae == SysAlgEnum.AES128CBC || sae == SysAlgEnum.AES192CBC || sae == SysAlgEnum.AES256CBC) {
            Mechanism keyMech = new Mechanism("AES");
            try {
                key = session1.generateKey(keyMech, getKeyLen(sae));
            } catch (PKIException e) {
                MLog.e("flowEncrypt", "PKIException", e);
            }
            key.setKeyType("SYMMETRY");
            SecureRandom sr = new SecureRandom();
            byte[] iv = new byte[16];
            sr.nextBytes(iv);
            mech = this.getMech("AES/CBC/PKCS7Padding", iv);
        }
        //判断证书算法是RSA还是SM2,配置非对称算法
        Mechanism[] envAlgs = this.handleAsymmetricAlgorithm(x509Cert);

        P7Param p7EncParam = new P7Param();
        MLog.i("encryptByPubkey",
                "x509Cert：" + x509Cert[0].getSubject() + "," + x509Cert[0].getStringSerialNumber());
        p7EncParam.SetEnvParam(key, mech, x509Cert, envAlgs);
        // The envelope bytes are stored in the result next to the mechanism and key that produced
        // them.
        byte[] signcnt = pkcs.genP7_Env(message, p7EncParam);
        Mechanism2Key m2k = new Mechanism2Key();
        m2k.setMech(mech);
        m2k.setjKey(key);
        m2k.setEnevlopeData(signcnt);

        return m2k;
    }

    /**
     * 使用公钥数据加密
     *
     * @param data
     * @param tspCertData
     * @return
     * @throws Exception
     */
    public byte[] encryptByTSP(byte[] data, byte[] tspCertData)
            throws Exception {
        // This is plain RSA PKCS#1 v1.5 encryption with the certificate's public key, not a PKCS#7
        // envelope. The input must fit one RSA block: a 2048-bit key (256 bytes) allows at most
        // 256 − 11 = 245 bytes. tspCertData must be a certificate with an RSA key.
        if (data == null) {
            throw new PNXCryptoException("C0200013");
        }
        JCrypto jcrypto = JCrypto.getInstance();
        // JCrypto is initialized for JSOFT_LIB on every call before the session is opened.
        jcrypto.initialize("JSOFT_LIB", null);
        Session session = jcrypto.openSession("JSOFT_LIB");
        X509Cert x509 = new X509Cert(tspCertData);
        byte[] encdata = session.encrypt(new Mechanism(
                        "RSA/ECB/PKCS1PADDING"), x509.getPublicKey(),
                data);
        return encdata;
    }

    /**
     * 私钥解密
     *
     * @param message
     * @param keyName
     * @param keyPassWord
     * @return
     * @throws Exception
     */
    @SuppressWarnings("deprecation")
    public byte[] decryptWithPrivKey(byte[] message, String keyName,
                                     String keyPassWord) throws Exception {
        // The decryption key is looked up in this order: "<keyName>.doublep12", double split files
        // with ".doublejit", "<keyName>.p12", plain split files, then the handler. The first
        // source that exists is used; a p12 load error is rethrown rather than falling through.
        String fileName = CertFileUtil.buildFilePathByChdir(keyName,
                ".doublep12");
        KeyEntry signKeyEntry = null;
        if (CertFileUtil.isFileExist(fileName)) { // 如果双证书存在
            try {
                signKeyEntry = CertFileUtil.loadSM2KeyEntry(keyPassWord,
                        fileName, context, bind);
            } catch (PNXClientException e) {
                // A PNXClientException from the double p12 load is logged and rethrown as is, so
                // the other sources are not tried.
                MLog.e("EnevloperException", "first  Envcert get error is pwd exception", e);
                throw e;
            }
        } else if (CertFileUtil.isSm2SplitFileExists(keyName, ".doublejit")) {
            signKeyEntry = CertFileUtil.loadSM2SplitFile(keyName, keyPassWord,
                    context, bind, ".doublejit");
        } else {
            fileName = CertFileUtil.buildFilePathByChdir(keyName, ".p12");
            if (CertFileUtil.isFileExist(fileName)) {
                try {
                    signKeyEntry = CertFileUtil.loadSM2KeyEntry(keyPassWord,
                            fileName, context, bind);
                } catch (PNXClientException e) {
                    MLog.e("decryptWithPrivKey", "first cet get error is pwd exception", e);
                    e.printStackTrace();
                    throw e;
                }
            } else if (CertFileUtil.isSm2SplitFileExists(keyName)) {
                signKeyEntry = CertFileUtil.loadSM2SplitFile(keyName,
                        keyPassWord, context, bind);
            } else {
                boolean firstCertGetError = false;
                // The handler receives bind and context before its own store is searched; the
                // file-based paths above pass them to CertFileUtil directly.
                cryptoHandler.setBind(bind);
                cryptoHandler.setContext(context);

                try {
                    // 证书也做兼容 软证书特有，不需要兼容硬证书
                    if (cryptoHandler instanceof SoftHandler) {
                        // A software handler loads the private entry stored under keyName plus
                        // "_dle". If that throws, the flag below makes the plain keyName entry the
                        // fallback.
                        String dleName = keyName + "_dle";
                        signKeyEntry = cryptoHandler.getKeyEntry(dleName,
                                keyPassWord);
                    } else {
                        // A hard handler gets the password first, then is asked for the encryption
                        // key entry. A null result or an exception sends it to getKeyEntry with
                        // the plain keyName.
                        cryptoHandler.setPrivateKeyPassWord(keyPassWord);
                        signKeyEntry = cryptoHandler
                                .getPublicEncKeyEntry(keyName);
                        if (signKeyEntry == null) {
                            firstCertGetError = true;
                        }
                    }

                } catch (Exception e) {
                    MLog.e(TAG, "Exception", e);
                    firstCertGetError = true;
                }
                if (firstCertGetError) {
                    signKeyEntry = cryptoHandler.getKeyEntry(keyName,
                            keyPassWord);
                }
            }
        }
        // The session must be a JExtCardLib; any other session type causes a ClassCastException
        // here.
        JExtCardLib session = (JExtCardLib) cryptoHandler.getSession();

        // The message is decrypted directly as an RSA PKCS#1 block with the private key, not
        // parsed as an envelope.
        Mechanism mech = new Mechanism("RSA/ECB/PKCS1PADDING");
        Mechanism mech1 = new Mechanism("RSA");
        return session.decrypt(mech, signKeyEntry.getKey(), message, mech1);
    }

    /**
     * 获取pkcs7
     *
     * @param message
     * @return
     * @throws Exception
     */
    public PKCS7 decEnvelopP7(byte[] message) throws Exception {
        // Parses an envelope with the handler's session; the result is null if parsing fails.
        return this.loadP7(message, cryptoHandler.getSession());
    }

    /**
     * Android counterpart of decEnvelopP7, also null when parsing fails.
     */
    public PKCS7Android decEnvelopP7Android(byte[] message) throws Exception {
        return this.loadP7Android(message, cryptoHandler.getSession());
    }

    /**
     * 加载pkcs7，失败时返回null
     *
     * @param signCnt
     * @param session
     * @return
     * @throws Exception
     */
    public PKCS7 loadP7(byte[] signCnt, Session session) throws Exception {
        // Every failure during load, including Errors caught as Throwable, is logged and gives
        // null, so callers have to check the result.
        PKCS7 pkcs = new PKCS7(session);
        try {
            pkcs.load(signCnt);
        } catch (PKIException e) {
            e.printStackTrace();
            MLog.e("loadP7", "PKIException", e);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("loadP7", "Exception", e);
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
            MLog.e("loadP7", "Throwable", t);
            return null;
        }
        return pkcs;
    }

    public PKCS7Android loadP7Android(byte[] signCnt, Session session) throws Exception {

        // Same as loadP7 but builds a PKCS7Android, with the same null-on-failure behaviour.
        PKCS7Android pkcs7Android = new PKCS7Android(session);

        try {
            pkcs7Android.load(signCnt);
        } catch (PKIException e) {
            e.printStackTrace();
            MLog.e("loadP7", "PKIException", e);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("loadP7", "Exception", e);
            return null;
        } catch (Throwable t) {
            t.printStackTrace();
            MLog.e("loadP7", "Throwable", t);
            return null;
        }
        return pkcs7Android;
    }

    /**
     * 信封解密
     *
     * @param p7
     * @param encKey
     * @param encCert
     * @return
     * @throws Exception
     */
    public byte[] envelopDec(PKCS7 p7, JKey encKey, X509Cert encCert)
            throws Exception {
        // Wraps the single key and certificate into the recipient array and passes a null extra
        // parameter; with a PKCS7 object, failures come back as null.
        p7recCertKey[] keys = new p7recCertKey[]{new p7recCertKey(
                encKey, encCert)};
        return this.verifyP7Env(p7, keys, null);
    }

    /**
     * Same wrapping for PKCS7Android; failures here are thrown, not returned as null.
     */
    public byte[] envelopDec(PKCS7Android p7, JKey encKey, X509Cert encCert)
            throws Exception {
        p7recCertKey[] keys = new p7recCertKey[]{new p7recCertKey(
                encKey, encCert)};
        return this.verifyP7Env(p7, keys, null);
    }

    /**
     * Like the three-argument form, but also fills m2k with the plaintext and the content
     * mechanism.
     */
    public byte[] envelopDec(PKCS7 p7, JKey encKey, X509Cert encCert, Mechanism2Key m2k)
            throws Exception {
        p7recCertKey[] keys = new p7recCertKey[]{new p7recCertKey(
                encKey, encCert)};
        return this.verifyP7Env(p7, keys, null,m2k);
    }

    /**
     * PKCS7Android form of the m2k variant; errors are thrown.
     */
    public byte[] envelopDec(PKCS7Android p7, JKey encKey, X509Cert encCert, Mechanism2Key m2k)
            throws Exception {
        p7recCertKey[] keys = new p7recCertKey[]{new p7recCertKey(
                encKey, encCert)};
        return this.verifyP7Env(p7, keys, null,m2k);
    }

    /**
     * 解密
     *
     * @param p7
     * @param keys
     * @param param
     * @return
     * @throws Exception
     */
    public byte[] verifyP7Env(PKCS7 p7, p7recCertKey[] keys, Object param)
            throws Exception {
        // For a PKCS7 object every exception is swallowed and null is returned, unlike the
        // PKCS7Android overload, which rethrows.
        try {
            byte[] data = p7.verifyP7Env(keys, param);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The PKCS7Android form logs the failure and wraps it in a new Exception that keeps the cause.
     */
    public byte[] verifyP7Env(PKCS7Android p7, p7recCertKey[] keys, Object param)
            throws Exception {
        try {
            byte[] data = p7.verifyP7Env(keys, param);
            return data;
        } catch (Exception e) {
            MLog.e("verifyP7Env", "Exception", e);
            throw new Exception("verifyP7Env　error",e);
        }
    }

    /**
     * After decrypting, this stores the plaintext in m2k and reads the content mechanism from the
     * envelope. It forces padding on and copies in the caller's param only when the envelope
     * mechanism has none. The return value is the same plaintext that was stored in m2k.
     */
    public byte[] verifyP7Env(PKCS7 p7, p7recCertKey[] keys, Object param,Mechanism2Key m2k)
            throws Exception {
        try {
            byte[] data = p7.verifyP7Env(keys, param);
            m2k.setEnevlopeData(data);
            Mechanism mech = p7.GetP7Cnt().GetEncMech();
            mech.setPad(true);
            if ((mech.getParam() == null) && (param != null))
                mech.setParam(param);
            m2k.setMech(mech);
            return m2k.getEnevlopeData();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps as the PKCS7 m2k overload, but failures are logged and rethrown wrapped instead
     * of giving null.
     */
    public byte[] verifyP7Env(PKCS7Android p7, p7recCertKey[] keys, Object param,Mechanism2Key m2k)
            throws Exception {
        try {
            byte[] data = p7.verifyP7Env(keys, param);
            m2k.setEnevlopeData(data);
            Mechanism mech = p7.GetP7Cnt().GetEncMech();
            mech.setPad(true);
            if ((mech.getParam() == null) && (param != null))
                mech.setParam(param);
            m2k.setMech(mech);
            return m2k.getEnevlopeData();
        } catch (Exception e) {
            MLog.e("verifyP7Env", "Exception", e);
            throw new Exception("verifyP7Env　error",e);
        }
    }

    /**
     * 解密参数
     *
     * @param p7
     * @return
     * @throws Exception
     */
    public P7Param p7Params(PKCS7 p7) throws Exception {
        // Returns the parsed envelope content parameters, or null if the library throws
        // PKIException.
        try {
            return p7.GetP7Cnt();
        } catch (PKIException e) {
            return null;
        }
    }

    /**
     * 公钥的密钥类型
     * <p>
     * RSA_1024、RSA_2048、SM2
     *
     * @param xCert
     * @return
     * @throws Exception
     */
    @SuppressWarnings("unused")
    private String parserState(X509Cert xCert) throws Exception {
        // Maps the public key to a label: RSA keys of 1024 or 2048 bits become "RSA_1024" or
        // "RSA_2048", and other RSA sizes give null. SM2 keys give "SM2"; any other key type gives
        // null.
        String state = null;
        JKey param = this.getPublicKey(xCert);
        String algType = param.getKeyType();
        if (algType.equals("RSA_Public")) {
            int len = this.getKeyLength(xCert);
            if (len == 1024)
                state = "RSA_1024";
            if (len == 2048)
                state = "RSA_2048";
        }

        if (algType.equals("SM2_Public")) {
            state = "SM2";
        }
        return state;
    }

    /**
     * 公钥证书长度
     *
     * @param cert
     * @return
     * @throws Exception
     */
    public int getKeyLength(X509Cert cert) throws Exception {
        // Key length as reported by Parser; a PKIException gives 0 instead of propagating.
        try {
            return Parser.getKeyLength(cert.getPublicKey());
        } catch (PKIException e) {
            return 0;
        }
    }

    /**
     * 构造公钥证书
     *
     * @param encKeys
     * @return
     */
    private X509Cert[] getX509Cers(KeyEntry[] encKeys) {
        // One certificate per key entry, keeping the index order, so envelope recipients follow
        // the order of the names.
        X509Cert[] cert = new X509Cert[encKeys.length];
        for (int i = 0; i < encKeys.length; i++) {
            cert[i] = encKeys[i].getCert();
        }
        return cert;
    }

    /**
     * 获取公钥证书对象
     *
     * @param certByteList
     * @return
     * @throws PKIException
     */
    private X509Cert[] getX509CersByPubkey(List<byte[]> certByteList) throws PKIException {
        // Each byte array is parsed as a certificate; a parse failure throws PKIException out of
        // the whole call.
        X509Cert[] x509Certs = new X509Cert[certByteList.size()];
        for (int i = 0; i < certByteList.size(); i++) {
            x509Certs[i] = new X509Cert(certByteList.get(i));
        }
        return x509Certs;
    }

    @SuppressWarnings("unused")
    private X509Cert[] getX509Certs(String encCerts[]) {
        X509Cert[] certs = null;
        for (int i = 0; i < encCerts.length; i++) {
            try {
                certs[i] = new X509Cert(encCerts[i].getBytes());
            } catch (PKIException e) {
                e.printStackTrace();
            }
        }
        return certs;
    }

    /**
     * 加载公钥证书,ida是在p12得到
     *
     * @return
     * @throws Exception
     */
    private KeyEntry[] getKeyEntrys(String[] encKeyCertNames) throws Exception {
        // Plain public key entry for each alias, with none of the double-certificate handling used
        // by getDoubleKeyEntrys.
        KeyEntry[] encKeys = new KeyEntry[encKeyCertNames.length];
        for (int i = 0; i < encKeyCertNames.length; i++) {
            encKeys[i] = cryptoHandler.getPublicKeyEntry(encKeyCertNames[i]);
        }
        return encKeys;
    }

    /**
     * For each alias, a software handler loads the public entry under alias plus "_dle". A hard
     * handler asks for the encryption key entry. The plain public entry is the fallback when the
     * hard lookup returns null or when either lookup throws.
     */
    private KeyEntry[] getDoubleKeyEntrys(String[] encKeyCertNames) throws Exception {
        KeyEntry[] encKeys = new KeyEntry[encKeyCertNames.length];
        for (int i = 0; i < encKeyCertNames.length; i++) {
            boolean need2Ts = true;
            try {
                // For a SoftHandler the flag is cleared before any null check, so a null "_dle"
                // result is kept and only an exception triggers the fallback.
                if (cryptoHandler instanceof SoftHandler) {
                    String dleAlias = encKeyCertNames[i] + "_dle";
                    encKeys[i] = cryptoHandler.getPublicKeyEntry(dleAlias);
                    need2Ts = false;
                } else {
                    encKeys[i] = cryptoHandler
                            .getPublicEncKeyEntry(encKeyCertNames[i]);

                    if (encKeys[i] != null) {
                        need2Ts = false;
                    }
                }
            } catch (Exception e) {
                MLog.e(TAG, "Exception", e);
            }
            if (need2Ts) {
                encKeys[i] = cryptoHandler.getPublicKeyEntry(encKeyCertNames[i]);
            }
        }
        return encKeys;
    }

    /**
     * 编码证书内容
     *
     * @param encKeyCertNames
     * @return
     * @throws Exception
     */
    public byte[] getEncCertByte(String[] encKeyCertNames) throws Exception {
        // Uses the same per-alias lookup as getDoubleKeyEntrys but returns only the first entry's
        // encoded certificate. An empty name array causes an ArrayIndexOutOfBoundsException at the
        // return.
        KeyEntry[] encKeys = new KeyEntry[encKeyCertNames.length];
        for (int i = 0; i < encKeyCertNames.length; i++) {
            boolean need2Ts = true;
            try {
                if (cryptoHandler instanceof SoftHandler) {
                    String dleAlias = encKeyCertNames[i] + "_dle";
                    encKeys[i] = cryptoHandler.getPublicKeyEntry(dleAlias);
                    need2Ts = false;
                } else {
                    encKeys[i] = cryptoHandler
                            .getPublicEncKeyEntry(encKeyCertNames[i]);

                    if (encKeys[i] != null) {
                        need2Ts = false;
                    }
                }
            } catch (Exception e) {
                MLog.e(TAG, "Exception", e);
            }
            if (need2Ts) {
                encKeys[i] = cryptoHandler.getPublicKeyEntry(encKeyCertNames[i]);
            }
        }
        return encKeys[0].getCert().getEncoded();
    }

    /**
     * 生成p7信封
     *
     * @param p7
     * @param message
     * @param param
     * @return
     * @throws Exception
     */
    public byte[] genP7_Env(PKCS7 p7, byte[] message, P7Param param)
            throws Exception {
        // Thin wrapper that turns a PKIException from the library into a null result.
        try {
            return p7.genP7_Env(message, param);
        } catch (PKIException e) {
            return null;
        }
    }

    /**
     * 处理非对称密钥算法
     *
     * @param cets
     * @return
     * @throws Exception
     */
    private Mechanism[] handleAsymmetricAlgorithm(X509Cert[] cets)
            throws Exception {
        // 获取公钥和算法类型
        Mechanism[] signAlgs = new Mechanism[cets.length];
        // RSA public keys get RSA/ECB/PKCS1PADDING and SM2 keys get SM2_RAW. Any other key type
        // leaves a null slot at that index.
        for (int i = 0; i < cets.length; i++) {
            JKey key = cets[i].getPublicKey();
            if (key.getKeyType().equals("RSA_Public")) {
                signAlgs[i] = new Mechanism("RSA/ECB/PKCS1PADDING");
            }
            if (key.getKeyType().equals("SM2_Public")) {
                signAlgs[i] = new Mechanism("SM2_RAW");
            }
        }
        return signAlgs;
    }

    /**
     * 通过公钥证书获得公钥
     *
     * @param cert
     * @return
     * @throws Exception
     */
    public JKey getPublicKey(X509Cert cert) throws Exception {
        try {
            return cert.getPublicKey();
        } catch (PKIException e) {
            MLog.e("getPublicKey", "PKIException", e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成对称密钥：des3/DES3-CBC 为24字节，其余为16字节
     *
     * @param algorithm
     * @return
     * @throws Exception
     */
    private JKey handleSymmetricsKey(String algorithm, String keyType)
            throws Exception {
        JKey key = null;
        // "des3" and "DES3-CBC" in any case give 24 random bytes, any other name gives 16. The key
        // type string comes from the caller.
        if (algorithm.equalsIgnoreCase("des3") || algorithm.equalsIgnoreCase("DES3-CBC")) {
            key = new JKey(keyType, generateKey(24));
        } else {
            key = new JKey(keyType, generateKey(16));
        }
        return key;
    }

    /**
     * 对称运算处理
     *
     * @param algorithm
     * @return
     * @throws Exception
     */
    private Mechanism handleSymmetricsAlgorithm(String algorithm,
                                                String mechAlgorithm) throws Exception {
        // Only the three CBC names attach a CBCParam with a random IV. AES gets 16 bytes and DES3
        // gets 8, each matching the cipher block size. Any other name returns the mechanism
        // without parameters.
        Mechanism mech = new Mechanism(mechAlgorithm);

        if (algorithm.equalsIgnoreCase("AES-128-CBC")) {
            SecureRandom sr = new SecureRandom();
            byte[] iv = new byte[16];
            sr.nextBytes(iv);
            CBCParam param = new CBCParam();
            param.setIv(iv);
            mech.setParam(param);
        } else if (algorithm.equalsIgnoreCase("AES-256-CBC")) {
            SecureRandom sr = new SecureRandom();
            byte[] iv = new byte[16];
            sr.nextBytes(iv);
            CBCParam param = new CBCParam();
            param.setIv(iv);
            mech.setParam(param);
        } else if (algorithm.equalsIgnoreCase("DES3-CBC")) {
            SecureRandom sr = new SecureRandom();
            byte[] iv = new byte[8];
            sr.nextBytes(iv);
            CBCParam param = new CBCParam();
            param.setIv(iv);
            mech.setParam(param);
        }
        return mech;
    }

    /**
     * Bit length for the AES enum values: 128, 192 or 256. Any other value, including the SM4
     * ones, gives 0.
     */
    private int getKeyLen(SysAlgEnum sae) {
        int len = 0;
        if ((sae == SysAlgEnum.AES128ECB) || (sae == SysAlgEnum.AES128CBC)) {
            len = 128;
        } else if ((sae == SysAlgEnum.AES192ECB) || (sae == SysAlgEnum.AES192CBC)) {
            len = 192;
        } else if ((sae == SysAlgEnum.AES256ECB) || (sae == SysAlgEnum.AES256CBC)) {
            len = 256;
        }

        return len;
    }

    /**
     * Builds a mechanism with a CBCParam holding the given IV; the caller supplies IV bytes of the
     * right length.
     */
    private Mechanism getMech(String name, byte[] iv) {
        Mechanism mech = new Mechanism(name);
        CBCParam param = new CBCParam();
        param.setIv(iv);
        mech.setParam(param);
        return mech;
    }

    /**
     * 秘钥生成策略
     *
     * @param ks
     * @return
     */
    private byte[] generateKey(int ks) {
        // Fills ks bytes from a new SecureRandom each call; ks of 0 gives an empty array.
        byte[] key = new byte[ks];
        SecureRandom random = new SecureRandom();
        random.nextBytes(key);
        return key;
    }

    /**
     * 从证书库加载密钥并解密信封
     *
     * @param message
     * @param keyName
     * @param password
     * @return
     * @throws Exception
     */
    public byte[] open_enevlope(byte[] message, String keyName, String password)
            throws Exception {
        // Finds the decryption key in the same fallback order as decryptWithPrivKey, then opens
        // the envelope. With a JSoftLib session the PKCS7 path is used and failures give null;
        // with other sessions PKCS7Android is used and failures throw.
        KeyEntry keyEntry = null;
        String fileName = CertFileUtil.buildFilePathByChdir(keyName,
                ".doublep12");
        if (CertFileUtil.isFileExist(fileName)) { // 如果双证书存在
            keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                    context, bind);
        } else if (CertFileUtil.isSm2SplitFileExists(keyName, ".doublejit")) { // SM2双证书split文件存在则使用解密双证书.
            keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password, context,
                    bind, ".doublejit");
        } else {
            // 如果双证书不存在,优先使用id上证书解密
            fileName = CertFileUtil.buildFilePathByChdir(keyName, ".p12");
            if (CertFileUtil.isFileExist(fileName)) {
                try {
                    keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                            context, bind);
                } catch (PNXClientException e) {
                    // The wrong-password style failure from the p12 file is rethrown, so the later
                    // sources are not tried.
                    MLog.e("EnevloperException", "first cet get error is pwd exception");
                    throw e;
                }
            } else if (CertFileUtil.isSm2SplitFileExists(keyName)) { // 存证的的jit文件优先
                keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password,
                        context, bind); // 从split文件取.
            } else {

                // 最后从证书库当中加载 没有则produceError...
                boolean firstCertGetError = false;
                cryptoHandler.setBind(bind);
                cryptoHandler.setContext(context);

                try {
                    // 证书也做兼容 软证书特有，不需要兼容硬证书
                    if (this.cryptoHandler instanceof SoftHandler) {
                        String dleName = keyName + "_dle";
                        // A software handler loads the "_dle" entry first; any exception sets the
                        // flag so the plain keyName entry is tried next.
                        keyEntry = this.cryptoHandler.getKeyEntry(dleName, password);
                    } else {
                        this.cryptoHandler.setPrivateKeyPassWord(password);
                        keyEntry = this.cryptoHandler
                                .getPublicEncKeyEntry(keyName);
                        if (keyEntry == null) {
                            firstCertGetError = true;
                        }
                    }

                } catch (Exception e) {

                    MLog.e("enevlopeGetEntry", "open_enevlope", e);
                    // 双证书取证异常
                    firstCertGetError = true;
                }
                if (firstCertGetError) {
                    keyEntry = this.cryptoHandler.getKeyEntry(keyName, password);
                }
            }
        }


        // The key entry must be non-null by this point, because its certificate serial is read for
        // the log.
        MLog.i("EnevlopeManager","serialNum :" + keyEntry.getCert().getStringSerialNumber() + ",cert using......");
        byte[] encdata = null;
        // The session type picks the envelope parser; only a JSoftLib session goes through the
        // plain PKCS7 class.
        if (cryptoHandler.getSession() instanceof JSoftLib) {
            PKCS7 p7 = this.decEnvelopP7(message);
            encdata = this.envelopDec(p7, keyEntry.getKey(), keyEntry.getCert());
        } else {
            PKCS7Android p7Android = this.decEnvelopP7Android(message);
            encdata = this.envelopDec(p7Android, keyEntry.getKey(), keyEntry.getCert());
        }

        return encdata;
    }

    /**
     * Same key lookup and parser choice as open_enevlope. It returns the Mechanism2Key that
     * envelopDec fills with the plaintext and the content mechanism instead of the bare plaintext,
     * so the caller can reuse the mechanism and its IV.
     */
    public Mechanism2Key openEnevlope2Mechan(byte[] message, String keyName, String password)
            throws Exception {
        KeyEntry keyEntry = null;
        String fileName = CertFileUtil.buildFilePathByChdir(keyName,
                ".doublep12");
        if (CertFileUtil.isFileExist(fileName)) { // 如果双证书存在
            keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                    context, bind);
        } else if (CertFileUtil.isSm2SplitFileExists(keyName, ".doublejit")) { // SM2双证书split文件存在则使用解密双证书.
            keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password, context,
                    bind, ".doublejit");
        } else {
            // 如果双证书不存在,优先使用id上证书解密
            fileName = CertFileUtil.buildFilePathByChdir(keyName, ".p12");
            if (CertFileUtil.isFileExist(fileName)) {
                try {
                    keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                            context, bind);
                } catch (PNXClientException e) {
                    MLog.e("EnevloperException", "first cet get error is pwd exception");
                    throw e;
                }
            } else if (CertFileUtil.isSm2SplitFileExists(keyName)) { // 存证的的jit文件优先
                keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password,
                        context, bind); // 从split文件取.
            } else {

                // 最后从证书库当中加载 没有则produceError...
                boolean firstCertGetError = false;
                cryptoHandler.setBind(bind);
                cryptoHandler.setContext(context);

                try {
                    // 证书也做兼容 软证书特有，不需要兼容硬证书
                    if (this.cryptoHandler instanceof SoftHandler) {
                        String dleName = keyName + "_dle";
                        keyEntry = this.cryptoHandler.getKeyEntry(dleName, password);
                    } else {
                        this.cryptoHandler.setPrivateKeyPassWord(password);
                        keyEntry = this.cryptoHandler
                                .getPublicEncKeyEntry(keyName);
                        if (keyEntry == null) {
                            firstCertGetError = true;
                        }
                    }

                } catch (Exception e) {

                    MLog.e("enevlopeGetEntry", "open_enevlope", e);
                    // 双证书取证异常
                    firstCertGetError = true;
                }
                if (firstCertGetError) {
                    keyEntry = this.cryptoHandler.getKeyEntry(keyName, password);
                }
            }
        }


        MLog.i("EnevlopeManager","serialNum :" + keyEntry.getCert().getStringSerialNumber() + ",cert using......");
        byte[] encdata = null;
        // The result object is created empty here and filled inside the verifyP7Env overloads.
        Mechanism2Key m2k = new Mechanism2Key();
        if (cryptoHandler.getSession() instanceof JSoftLib) {
            PKCS7 p7 = this.decEnvelopP7(message);
            // With a JSoftLib session a failed decrypt leaves m2k unfilled instead of throwing,
            // because that path returns null on error.
            encdata = this.envelopDec(p7, keyEntry.getKey(), keyEntry.getCert(), m2k);
        } else {
            PKCS7Android p7Android = this.decEnvelopP7Android(message);
            encdata = this.envelopDec(p7Android, keyEntry.getKey(), keyEntry.getCert(), m2k);
        }

        return m2k;
    }

    /**
     * Streaming decryption: the key lookup matches open_enevlope. The envelope is read from
     * inputStream and the plaintext written to outputStream, and the call returns the long from
     * verifyP7Env_flow. Every Throwable becomes one PNXCryptoException.
     */
    public long flowDecrypt(InputStream inputStream, OutputStream outputStream, String keyName, String password) throws PNXCryptoException {
        try {
            KeyEntry keyEntry = null;
            String fileName = CertFileUtil.buildFilePathByChdir(keyName,
                    ".doublep12");
            if (CertFileUtil.isFileExist(fileName)) { // 如果双证书存在
                keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                        context, bind);
            } else if (CertFileUtil.isSm2SplitFileExists(keyName, ".doublejit")) { // SM2双证书split文件存在则使用解密双证书.
                keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password, context,
                        bind, ".doublejit");
            } else {
                // 如果双证书不存在,优先使用id上证书解密
                fileName = CertFileUtil.buildFilePathByChdir(keyName, ".p12");
                if (CertFileUtil.isFileExist(fileName)) {
                    try {
                        keyEntry = CertFileUtil.loadSM2KeyEntry(password, fileName,
                                context, bind);
                    } catch (PNXClientException e) {
                        MLog.e("EnevloperException", "first cet get error is pwd exception");
                        throw e;
                    }
                } else if (CertFileUtil.isSm2SplitFileExists(keyName)) { // 存证的的jit文件优先
                    keyEntry = CertFileUtil.loadSM2SplitFile(keyName, password,
                            context, bind); // 从split文件取.
                } else {

                    // 最后从证书库当中加载 没有则produceError...
                    boolean firstCertGetError = false;
                    // The handler gets bind and context only on this last fallback path, before
                    // its own key store is searched.
                    cryptoHandler.setBind(bind);
                    cryptoHandler.setContext(context);

                    try {
                        // 证书也做兼容 软证书特有，不需要兼容硬证书
                        if (this.cryptoHandler instanceof SoftHandler) {
                            String dleName = keyName + "_dle";
                            keyEntry = this.cryptoHandler.getKeyEntry(dleName, password);
                        } else {
                            this.cryptoHandler.setPrivateKeyPassWord(password);
                            keyEntry = this.cryptoHandler
                                    .getPublicEncKeyEntry(keyName);
                            if (keyEntry == null) {
                                firstCertGetError = true;
                            }
                        }

                    } catch (Exception e) {

                        MLog.e("enevlopeGetEntry", "open_enevlope", e);
                        // 双证书取证异常
                        firstCertGetError = true;
                    }
                    if (firstCertGetError) {
                        keyEntry = this.cryptoHandler.getKeyEntry(keyName, password);
                    }
                }
            }
            Session session = cryptoHandler.getSession();
            // The streaming path uses PKCS7Android whatever the session type, unlike
            // open_enevlope.
            PKCS7Android pkcs7 = new PKCS7Android(session);
            // SM mode is chosen from the decryption certificate's key type, mirroring how
            // flowEncrypt picks it from the first recipient.
            if (keyEntry.getCert().getPublicKey().getKeyType().equals("SM2_Public")) {
                MLog.e(TAG, "flowDecrypt setIsSMP7");
                pkcs7.setIsSMP7(true);
            }
            p7recCertKey[] keys = new p7recCertKey[]{new p7recCertKey(
                    keyEntry.getKey(), keyEntry.getCert())};
            // Passes one recipient key pair and a null extra parameter; the caller keeps ownership
            // of both streams.
            return pkcs7.verifyP7Env_flow(keys, null, inputStream, outputStream);
        } catch (Throwable e) {
            MLog.e(TAG, "flowDecrypt", e);
            throw new PNXCryptoException("C0200030");
        }
    }

}
