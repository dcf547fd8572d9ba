/*
 * Wraps a crypto library's sessions for symmetric SM4 and AES encryption and decryption of Base64
 * text or streams, and for certificate-based asymmetric encryption and decryption. Every method
 * except asyEncrypt and createMechanism2Key gets its session from the ICryptoHandler field, so a
 * handler must be set before they are called. Each symmetric method maps a SysAlgEnum value to a
 * key type ("SM4" or "SYMMETRY") and a mechanism name, attaching the caller's IV for CBC modes,
 * and then hands both to the session. createMechanism2Key generates a fresh key and mechanism,
 * with a random IV for CBC, on a separately opened "JSOFT_LIB" session; asyEncrypt also uses such
 * a session.
 */
package cn.com.talvevo.mctk.crypto.manager;

import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.pojo.Mechanism2Key;
import cn.com.talvevo.mctk.crypto.util.SysAlgEnum;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

public class SysCryptoManager extends BaseManager {

    /**
     * Computed per instance from the runtime class, so a subclass's log lines carry the subclass's
     * simple name.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * Source of the Session used by the symmetric methods and of key entries for asyDecrypt; it
     * stays null until one of the two setters below runs.
     */
    ICryptoHandler cryptoHandler = null;

    /**
     * Assigns the same field as setHandler, so whichever of the two setters runs last decides the
     * handler.
     */
    public void setCertHandler(ICryptoHandler handler) {
        this.cryptoHandler = handler;
    }

    public void setHandler(ICryptoHandler handler) {
        cryptoHandler = handler;
    }


    /**
     * Base64-decodes data and encrypts the resulting bytes, returning raw ciphertext rather than
     * Base64; for example "AAEC" is encrypted as the three bytes 00 01 02. For CBC modes, iv must
     * be non-null (else "C0200027") and exactly 16 bytes (else "C0200028"); ECB modes ignore iv.
     * All three AES key sizes share one mechanism name, so the AES key size comes only from the
     * length of the key bytes.
     */
    public byte[] encrypt(String data, byte[] key, SysAlgEnum alg, byte[] iv) throws Exception {
        JKey jKey = null;
        Mechanism mechanism = null;

        Session session = cryptoHandler.getSession();
        // Each branch pairs a key type with a mechanism name; the SM4 key is typed "SM4", while
        // every AES size uses "SYMMETRY".
        if (alg == SysAlgEnum.SM4_ECB) {
            jKey = new JKey("SM4", key);
            mechanism = new Mechanism("SM4_ECB");

        } else if (alg == SysAlgEnum.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SM4", key);
            mechanism = getMech("SM4_CBC", iv);
        } else if (alg == SysAlgEnum.AES128ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES192ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES256ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES128CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES192CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        }
        // Base64 decoding happens here, after the IV checks, so a bad IV is reported before
        // malformed input text is noticed.
        byte[] ret = session.encrypt(mechanism, jKey, Base64.decode(data));
        return ret;
    }

    /**
     * Mirror of encrypt: edata is Base64 ciphertext, and the result is the raw plaintext bytes. It
     * applies the same IV rules and error codes, so a CBC ciphertext must be decrypted with the
     * same 16-byte IV used to encrypt it.
     */
    public byte[] decrypt(String edata, byte[] key, SysAlgEnum alg, byte[] iv) throws Exception {
        JKey jKey = null;
        Mechanism mechanism = null;
        Session session = cryptoHandler.getSession();

        if (alg == SysAlgEnum.SM4_ECB) {
            jKey = new JKey("SM4", key);
            mechanism = new Mechanism("SM4_ECB");
        } else if (alg == SysAlgEnum.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SM4", key);
            mechanism = getMech("SM4_CBC", iv);
        } else if (alg == SysAlgEnum.AES128ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");

        } else if (alg == SysAlgEnum.AES192ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES256ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES128CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES192CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        }
        byte[] ret = session.decrypt(mechanism, jKey, Base64.decode(edata));
        return ret;

    }


