/*
 * Creates and checks PKCS#7 signatures through a pluggable crypto handler that supplies key
 * entries and sessions. Signing first resolves a key entry, either the handler's first entry or
 * one named by alias, which may come from an SM2 .p12 file or SM2 split files, then passes it to
 * signResult. signResult picks a signature mechanism from digestAlg and builds an attached or
 * detached P7 according to signType. Verification loads the P7, reconciles the embedded source
 * with any caller data in handlePlainData, and checks each signer info. After a successful check,
 * the signer details and plain data stay on the instance for the getters. setHandler must be
 * called before any signing or verifying method, since all of them use the handler.
 */
package cn.com.talvevo.mctk.crypto.manager;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.crypto.constant.CryptoConfigConstant;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.handler.HardHandler;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

/**
 * Instances hold mutable results of the last verification, so one instance should not be shared by
 * concurrent callers without outside coordination.
 */
public class PKCS7SignerManager extends BaseManager {

    private static final long    serialVersionUID = 7164750916287275326L;

    /**
     * Signature type; "ATTACH" embeds the source data in the P7.
     */
    public String                signType;

    /**
     * Digest algorithm: SHA1, SHA256, MD5 or SM3.
     */
    public String                digestAlg;

    /**
     * Key entry password.
     */
    public String                certPwd;

    /**
     * Plain data of the last successful verification.
     */
    private byte[]               vplaindata       = null;

    /**
     * Replaced with a fresh object on each signer info that verifies; stays null until the first
     * successful verification.
     */
    private CertEntry            certEntry        = null;

    /**
     * Supplies key entries and sessions; it is null until setHandler is called.
     */
    private ICryptoHandler       cryptoHandler    = null;

    /**
     * Defaults give an attached P7 signed with SHA1withRSAEncryption.
     */
    public PKCS7SignerManager() {
        this.signType = "ATTACH";
        this.digestAlg = "SHA1";
    }

    /**
     * Neither value is checked here; a null or empty digestAlg is rejected only when signing, and
     * a null signType would fail at the ATTACH comparison.
     */
    public PKCS7SignerManager(String signType, String digestAlg){
        this.signType = signType;
        this.digestAlg = digestAlg;
    }

    public void setHandler(ICryptoHandler handler) {
        cryptoHandler = handler;

    }

    /**
     * <p>
     * Creates a P7 signature with the first key entry of the handler.
     * </p>
     * 
     * @param signData data to sign
     * @return P7 signature
     * @throws PNXCryptoException on signing failure
     */
    public byte[] sign(byte[] signData) throws PNXCryptoException {
        // Rejected before any key lookup, so a null input never reaches the handler.
        if (signData == null) {
            throw new PNXCryptoException("C0200013");
        }
        KeyEntry keyEntry = null;
        // The fallback is written back to the field, so later calls on this instance also use the
        // built-in default until certPwd is set again.
        if (certPwd == null || certPwd.equals("")) {
            certPwd = "jitbks";
        }
        try {
            // A null handler makes this throw, and the generic catch below turns that into
            // C0200004.
            List<KeyEntry> listEntry = cryptoHandler.getKeyEntryList();
            if (listEntry.isEmpty()) {
                throw new PNXCryptoException("C0200004");
            } else {
                // Only the first alias in the handler's list is used, so with several entries the
                // choice depends on the order the handler returns.
                keyEntry = cryptoHandler.getKeyEntry(listEntry.get(0).getAilas(), certPwd);
            }
        } catch (PNXClientException e) {
            MLog.e("sign", "PNXClientException", e);
            // Keeps the client error code and description instead of replacing them with a generic
            // code.
            throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
        } catch (Exception e) {
            MLog.e("sign", "Exception", e);
            throw new PNXCryptoException("C0200004");
        }

        return signResult(keyEntry, signData, cryptoHandler);

    }

