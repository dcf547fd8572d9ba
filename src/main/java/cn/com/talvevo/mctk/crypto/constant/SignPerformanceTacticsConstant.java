/*
 * Holds string constants in three groups: operation codes for signing, verification, encryption,
 * envelopes, certificate checks and timestamps, then public-key and RSA key-size labels, then
 * symmetric algorithm names. Nothing in this class uses them itself.
 */
package cn.com.talvevo.mctk.crypto.constant;

public class SignPerformanceTacticsConstant {

    // 操作码
    public static final String DOSIGN = "dosign";

    /**
     * Operation codes are plain strings, so callers that compare them need the exact spelling,
     * including case.
     */
    public static final String VSIGN = "vsign";

    public static final String ENCRYPT = "encrypt";

    public static final String DECRYPT = "decrypt";

    public static final String VALIDATE_CERT = "validateCert";

    public static final String DO_TSA = "doTsa";

    public static final String VENVELOP = "venvelop";

    public static final String DOENVELOP = "doenvelop";

    public static final String VERIFY_TSA = "verifyTsa";

    public static final String ENCRYPT_CREATE = "encrypyCreate";

    // sm2 密钥
    public static final String SM2_PUB_KEY = "SM2_Public";

    /**
     * Public-key type labels, next to the SM2 label above.
     */
    public static final String RSA_PUB_KEY = "RSA_Public";

    /**
     * RSA key-size labels.
     */
    public static final String RSA_1024 = "RSA_1024";

    public static final String RSA_2048 = "RSA_2048";

    // 对称算法
    public static final String DES3 = "DES3";

    /**
     * Symmetric algorithm names, used as plain labels.
     */
    public static final String DES = "DES";

    public static final String SM4 = "SM4";

    public static final String SM2 = "SM2";

    public static final String SM1 = "SM1";

    public static final String RC4 = "RC4";

}
