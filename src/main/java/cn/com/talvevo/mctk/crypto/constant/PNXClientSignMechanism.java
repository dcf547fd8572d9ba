/*
 * Lists the three supported signing schemes. Each scheme ties a digest algorithm and an asymmetric
 * algorithm to the full signature algorithm name.
 */
package cn.com.talvevo.mctk.crypto.constant;

/**
 * 签章算法，支持下面列出的三种
 * SHA1withRSAEncryption
 *  SHA256withRSAEncryption
 * SM3withSM2Encryption
 *
 */
public enum PNXClientSignMechanism {
    /**
     * 摘要算法:SHA1
     * 加密算法:RSA
     * 签名算法:SHA1withRSAEncryption
     */
    SHA1_RSA("SHA1","RSA","SHA1withRSAEncryption"),

    /**
     * 摘要算法:SHA256
     * 加密算法:RSA
     * 签名算法:SHA256withRSAEncryption
     */
    SHA256_RSA("SHA256","RSA","SHA256withRSAEncryption"),

    /**
     * 摘要算法:SM3
     * 加密算法:SM2
     * 签名算法:SM3withSM2Encryption
     */
    SM3_SM2("SM3","SM2","SM3withSM2Encryption");
    
    /**
     * Arguments go in digest, asymmetric algorithm, signature name order, matching the constants
     * above.
     */
    PNXClientSignMechanism(String digestMechanism, String encrptyMechanism,
                           String signMechanism) {
        // The three values are fixed per constant and only exposed through the getters below.
        this.digestMechanism = digestMechanism;
        this.encrptyMechanism = encrptyMechanism;
        this.signMechanism = signMechanism;
    }

    //签名摘要
    private String digestMechanism;

    //签名加密方式
    private String encrptyMechanism;

    //签名机制
    private String signMechanism;

    /**
     * Digest name, for example "SHA256" for SHA256_RSA.
     */
    public String getDigestMechanism() {
        return digestMechanism;
    }

    /**
     * Asymmetric algorithm, "RSA" or "SM2".
     */
    public String getEncrptyMechanism() {
        return encrptyMechanism;
    }

    /**
     * Full name, for example "SM3withSM2Encryption" for SM3_SM2.
     */
    public String getSignMechanism() {
        return signMechanism;
    }
}
