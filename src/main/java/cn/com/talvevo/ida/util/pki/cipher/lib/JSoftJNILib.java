/*
 * Runs digest, sign, verify, encrypt and decrypt through a native PKIToolkits instance for a
 * chosen set of mechanism types, and passes every other type to the inherited JSoftLib code. Each
 * native path follows the same steps: map the Mechanism type string to a native algorithm name,
 * build the key bytes the native call expects, call the toolkit with a fresh HandleResult, and
 * check isSuccess. On success the method returns the result data; on failure it throws a
 * PKIException carrying the hex error code. verifySign is the exception: a failed result returns
 * false. The public static helpers do the name mapping, the SM2 test and the key conversion, and
 * callers outside this class can use them too.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import cn.com.talvevo.ida.util.pki.ECDSAParser;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.OAEPParam;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;
import cn.com.talvevo.ida.util.pki.util.FidoUtil;
import cn.com.talvevo.platform.pki.Flag;
import cn.com.talvevo.platform.pki.HandleResult;
import cn.com.talvevo.platform.pki.PKIToolkits;

public class JSoftJNILib extends JSoftLib {
    /**
     * Set once in the constructor and shared by every operation; getJniKits hands the same
     * instance to callers.
     */
    private PKIToolkits jniKits;

    /**
     * Any failure while getting the toolkit instance, checked or unchecked, is rethrown as code
     * 8100, so an object is never built without a toolkit.
     */
    public JSoftJNILib() throws PKIException {
        try {
            this.jniKits = PKIToolkits.getInstance();
        } catch (Exception e) {
            throw new PKIException("8100", e);
        }
    }

    public byte[] digest(Mechanism mech, byte[] secData) throws PKIException {
        String rawAlgo = mech.getMechanismType();
        // SM3_RAW is checked first so that it always takes the inherited path, even though its
        // name is close to the natively handled SM3.
        if (rawAlgo.equals("SM3_RAW")) {
            return super.digest(mech, secData);
        } else if (mech.isDigestabled() || rawAlgo.equals("SM3")) {
            HandleResult result = new HandleResult();

            try {
                // The native name comes from getJniDigestAlgo, so a mechanism such as
                // SHA256withRSAEncryption hashes with SHA256 here.
                this.jniKits.digest(getJniDigestAlgo(mech), secData, result);
            } catch (Exception e) {
                throw new PKIException("8122", e);
            }

            if (!result.isSuccess()) {
                throw new PKIException("8122", "Digest operation failed" + "jni error:" + result.hexErrorCode() + "(in JSoftJNILib).");
            } else {
                return result.getResultData();
            }
        } else {
            throw new PKIException("8122", "Digest operation failed This operation does not support this type of mechanism " + rawAlgo + "(in JSoftLib)." );
        }
    }

    public byte[] sign(Mechanism mech, JKey key, byte[] secData) throws PKIException {
        String rawAlgo = mech.getMechanismType();
        // The listed curve-specific ECDSA, RSA-PSS, raw/der RSA, SM3withSM2Encryption_RAW and
        // SHAxxxwithECDSA types all skip the native code and use the inherited sign; only the
        // remaining types reach the native p1Sign call.
        if (!"ECDSA_secp384r1_raw".equals(rawAlgo) && !"ECDSA_secp384r1_der".equals(rawAlgo) && !"ECDSA_secp256r1_raw".equals(rawAlgo) && !"ECDSA_secp256r1_der".equals(rawAlgo) && !"ECDSA_secp256k1_raw".equals(rawAlgo) && !"ECDSA_secp256k1_der".equals(rawAlgo) && !"SHA256withRSA/PSS_raw".equals(rawAlgo) && !"SHA256withRSA/PSS_der".equals(rawAlgo) && !"SHA256withRSAEncryption_raw".equals(rawAlgo) && !"SHA256withRSAEncryption_der".equals(rawAlgo) && !"SM3withSM2Encryption_RAW".equals(rawAlgo) && !"SHA1withECDSA".equals(rawAlgo) && !"SHA224withECDSA".equals(rawAlgo) && !"SHA256withECDSA".equals(rawAlgo) && !"SHA384withECDSA".equals(rawAlgo) && !"SHA512withECDSA".equals(rawAlgo)) {
            // SM3withSM2Encryption is accepted here even when isSignabled is false, which matches
            // the explicit SM3 case in digest.
            if (!mech.isSignabled() && !rawAlgo.equals("SM3withSM2Encryption")) {
                throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + rawAlgo + "(in JSoftLib)." );
            } else {
            	// The flag starts from the false constructor value, and only the SM2 bit is then
            	// set from the mechanism type; other flag fields keep their defaults.
            	Flag flag = new Flag(false);
            	flag.setSM2(isSM2(mech));
            	
                HandleResult result = new HandleResult();
                String truecode = getJniDigestAlgo(mech);
                if (truecode == null) {
                    throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + rawAlgo + "(in JSoftLib)." );
                } else {
                    // The key is reshaped by JKey2JniKey, so only SM2 or RSA public or private
                    // keys are accepted; other key types throw before the native call.
                    byte[] key_val = JKey2JniKey(key);

                    try {
                        this.jniKits.p1Sign(key_val, truecode, flag.toFlag(), secData, result);
                    } catch (Exception e) {
                        throw new PKIException("8125", e);
                    }

                    if (!result.isSuccess()) {
                        throw new PKIException("8125", "signature operation failed " + "JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib)." );
                    } else {
                        return result.getResultData();
                    }
                }
            }
        } else {
            return super.sign(mech, key, secData);
        }
    }

    public boolean verifySign(Mechanism mech, JKey key, byte[] secData, byte[] sign) throws PKIException {
        String rawAlgo = mech.getMechanismType();
        // Unlike sign, verifySign sends every accepted mechanism to the native verifier and has no
        // inherited fallback.
        if (!mech.isSignabled() && !rawAlgo.equals("SM3withSM2Encryption")) {
            throw new PKIException("8126", "Verify signature failed operation This operation does not support this type of mechanism " + rawAlgo);
        } else {
            // For the generic SHAxxxwithECDSA types, rawAlgo is replaced by the curve-specific
            // type read from the public key. The flag and key-format branches below then depend on
            // the key's curve, while the digest name still comes from the original mech, for
            // example SHA384withECDSA still hashes with SHA384.
            if ("SHA1withECDSA".equals(rawAlgo) || "SHA224withECDSA".equals(rawAlgo) || "SHA256withECDSA".equals(rawAlgo) || "SHA384withECDSA".equals(rawAlgo) || "SHA512withECDSA".equals(rawAlgo)) {
                rawAlgo = ECDSAParser.getECDSAPubKeyType(key);
            }

            Flag flag = new Flag(false);
            flag.setBase64(false);
            flag.setSM2(isSM2(mech));
            
            // The FIDO type is chosen from rawAlgo: RSA-PSS gives 2, secp256r1 gives 3, secp256k1
            // gives 4 and secp384r1 gives 5, whether raw or der. Any other type leaves the flag's
            // default FIDO type unchanged.
            if (!"SHA256withRSA/PSS_raw".equals(rawAlgo) && !"SHA256withRSA/PSS_der".equals(rawAlgo)) {
                if (!"ECDSA_secp256r1_raw".equals(rawAlgo) && !"ECDSA_secp256r1_der".equals(rawAlgo)) {
                    if (!"ECDSA_secp256k1_raw".equals(rawAlgo) && !"ECDSA_secp256k1_der".equals(rawAlgo)) {
                        if ("ECDSA_secp384r1_raw".equals(rawAlgo) || "ECDSA_secp384r1_der".equals(rawAlgo)) {
                        	flag.setFidoType(5);
                        }
                    } else {                    	
                    	flag.setFidoType(4);
                    }
                } else {                	
                	flag.setFidoType(3);
                }
            } else {
            	flag.setFidoType(2);
            }

            HandleResult result = new HandleResult();
            String code = getJniDigestAlgo(mech);
            if (code == null) {
                throw new PKIException("8125", "signature operation failed This operation does not support this type of mechanism " + rawAlgo + "(in JSoftLib)." );
            } else {
                byte[] key_val;
                // Key format by type: der ECDSA keys are converted to raw keys. Raw ECDSA,
                // PSS_der, SHA256withRSAEncryption_der and SM3withSM2Encryption_RAW keys are
                // passed as their stored bytes. PSS_raw and SHA256withRSAEncryption_raw keys are
                // wrapped into a simple DER key using the mechanism's key length. Everything else
                // goes through JKey2JniKey.
                if (!"ECDSA_secp384r1_der".equals(rawAlgo) && !"ECDSA_secp256r1_der".equals(rawAlgo) && !"ECDSA_secp256k1_der".equals(rawAlgo)) {
                    if (!"ECDSA_secp384r1_raw".equals(rawAlgo) && !"ECDSA_secp256r1_raw".equals(rawAlgo) && !"ECDSA_secp256k1_raw".equals(rawAlgo) && !"SHA256withRSA/PSS_der".equals(rawAlgo) && !"SHA256withRSAEncryption_der".equals(rawAlgo) && !"SM3withSM2Encryption_RAW".equals(rawAlgo)) {
                        if (!"SHA256withRSA/PSS_raw".equals(rawAlgo) && !"SHA256withRSAEncryption_raw".equals(rawAlgo)) {
                            key_val = JKey2JniKey(key);
                        } else {
                            JKey jkey = FidoUtil.rawKey2SimpleDerKey(key, mech, mech.getKeyLength());
                            key_val = jkey.getKey();
                        }
                    } else {
                        key_val = key.getKey();
                    }
                } else {
                    JKey jkey = FidoUtil.derKey2RawKey(key);
                    key_val = jkey.getKey();
                }

                // The incoming signature is reformatted for the native verifier based on the
                // mechanism, and the sign parameter is overwritten with the converted bytes.
                sign = FidoUtil.deConvert2JNI(sign, mech);

                try {
                    // Exceptions from the native call still surface as 8126, but a verification
                    // that completes with a non-success result is reported by returning false.
                    this.jniKits.p1Verify(sign, code, key_val, flag.toFlag(), secData, result);
                } catch (Exception e) {
                    throw new PKIException("8126", e);
                }

                if (!result.isSuccess()) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    public byte[] encrypt(Mechanism mech, JKey key, byte[] secData) throws PKIException {
        String rawAlgo = mech.getMechanismType();
        HandleResult result;
        byte[] paddingData1;
        // RSA-OAEP with SHA-256 and AES-GCM use the native toolkit; all other types go to the
        // inherited encrypt.
        if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(rawAlgo)) {
            result = new HandleResult();
            // The OAEP parameter P defaults to an empty array and is replaced only when the
            // mechanism carries an OAEPParam.
            paddingData1 = new byte[0];
            Object param = mech.getParam();
            if (param != null && param instanceof OAEPParam) {
                OAEPParam orgData = (OAEPParam)param;
                paddingData1 = orgData.getP();
            }

            try {
                // The JKey is converted to the toolkit's public-key form before the call.
                this.jniKits.asymmetricEncryptionParam(Util.hardKey2SoftPubKey(key), 0, secData, getJniEncAlgo(mech), paddingData1, result);
            } catch (Exception e) {
                throw new PKIException("8120", e);
            }

            if (!result.isSuccess()) {
                throw new PKIException("8120", "encryption failed " + "JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib)." );
            } else {
                return result.resultData;
            }
        } else if ("AES/GCM/PKCS7Padding".equals(rawAlgo) || "AES/GCM/NoPadding".equals(rawAlgo)) {
            Object param = mech.getParam();
            byte[] iv = null;
            // For GCM the IV is read from a CBCParam. A missing parameter, or one of another type,
            // throws before any native call.
            if (param != null && param instanceof CBCParam) {
                CBCParam _ctx = (CBCParam)param;
                iv = _ctx.getIv();
                result = new HandleResult();

                try {
                    // The native name for GCM is aes-256-gcm or its no_padding form, chosen by
                    // getJniEncAlgo from the two mechanism strings.
                    this.jniKits.symmetricalEncryption(getJniEncAlgo(mech), key.getKey(), iv, 0, secData, result);
                } catch (Exception e) {
                    throw new PKIException("8120", e);
                }

                if (!result.isSuccess()) {
                    throw new PKIException("8120", "encryption failed " + "JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
                } else {
                    return result.resultData;
                }
            } else {
                throw new PKIException("CBC参数为空");
            }
        } else {
            return super.encrypt(mech, key, secData);
        }
    }

    public byte[] decrypt(Mechanism mech, JKey key, byte[] secData) throws PKIException {
        String rawAlgo = mech.getMechanismType();
        HandleResult result;
        byte[] orgData;
        // Mirrors encrypt: the same two native cases with the same parameter handling, and all
        // other types go to the inherited decrypt.
        if ("RSA/ECB/OAEPWithSHA-256AndMGF1Padding".equals(rawAlgo)) {
            result = new HandleResult();
            orgData = new byte[0];
            Object param = mech.getParam();
            if (param != null && param instanceof OAEPParam) {
                OAEPParam _ctx = (OAEPParam)param;
                orgData = _ctx.getP();
            }

            try {
                // The private key is converted with the RSA-specific helper, so this native path
                // expects an RSA key.
                this.jniKits.asymmetricDecryptionParam(Util.hardKey2SoftPrivKey_RSA(key), 0, secData, getJniEncAlgo(mech), orgData, result);
            } catch (Exception e) {
                throw new PKIException("8121", e);
            }

            if (!result.isSuccess()) {
                throw new PKIException("8121", "decryption operation failed " + "JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib)." );
            } else {
                return result.resultData;
            }
        } else if ("AES/GCM/PKCS7Padding".equals(rawAlgo) || "AES/GCM/NoPadding".equals(rawAlgo)) {
            Object param = mech.getParam();
            byte[] iv = null;
            // The GCM IV must arrive in a CBCParam, as in encrypt; without it the call is rejected
            // before the toolkit is reached.
            if (param != null && param instanceof CBCParam) {
                CBCParam _ctx = (CBCParam)param;
                iv = _ctx.getIv();
                result = new HandleResult();

                try {
                    // The argument order here differs from symmetricalEncryption: ciphertext
                    // first, then algorithm, the numeric argument, key and IV.
                    this.jniKits.symmetricalDecryption(secData, getJniEncAlgo(mech), 0, key.getKey(), iv, result);
                } catch (Exception e) {
                    throw new PKIException("8121", e);
                }

                if (!result.isSuccess()) {
                    throw new PKIException("8121", "decryption operation failed " + "JNI ERROR CODE: " + result.hexErrorCode() + "(in JSoftJNILib).");
                } else {
                    return result.resultData;
                }
            } else {
                throw new PKIException("CBC参数为空");
            }
        } else {
            return super.decrypt(mech, key, secData);
        }
    }

    /**
     * Returns the same shared toolkit held by this object, so callers can make native calls
     * outside the wrapped operations.
     */
    public PKIToolkits getJniKits() throws PKIException {
        return this.jniKits;
    }

    /**
     * Maps a mechanism type to the native digest name. A null mech or null type throws, and an
     * unknown type throws too, so this never returns null. Examples: SHA1withECDSA gives SHA1,
     * SM3withSM2Encryption_RAW gives SM3, SHA256withRSA/PSS_raw gives SHA256.
     */
    public static String getJniDigestAlgo(Mechanism mech) throws PKIException {
        if (mech == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib)." );
        } else {
            String rawAlgo = mech.getMechanismType();
            if (rawAlgo == null) {
                throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib)." );
            } else {
                // digestAlgo is assigned before each test, so whichever group first matches
                // returns the value just set. For example, MD5withRSAEncryption fails the SHA1
                // test, digestAlgo becomes MD5, the MD5 test matches, and MD5 is returned.
                String digestAlgo = "SHA1";
                if (!rawAlgo.equals("SHA1") && !rawAlgo.equals("SHA1withRSAEncryption") && !rawAlgo.equals("SHA1withECDSA")) {
                    digestAlgo = "MD5";
                    if (!rawAlgo.equals("MD5") && !rawAlgo.equals("MD5withRSAEncryption")) {
                        digestAlgo = "SM3";
                        if (!rawAlgo.equals("SM3") && !rawAlgo.equals("SM3withSM2Encryption") && !rawAlgo.equals("SM3withSM2Encryption_RAW")) {
                            digestAlgo = "SHA256";
                            if (!rawAlgo.equals("SHA256") && !rawAlgo.equals("SHA256withRSAEncryption") && !rawAlgo.equals("SHA256withECDSA")) {
                                digestAlgo = "SHA224";
                                if (!rawAlgo.equals("SHA224") && !rawAlgo.equals("SHA224withRSAEncryption") && !rawAlgo.equals("SHA224withECDSA")) {
                                    digestAlgo = "SHA384";
                                    if (!rawAlgo.equals("SHA384") && !rawAlgo.equals("SHA384withRSAEncryption") && !rawAlgo.equals("SHA384withECDSA")) {
                                        digestAlgo = "SHA512";
                                        if (!rawAlgo.equals("SHA512") && !rawAlgo.equals("SHA512withRSAEncryption") && !rawAlgo.equals("SHA512withECDSA")) {
                                            // Curve-specific ECDSA types carry no hash in their
                                            // name. They are resolved by building a new Mechanism
                                            // from the sign type and calling this method again, so
                                            // the digest comes from that second type.
                                            if (!"ECDSA_secp384r1_raw".equals(rawAlgo) && !"ECDSA_secp384r1_der".equals(rawAlgo) && !"ECDSA_secp256r1_raw".equals(rawAlgo) && !"ECDSA_secp256r1_der".equals(rawAlgo) && !"ECDSA_secp256k1_raw".equals(rawAlgo) && !"ECDSA_secp256k1_der".equals(rawAlgo)) {
                                                // The raw/der RSA-PSS and SHA256withRSAEncryption
                                                // variants always hash with SHA256.
                                                if (!"SHA256withRSA/PSS_raw".equals(rawAlgo) && !"SHA256withRSA/PSS_der".equals(rawAlgo) && !"SHA256withRSAEncryption_raw".equals(rawAlgo) && !"SHA256withRSAEncryption_der".equals(rawAlgo)) {
                                                    throw new PKIException("812method passed in parameter is empty", "unkown mech " + mech.getMechanismType() + "(in JSoftLib)." );
                                                } else {
                                                    return "SHA256";
                                                }
                                            } else {
                                                Mechanism _mech = new Mechanism(mech.getSignType());
                                                return getJniDigestAlgo(_mech);
                                            }
                                        } else {
                                            return digestAlgo;
                                        }
                                    } else {
                                        return digestAlgo;
                                    }
                                } else {
                                    return digestAlgo;
                                }
                            } else {
                                return digestAlgo;
                            }
                        } else {
                            return digestAlgo;
                        }
                    } else {
                        return digestAlgo;
                    }
                } else {
                    return digestAlgo;
                }
            }
        }
    }

    /**
     * Maps symmetric and OAEP mechanism strings one-to-one to native cipher names; any string not
     * listed throws. The native name also fixes the variant, so AES/CBC/PKCS7Padding always
     * becomes AES-128-CBC and AES/GCM/PKCS7Padding always becomes aes-256-gcm.
     */
    public static String getJniEncAlgo(Mechanism mech) throws PKIException {
        if (mech == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib)." );
        } else {
            String rawAlgo = mech.getMechanismType();
            if (rawAlgo == null) {
                throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib)." );
            } else {
                if (rawAlgo.equals("RC4")) {
                    return "RC4";
                } else if (rawAlgo.equals("DESede/ECB/PKCS7Padding")) {
                    return "DES-EDE3";
                } else if (rawAlgo.equals("DESede/CBC/PKCS7Padding")) {
                    return "DES-EDE3-CBC";
                } else if (rawAlgo.equals("DES/ECB/PKCS7Padding")) {
                    return "DES-ECB";
                } else if (rawAlgo.equals("DES/CBC/PKCS7Padding")) {
                    return "DES-CBC";
                } else if (rawAlgo.equals("AES/ECB/PKCS7Padding")) {
                    return "AES-128-ECB";
                } else if (rawAlgo.equals("AES/CBC/PKCS7Padding")) {
                    return "AES-128-CBC";
                } else if (rawAlgo.equals("SM4_ECB")) {
                    return "SM4-ECB";
                } else if (rawAlgo.equals("SM4_CBC")) {
                    return "SM4-CBC";
                } else if (rawAlgo.equals("RC2/CBC/PKCS7Padding")) {
                    return "RC2-CBC";
                } else if (rawAlgo.equals("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")) {
                    return "OAEPWithSHA256AndMGF1Padding";
                } else if (rawAlgo.equals("AES/GCM/PKCS7Padding")) {
                    return "aes-256-gcm";
                } else if (rawAlgo.equals("AES/GCM/NoPadding")) {
                    return "aes-256-gcm/no_padding";
                } else {
                    throw new PKIException("812method passed in parameter is empty", "unkown mech " + mech.getMechanismType() + "(in JSoftLib)." );
                }
            }
        }
    }

    /**
     * True only for SM3withSM2Encryption and SM3withSM2Encryption_RAW. sign and verifySign use the
     * result to set the SM2 bit of the native flag.
     */
    public static boolean isSM2(Mechanism mech) throws PKIException {
        if (mech == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib)." );
        } else {
            String rawAlgo = mech.getMechanismType();
            if (rawAlgo == null) {
                throw new PKIException("812method passed in parameter is empty", "change mech error(in JSoftLib)." );
            } else {
                return rawAlgo.equals("SM3withSM2Encryption") || rawAlgo.equals("SM3withSM2Encryption_RAW");
            }
        }
    }

    /**
     * Builds the key bytes the native sign and verify calls expect. SM2 public keys are converted
     * by Util, and SM2 and RSA private keys are returned as stored. RSA public keys are decoded
     * from DER, and any other key type throws.
     */
    public static byte[] JKey2JniKey(JKey key) throws PKIException {
        if (key == null) {
            throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib)." );
        } else if (key.getKeyType().equals("SM2_Public")) {
            try {
                // Any failure in the SM2 public-key conversion is rethrown as a PKIException with
                // no cause attached.
                return Util.hardKey2SoftPubKey(key);
            } catch (Exception e) {
                throw new PKIException("812method passed in parameter is empty", "invalid mech(in JSoftLib)." );
            }
        } else if (!key.getKeyType().equals("SM2_Private") && !key.getKeyType().equals("RSA_Private")) {
            if (!key.getKeyType().equals("RSA_Public")) {
                throw new PKIException("812method passed in parameter is empty", "unsupport JKey type(in JSoftLib)." );
            } else {
                // The stored RSA public key is parsed as an ASN.1 SEQUENCE. It needs at least two
                // elements, and the second must be a BIT STRING; the bytes of that bit string are
                // returned. A sequence with one element, or a second element that is not a bit
                // string, gives invalid key.
                ASN1Sequence seq = ASN1Sequence.getInstance(Parser.writeBytes2DERObj(key.getKey()));
                if (seq == null) {
                    throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib)." );
                } else if (seq.size() < 2) {
                    throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib)." );
                } else {
                    DERBitString dit = DERBitString.getInstance(seq.getObjectAt(1));
                    if (dit == null) {
                        throw new PKIException("812method passed in parameter is empty", "invalid key(in JSoftLib)." );
                    } else {
                        return dit.getBytes();
                    }
                }
            }
        } else {
            return key.getKey();
        }
    }
}