    /**
     * Streaming form of encrypt: plaintext bytes are read from data as is, with no Base64 step,
     * and ciphertext is written to outputStream. It returns the long value the session reports for
     * the operation. The IV checks and algorithm mapping match encrypt.
     */
    public long flowEncrypt(InputStream data, byte[] key, SysAlgEnum alg, byte[] iv, OutputStream outputStream) throws Exception {
        JKey jKey = null;
        Mechanism mechanism = null;

        Session session = cryptoHandler.getSession();
        if (alg == SysAlgEnum.SM4_ECB) {
            jKey = new JKey("SM4", key);
            mechanism = new Mechanism("SM4_ECB");

        } else if (alg == SysAlgEnum.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SM4", key);
            mechanism = getMech("SM4_CBC", iv);
        } else if (alg == SysAlgEnum.AES128ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES192ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES256ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES128CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES192CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        }
        long ret = session.encrypt(mechanism, jKey, data, outputStream);
        return ret;
    }


    /**
     * Skips all algorithm mapping and IV checks; the caller supplies a ready Mechanism and JKey,
     * such as the pair returned by createMechanism2Key.
     */
    public long flowEncrypt(InputStream data, Mechanism mechanism, JKey jKey, OutputStream outputStream) throws PKIException {
        Session session = cryptoHandler.getSession();

        return session.encrypt(mechanism, jKey, data, outputStream);
    }

    /**
     * Streaming counterpart of decrypt: reads ciphertext from data, writes plaintext to
     * outputStream and returns the session's long result. It applies the same IV validation and
     * error codes.
     */
    public long flowDecrypt(InputStream data, byte[] key, SysAlgEnum alg, byte[] iv, OutputStream outputStream) throws Exception {

        JKey jKey = null;
        Mechanism mechanism = null;
        Session session = cryptoHandler.getSession();

        if (alg == SysAlgEnum.SM4_ECB) {
            jKey = new JKey("SM4", key);
            mechanism = new Mechanism("SM4_ECB");
        } else if (alg == SysAlgEnum.SM4_CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SM4", key);
            mechanism = getMech("SM4_CBC", iv);
        } else if (alg == SysAlgEnum.AES128ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");

        } else if (alg == SysAlgEnum.AES192ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES256ECB) {
            jKey = new JKey("SYMMETRY", key);
            mechanism = new Mechanism("AES/ECB/PKCS7Padding");
        } else if (alg == SysAlgEnum.AES128CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES192CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        } else if (alg == SysAlgEnum.AES256CBC) {
            if (iv == null) {
                throw new PNXCryptoException("C0200027");
            }
            if (iv.length != 16) {
                throw new PNXCryptoException("C0200028");
            }
            jKey = new JKey("SYMMETRY", key);
            mechanism = getMech("AES/CBC/PKCS7Padding", iv);
        }
        long ret = session.decrypt(mechanism, jKey, data, outputStream);
        return ret;

    }

    /**
     * Unlike the other flowDecrypt, the key type is chosen from the mechanism's name rather than a
     * SysAlgEnum, so any IV must already sit in the mechanism's parameter. For example, a
     * mechanism named "AES/CBC/PKCS7Padding" from createMechanism2Key gets a "SYMMETRY" key.
     */
    public long flowDecrypt(InputStream edata, byte[] key, Mechanism mechanism, OutputStream outputStream) throws PKIException {
        Session session = cryptoHandler.getSession();

        JKey jKey = null;

        // TextUtils.equals tolerates a null mechanism type and compares case-sensitively, so
        // "sm4_ecb" matches none of these branches.
        if (TextUtils.equals("SM4_ECB", mechanism.getMechanismType())) {
            jKey = new JKey("SM4", key);

        } else if (TextUtils.equals("SM4_CBC", mechanism.getMechanismType())) {
            jKey = new JKey("SM4", key);

        } else if (TextUtils.equals("AES/ECB/PKCS7Padding", mechanism.getMechanismType())) {
            jKey = new JKey("SYMMETRY", key);

        } else if (TextUtils.equals("AES/CBC/PKCS7Padding", mechanism.getMechanismType())) {
            jKey = new JKey("SYMMETRY", key);

        }

        long ret = session.decrypt(mechanism, jKey, edata, outputStream);
        return ret;
    }


