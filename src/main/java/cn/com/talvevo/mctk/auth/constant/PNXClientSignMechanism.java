/*
 * Lists the supported signature schemes, each giving a digest algorithm name, an asymmetric
 * algorithm name and the combined signature algorithm name.
 */
package cn.com.talvevo.mctk.auth.constant;

/**
 * 签名机制
 */

public enum PNXClientSignMechanism {

    SHA1_RSA("SHA1", "RSA", "SHA1withRSAEncryption"),
    SHA256_RSA("SHA256", "RSA", "SHA256withRSAEncryption"),
    SM3_SM2("SM3", "SM2", "SM3withSM2Encryption");
    private String signMechanism;
    private String digestMechanism;
    private String encrptyMechanism;

    /**
     * Arguments come as digest, asymmetric, signature, unlike the field order; SM3_SM2 thus yields
     * digest "SM3", asymmetric "SM2" and signature "SM3withSM2Encryption".
     */
    private PNXClientSignMechanism(String digestMechanism,
                                   String encrptyMechanism, String signMechanism) {
        this.digestMechanism = digestMechanism;
        this.encrptyMechanism = encrptyMechanism;
        this.signMechanism = signMechanism;
    }

    /**
     * 获取digestMechanism
     *
     * @return {@link #digestMechanism}
     */
    public String getDigestMechanism() {
        return digestMechanism;
    }

    /**
     * 获取encrptyMechanism
     *
     * @return {@link #encrptyMechanism}
     */
    public String getEncrptyMechanism() {
        return encrptyMechanism;
    }

    /**
     * 获取signMechanism
     *
     * @return {@link #signMechanism}
     */
    public String getSignMechanism() {
        return signMechanism;
    }


}