    /**
     * <p>
     * Creates a P7 signature with the key entry of the given alias.
     * </p>
     * 
     * @param signData data to sign
     * @param alias key entry alias
     * @return P7 signature
     * @throws PNXCryptoException on signing failure
     */
    public byte[] sign(byte[] signData, String alias) throws PNXCryptoException {
        if (signData == null) {
            throw new PNXCryptoException("C0200013");
        }
        KeyEntry keyEntry = null;
        if (certPwd == null || certPwd.equals("")) {
            certPwd = "jitbks";
        }
        try {
            // Builds the path of a .p12 file named after the alias, for example alias "user1"
            // gives a path ending in "user1.p12".
            String filePath = CertFileUtil.buildFilePathByChdir(alias, ".p12");
            // Lookup order is the .p12 file, then the SM2 split files, then the handler's key
            // store, so a file on disk takes precedence over a store entry with the same alias.
            if (CertFileUtil.isFileExist(filePath)) {// SM2 .p12 file
                // Uses the inherited context and bind fields along with the password.
                keyEntry = CertFileUtil.loadSM2KeyEntry(certPwd, filePath, context, bind);
            } else if (CertFileUtil.isSm2SplitFileExists(alias)) {// SM2 split files
                keyEntry = CertFileUtil.loadSM2SplitFile(alias, certPwd, context, bind);
            } else {// key store of the handler
                keyEntry = cryptoHandler.getKeyEntry(alias, certPwd);
            }
        } catch (PNXClientException e) {
            MLog.e("sign", "PNXClientException", e);
            throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
        } catch (Exception e) {
            MLog.e("sign", "Exception", e);
            // Failures on this alias path report C0200019, while the first-entry overload reports
            // C0200004.
            throw new PNXCryptoException("C0200019");
        }
        return signResult(keyEntry, signData, cryptoHandler);
    }

    /**
     * <p>
     * Creates a P7 signature with the key entry of the given alias.
     * </p>
     * 
     * @param signData data to sign
     * @param alias key entry alias
     * @param isContent passed on to the P7 generator
     * @param isSignCert passed on to the P7 generator
     * @return P7 signature
     * @throws PNXCryptoException on signing failure
     */
    public byte[] sign(byte[] signData, String alias, boolean isContent, boolean isSignCert) throws PNXCryptoException {
        // Same key lookup as the two-argument alias overload; the only difference is that the two
        // flags are forwarded to the P7 generator.
        if (signData == null) {
            throw new PNXCryptoException("C0200013");
        }
        KeyEntry keyEntry = null;
        if (certPwd == null || certPwd.equals("")) {
            certPwd = "jitbks";
        }
        try {
            String filePath = CertFileUtil.buildFilePathByChdir(alias, ".p12");
            if (CertFileUtil.isFileExist(filePath)) {// SM2 .p12 file
                keyEntry = CertFileUtil.loadSM2KeyEntry(certPwd, filePath, context, bind);
            } else if (CertFileUtil.isSm2SplitFileExists(alias)) {// SM2 split files
                keyEntry = CertFileUtil.loadSM2SplitFile(alias, certPwd, context, bind);
            } else {// key store of the handler
                keyEntry = cryptoHandler.getKeyEntry(alias, certPwd);
            }
        } catch (PNXClientException e) {
            MLog.e("sign", "PNXClientException", e);
            throw new PNXCryptoException(e.getErrorCode(), e.getErrorDesc());
        } catch (Exception e) {
            MLog.e("sign", "Exception", e);
            throw new PNXCryptoException("C0200019");
        }
        // Uses the signResult overload that takes the two flags.
        return signResult(keyEntry, signData, cryptoHandler, isContent, isSignCert);
    }