    /**
     * Encrypts raw bytes to the public key in a Base64-encoded X.509 certificate, using RSA PKCS#1
     * or SM2 according to that key's type. It does not use the handler's session; it initializes
     * "JSOFT_LIB" and opens a new session on each call.
     */
    public byte[] asyEncrypt(byte[] data, String c64) throws PNXCryptoException {
        JCrypto jcrypto = JCrypto.getInstance();
        try {
            byte[] cert = Base64.decode(c64);
            X509Cert certs = new X509Cert(cert);
            JKey jKey = certs.getPublicKey();
            Mechanism mechanism = getAsyMechanism(jKey);
            // Initialization runs on every call, before the session is opened, not once per
            // instance.
            jcrypto.initialize("JSOFT_LIB", null);
            Session symsesession = jcrypto.openSession("JSOFT_LIB");
            return symsesession.encrypt(mechanism, jKey, data);

        } catch (PKIException e) {
            MLog.e(TAG, "asyEncrypt", e);
            throw new PNXCryptoException("C0200029");
        }
    }

    /**
     * Decrypts Base64 ciphertext with a private key held by the handler, found by keyName and pwd.
     * The handler's session must be a JExtCardLib, or the cast throws; that exception, like any
     * other, is reported as "C0200030". With a non-empty cert the plaintext is not returned but
     * re-encrypted to that certificate's public key.
     */
    public byte[] asyDecrypt(String data, String keyName, String pwd, String cert) throws PNXCryptoException {
        try {
            MLog.i("asyDecrypt", "cert:" + cert);
            // The password is set on the handler before the key entry is looked up, and the same
            // password is also passed to the lookup.
            cryptoHandler.setPrivateKeyPassWord(pwd);
            KeyEntry keyEntry = cryptoHandler.getKeyEntry(keyName, pwd);
            // The asymmetric mechanism comes from the public key in the entry's certificate, since
            // the private key itself is passed separately to the session.
            Mechanism mechanism = getAsyMechanism(keyEntry.getCert().getPublicKey());
            // Passed together with the asymmetric mechanism to the card session's asyDecrypt,
            // which takes it as an extra symmetric mechanism; the value is always SM4_ECB.
            Mechanism symmechanism = new Mechanism("SM4_ECB");
            JExtCardLib sesion = (JExtCardLib) cryptoHandler.getSession();
            byte[] bytes = sesion.asyDecrypt(mechanism, keyEntry.getKey(), Base64.decode(data), symmechanism);
            // An empty or null cert returns the plaintext. Otherwise asyEncrypt runs, and any
            // failure there, already "C0200029", is caught below and reported as "C0200030".
            if (!TextUtils.isEmpty(cert)) {
                bytes = asyEncrypt(bytes, cert);
            }
            return bytes;
        } catch (Exception e) {
            MLog.e(TAG, "asyDecrypt", e);
            throw new PNXCryptoException("C0200030");
        }
    }


    /**
     * Generates a new random symmetric key and a matching mechanism for the algorithm string of
     * the given SysAlgEnum, on a newly opened "JSOFT_LIB" session. For CBC algorithms the
     * mechanism carries a fresh random 16-byte IV, which the caller must keep with the key to
     * decrypt later. An unrecognized algorithm string yields a result holding a null key and a
     * null mechanism, not an exception.
     */
    public Mechanism2Key createMechanism2Key(SysAlgEnum key) throws PNXCryptoException {
        String alg = key.getAlg();
        JKey jKey = null;
        Mechanism mechanism;
        try {

            JCrypto jcrypto = JCrypto.getInstance();
            Session session = jcrypto.openSession("JSOFT_LIB", null);
            // The SM4 names are matched case-sensitively, while the AES names below use
            // equalsIgnoreCase. The SM4 key request passes a length of 16, whereas the AES
            // requests pass 128, 192 or 256.
            if (alg.equals("SM4_ECB") || alg.equals("SM4_CBC")) {
                jKey = session.generateKey(new Mechanism("SM4"), 16);
                // The algorithm string is also used as the mechanism name, so SM4 mechanisms are
                // named "SM4_ECB" or "SM4_CBC", and only the CBC one gets an IV.
                mechanism = handleSymmetricsAlgorithm(alg, alg);
            } else if (alg.equalsIgnoreCase("AES-128-ECB")) {
                jKey = session.generateKey(new Mechanism("AES"), 128);
                MLog.i(TAG, "AES-128-ECB keytype:" + jKey.getKeyType());
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
            } else if (alg.equalsIgnoreCase("AES-192-ECB")) {
                jKey = session.generateKey(new Mechanism("AES"), 192);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
                MLog.i(TAG, "AES-192-ECB keytype:" + jKey.getKeyType());
            } else if (alg.equalsIgnoreCase("AES-256-ECB")) {
                jKey = session.generateKey(new Mechanism("AES"), 256);
                mechanism = new Mechanism("AES/ECB/PKCS7Padding");
                MLog.i(TAG, "AES-256-ECB keytype:" + jKey.getKeyType());
            } else if (alg.equalsIgnoreCase("AES-128-CBC")) {
                jKey = session.generateKey(new Mechanism("AES"), 128);
                mechanism = handleSymmetricsAlgorithm(alg, "AES/CBC/PKCS7Padding");
                MLog.i(TAG, "AES-128-CBC keytype:" + jKey.getKeyType());
            } else if (alg.equalsIgnoreCase("AES-192-CBC")) {
                jKey = session.generateKey(new Mechanism("AES"), 192);
                mechanism = handleSymmetricsAlgorithm(alg, "AES/CBC/PKCS7Padding");
                MLog.i(TAG, "AES-192-CBC keytype:" + jKey.getKeyType());
            } else if (alg.equalsIgnoreCase("AES-256-CBC")) {
                jKey = session.generateKey(new Mechanism("AES"), 256);
                mechanism = handleSymmetricsAlgorithm(alg, "AES/CBC/PKCS7Padding");
                MLog.i(TAG, "AES-256-CBC keytype:" + jKey.getKeyType());
            } else {
                mechanism = null;
            }
            cn.com.talvevo.mctk.crypto.pojo.Mechanism2Key mecKey = new cn.com.talvevo.mctk.crypto.pojo.Mechanism2Key();
            mecKey.setjKey(jKey);
            mecKey.setMech(mechanism);
            return mecKey;
        } catch (Throwable e) {
            MLog.e(TAG, "createMechanism2Key", e);
            throw new PNXCryptoException("C0200031", e);
        }
    }

    /**
     * Builds a mechanism named symAlg and decides from alg whether to attach a random IV. For
     * example, alg "AES-256-CBC" with symAlg "AES/CBC/PKCS7Padding" gets a 16-byte random IV,
     * while "AES-128-ECB" or "SM4_ECB" gets no parameter.
     */
    private Mechanism handleSymmetricsAlgorithm(String alg, String symAlg) {
        Mechanism mechanism = new Mechanism(symAlg);
        if (alg.equalsIgnoreCase("AES-128-CBC") || alg.equalsIgnoreCase("AES-192-CBC")
                || alg.equalsIgnoreCase("AES-256-CBC") || alg.equals("SM4_CBC")) {
            SecureRandom rand = new SecureRandom();
            byte[] iv = new byte[16];
            rand.nextBytes(iv);
            CBCParam param = new CBCParam();
            param.setIv(iv);
            mechanism.setParam(param);
        } else if (alg.equalsIgnoreCase("DES3-CBC")) {
            SecureRandom rand = new SecureRandom();
            byte[] iv = new byte[24];
            rand.nextBytes(iv);
            CBCParam param = new CBCParam();
            param.setIv(iv);
            mechanism.setParam(param);
        }
        return mechanism;
    }

    /**
     * Wraps the given IV in a CBCParam without checking it; the public callers have already
     * required a non-null 16-byte array.
     */
    private Mechanism getMech(String name, byte[] iv) {
        Mechanism mechanism = new Mechanism(name);
        CBCParam param = new CBCParam();
        param.setIv(iv);
        mechanism.setParam(param);

        return mechanism;

    }

    /**
     * Picks the asymmetric mechanism from the key type string: "RSA_Public" maps to PKCS#1 RSA and
     * "SM2_Public" to SM2_RAW. The two checks are independent ifs, and any other key type returns
     * null, which is then passed on to the session.
     */
    private Mechanism getAsyMechanism(JKey jKey) {
        Mechanism mechanism = null;
        if (jKey.getKeyType().equals("RSA_Public")) {
            mechanism = new Mechanism("RSA/ECB/PKCS1PADDING");
        }
        if (jKey.getKeyType().equals("SM2_Public")) {
            mechanism = new Mechanism("SM2_RAW");
        }
        return mechanism;
    }

}