    /**
     * Builds the P7 signature with the given key entry.
     */
    private byte[] signResult(KeyEntry keyEntry, byte[] signData, ICryptoHandler handler) throws PNXCryptoException {
        // A null entry, such as one returned by a store that lacks the alias, is reported as
        // C0200004.
        if (keyEntry == null || keyEntry.equals("")) {
            throw new PNXCryptoException("C0200004");
        }
        Session session = null;
        try {
            // A session failure becomes C0200005 before any P7 object is built.
            session = handler.getSession();
        } catch (PKIException e3) {
            throw new PNXCryptoException("C0200005");
        }
        // The entry's own certificate is the only certificate given to the signer parameters.
        X509Cert x509Cert = keyEntry.getCert();
        PKCS7 p7 = new PKCS7(session);
        X509Cert[] certs = { x509Cert };
        P7Param[] p7Param = { new P7Param() };
        
        // digestAlg is checked here, not in the constructors, so a bad value shows up only when
        // signing.
        if (this.digestAlg == null || digestAlg.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        String alg = null;
        // The value is trimmed first, so " sha256 " maps to SHA256withRSAEncryption; an unknown
        // name throws C0200017 from convertAlg.
        alg = this.convertAlg(this.digestAlg.trim());
        // Only the SM3 choice marks the P7 as an SM type; the RSA mechanisms leave that flag
        // unchanged.
        if(alg.equals("SM3withSM2Encryption"))
        	p7.setIsSMP7(true);
        Mechanism mechim = new Mechanism(alg);
        p7Param[0].SetSignParam(keyEntry.getKey(), mechim, certs, null, null, null);
        // The data is Base64 encoded here and decoded again below, so the generator gets the same
        // bytes as signData.
        byte[] mainbyte = Base64.encode(signData);
        try {
            // The comparison ignores case, so "attach" also embeds the source; any other value
            // gives a detached signature that carries no content.
            if (signType.equalsIgnoreCase("ATTACH")) {
                return p7.genP7_Sign(Base64.decode(mainbyte), p7Param, true);
            } else {
                byte[] source = Base64.decode(mainbyte);
                return p7.genP7_Sign(source, p7Param, false);
            }
        } catch (PKIException e) {
            MLog.e("signResult", "PKIException", e);
            // The PKIException is kept as the cause under code C0200006.
            throw new PNXCryptoException("C0200006", e);
        }
    }

    /**
     * Builds the P7 signature with the given key entry.
     */
    private byte[] signResult(KeyEntry keyEntry, byte[] signData, ICryptoHandler handler, boolean isContent,
                              boolean isSignCert) throws PNXCryptoException {
        // Same flow as the three-argument overload up to the generator call.
        if (keyEntry == null || keyEntry.equals("")) {
            throw new PNXCryptoException("C0200004");
        }
        Session session = null;
        try {
            session = handler.getSession();
        } catch (PKIException e3) {
            throw new PNXCryptoException("C0200005");
        }
        X509Cert x509Cert = keyEntry.getCert();
        PKCS7 p7 = new PKCS7(session);
        X509Cert[] certs = { x509Cert };
        P7Param[] p7Param = { new P7Param() };
        if (digestAlg == null || digestAlg.equals("")) {
            throw new PNXCryptoException("C0200014");
        }
        String alg = null;
        alg = this.convertAlg(this.digestAlg.trim());
        if(alg.equals("SM3withSM2Encryption"))
        	p7.setIsSMP7(true);
        Mechanism mechim = new Mechanism(alg);
        p7Param[0].SetSignParam(keyEntry.getKey(), mechim, certs, null, null, null);
        byte[] mainbyte = Base64.encode(signData);
        try {
            if (signType.equalsIgnoreCase("ATTACH")) {
                // The attach flag still comes from signType; isContent and isSignCert are passed
                // to the generator unchanged.
                return p7.genP7_Sign(Base64.decode(mainbyte), p7Param, true, isContent, isSignCert);
            } else {
                byte[] source = Base64.decode(mainbyte);
                return p7.genP7_Sign(source, p7Param, false, isContent, isSignCert);
            }
        } catch (PKIException e) {
            MLog.e("signResult", "PKIException", e);
            throw new PNXCryptoException("C0200006", e);
        }
    }

    /**
     * <p>
     * Verifies a P7 signature.
     * </p>
     * 
     * @param p7 P7 signature
     * @param plaintext detached source data, or null for an attached signature
     * @return true if every signature verifies
     * @throws PNXCryptoException on verification failure
     */
    public boolean verify(byte[] p7, byte[] plaintext) throws PNXCryptoException {
        Session session = null;
        // A hardware handler verifies with its soft session rather than its own session.
        if (cryptoHandler instanceof HardHandler) {
            HardHandler hardHan = (HardHandler) cryptoHandler;
            try {
                session = hardHan.getSoftSession();
            } catch (PKIException e1) {
                e1.printStackTrace();
            }
        } else {
            try {
                session = cryptoHandler.getSession();
            } catch (PKIException e) {
                e.printStackTrace();
            }
        }
        // The null check comes after the session lookup, so a null P7 still fails with C0200015
        // once a session has been obtained.
        if (p7 == null)
            throw new PNXCryptoException("C0200015");
        PKCS7 pkcs7 = new PKCS7(session);

        try {
            // load takes the P7 in Base64 form, so the DER bytes are encoded first; any load
            // failure becomes C0200007.
            pkcs7.load(Base64.encode(p7));
        } catch (Exception e2) {
            throw new PNXCryptoException("C0200007", e2);
        }
        P7Param pa7 = null;
        try {
            pa7 = pkcs7.GetP7Cnt();
        } catch (PKIException e) {
            throw new PNXCryptoException("C0200007", e);
        }
        pkcs7.setSession(session);
        // The data is encoded only so that handlePlainData can decode it back to the original
        // bytes.
        if (plaintext != null)
            plaintext = Base64.encode(plaintext);
        // Leaves null for an attached P7 and the caller's bytes for a detached one; a P7 with both
        // sources or with neither throws here.
        plaintext = handlePlainData(plaintext, pa7);
        p7signInfo[] ps = pa7.GetSignInfos();
        // The certificates inside the P7 are used to check each signer.
        return verifyP7Signatures(plaintext, ps, pkcs7, pa7);
    }

    /**
     * <p>
     * Verifies a P7 signature against the given certificate.
     * </p>
     * 
     * @param p7 P7 signature
     * @param plaintext detached source data, or null for an attached signature
     * @param publicKey encoded signer certificate
     * @return true if every signature verifies
     * @throws PNXCryptoException on verification failure
     */
    public boolean verify(byte[] p7, byte[] plaintext, byte[] publicKey) throws PNXCryptoException {
        // Same flow as the two-argument verify, but checks are made against the caller's
        // certificate instead of those in the P7.
        Session session = null;
        if (cryptoHandler instanceof HardHandler) {
            HardHandler hardHan = (HardHandler) cryptoHandler;
            try {
                session = hardHan.getSoftSession();
            } catch (PKIException e) {
                MLog.e("verify", "PKIException", e);
                e.printStackTrace();
            }
        } else {
            try {
                session = cryptoHandler.getSession();
            } catch (PKIException e) {
                MLog.e("verify", "PKIException", e);
                e.printStackTrace();
            }
        }
        if (p7 == null)
            throw new PNXCryptoException("C0200015");
        PKCS7 pkcs7 = new PKCS7(session);
        try {
            pkcs7.load(Base64.encode(p7));
        } catch (Exception e) {
            throw new PNXCryptoException("C0200007", e);
        }

        P7Param pa7 = null;
        try {
            pa7 = pkcs7.GetP7Cnt();
        } catch (PKIException e) {
            MLog.e("verify", "PKIException", e);
            throw new PNXCryptoException("C0200007", e);
        }
        pkcs7.setSession(session);
        if (plaintext != null)
            plaintext = Base64.encode(plaintext);
        plaintext = handlePlainData(plaintext, pa7);
        p7signInfo[] ps = pa7.GetSignInfos();
        // The caller's certificate bytes are parsed once for each signer info inside the helper.
        return verifyP7Signatures(plaintext, ps, pkcs7, pa7, publicKey);
    }

    /**
     * <p>
     * Returns the source data contained in a P7 signature.
     * </p>
     * 
     * @param signP7 P7 signature
     * @return source data
     * @throws PNXCryptoException if the P7 cannot be parsed
     */
    public byte[] getDataFromVerifyP7(byte[] signP7) throws PNXCryptoException {
        // Only parses the P7 and does not check any signature.
        Session session = null;
        if (cryptoHandler instanceof HardHandler) {
            HardHandler hardHan = (HardHandler) cryptoHandler;
            try {
                session = hardHan.getSoftSession();
            } catch (PKIException e) {
                e.printStackTrace();
            }
        } else {
            try {
                session = cryptoHandler.getSession();
            } catch (PKIException e) {
                e.printStackTrace();
            }
        }
        if (signP7 == null)
            throw new PNXCryptoException("C0200015");
        PKCS7 pkcs7 = new PKCS7(session);
        try {
            pkcs7.load(Base64.encode(signP7));
        } catch (Exception e) {
            MLog.e("getDataFromVerifyP7", "Exception", e);
            throw new PNXCryptoException("C0200007", e);
        }
        P7Param pa7 = null;
        try {
            pa7 = pkcs7.GetP7Cnt();
        } catch (PKIException e) {
            MLog.e("getDataFromVerifyP7", "PKIException", e);
            throw new PNXCryptoException("C0200007", e);
        }
        // For a detached P7 this gives back whatever GetSource holds when no content is embedded,
        // which handlePlainData treats as null.
        return pa7.GetSource();
    }

    /**
     * Verifies every signer info with the certificates contained in the P7.
     */
    private boolean verifyP7Signatures(byte[] plaintext, p7signInfo[] ps, PKCS7 pkcs7, P7Param pa7)
                                                                                                   throws PNXCryptoException {
        // If the P7 has no signer infos, the loop does not run and false is returned without an
        // exception.
        boolean result = false;
        // Every signer must pass: the first failure throws C0200009, so a true result means all
        // signer infos verified.
        for (int i = 0; i < ps.length; i++) {
            try {
                // A null certificate list lets the library choose the certificates inside the P7.
                result = pkcs7.verifyP7Sign(pa7.GetSignInfos()[i], plaintext, null);
                if (result) {
                    X509Cert cert = null;
                    // remember the signer certificate details
                    cert = pa7.GetCerts()[0];
                    // The recorded details always come from the first certificate in the P7,
                    // whichever signer index has just verified.
                    certEntry = new CertEntry();
                    certEntry.setIssuer(cert.getIssuer());
                    // Also writes the serial number to a static field that is shared across all
                    // instances.
                    CryptoConfigConstant.CERT_SERIALNUM_P7 = cert.getStringSerialNumber();
                    certEntry.setStringSerialNumber(cert.getStringSerialNumber());
                    certEntry.setSubject(cert.getSubject());
                    certEntry.setNotBefore(cert.getNotBefore());
                    certEntry.setNotAfter(cert.getNotAfter());
                    // A null plaintext means the P7 is attached, so the embedded source is kept;
                    // otherwise the detached bytes passed in are kept.
                    if (plaintext == null) {
                        vplaindata = pa7.GetSource();
                    } else {
                        vplaindata = plaintext;
                    }
                }
            } catch (PKIException e) {
                MLog.e("verifyP7Signatures", "PKIException", e);
                throw new PNXCryptoException("C0200009");
            }
            // A false result throws, so the loop only moves on after a signer has verified.
            if (result == false)
                throw new PNXCryptoException("C0200009");

        }
        // Reached only when every signer passed, or when there were none.
        return result;

    }

    /**
     * Verifies every signer info with the given certificate.
     */
    private boolean verifyP7Signatures(byte[] plaintext, p7signInfo[] ps, PKCS7 pkcs7, P7Param pa7,
                                       byte[] publicKey) throws PNXCryptoException {
        // Same rules as the other overload: every signer must pass, and an empty signer list
        // returns false.
        boolean result = false;
        for (int i = 0; i < ps.length; i++) {
            try {
                // Built inside the loop, so a certificate that fails to parse throws C0200009 on
                // the first signer.
                X509Cert cert = new X509Cert(publicKey);
                X509Cert[] certs = { cert };
                // Passing the caller's certificate limits the check to that certificate.
                result = pkcs7.verifyP7Sign(pa7.GetSignInfos()[i], plaintext, certs);
                if (result) {
                    // remember the signer certificate details
                    certEntry = new CertEntry();
                    certEntry.setIssuer(cert.getIssuer());
                    // Overwrites the same static serial field that the other overload sets.
                    CryptoConfigConstant.CERT_SERIALNUM_P7 = cert.getStringSerialNumber();
                    certEntry.setStringSerialNumber(cert.getStringSerialNumber());
                    certEntry.setSubject(cert.getSubject());
                    certEntry.setNotBefore(cert.getNotBefore());
                    certEntry.setNotAfter(cert.getNotAfter());
                    if (plaintext == null) {
                        vplaindata = pa7.GetSource();
                    } else {
                        vplaindata = plaintext;
                    }
                }
            } catch (PKIException e) {
                MLog.e("verifyP7Signatures", "PKIException", e);
                throw new PNXCryptoException("C0200009");
            }
            if (result == false)
                throw new PNXCryptoException("C0200009");
        }
        return result;
    }

    /**
     * Returns the detached data to verify against, or null for an attached signature.
     */
    private byte[] handlePlainData(byte[] plaintext, P7Param pa7) throws PNXCryptoException {
        // A non-null source means the content is embedded in the P7.
        byte[] tmp = pa7.GetSource();
        // The four cases: embedded only gives null; caller only gives the decoded caller bytes;
        // both throw C0200010; neither throws C0200011.
        if ((tmp != null) && (plaintext == null)) {
            // attached signature
            plaintext = null;
        } else if ((tmp == null) && (plaintext != null)) {
            // detached signature
            plaintext = Base64.decode(plaintext);
        } else if ((tmp != null) && (plaintext != null)) {
            // source data given twice
            throw new PNXCryptoException("C0200010");
        } else {
            // no source data at all
            throw new PNXCryptoException("C0200011");
        }
        // The result is either null or the decoded bytes, which is what the signature helpers
        // expect.
        return plaintext;
    }

    /**
     * Returns the plain data of the last successful verification.
     */
    public byte[] getPlainDta() {
        // Returns the stored array itself, not a copy, and null before any verification has
        // passed.
        return vplaindata;
    }

    /**
     * Returns the signer certificate details of the last successful verification.
     */
    public CertEntry getCertEntry() {
        // Null until a verification has passed.
        return certEntry;
    }
    
    /**
     * Turns a digest name into a full signature mechanism name; the three hash names select RSA
     * and SM3 selects SM2.
     */
    private String convertAlg(String alg) throws PNXCryptoException{
    	String convertedAlg = null;
    	// Matching ignores case, so "sm3" and "SM3" give the same mechanism.
    	if(alg.equalsIgnoreCase("SHA1"))
    		convertedAlg = "SHA1withRSAEncryption";
    	else if(alg.equalsIgnoreCase("SHA256"))
    		convertedAlg = "SHA256withRSAEncryption";
    	else if(alg.equalsIgnoreCase("MD5"))
    		convertedAlg = "MD5withRSAEncryption";
    	else if(alg.equalsIgnoreCase("SM3"))
    		convertedAlg = "SM3withSM2Encryption";
    	else
    		throw new PNXCryptoException("C0200017");
    	// Never null, because any unknown name has already thrown C0200017.
    	return convertedAlg;
    }

}
