/*
 * Defines error codes as string constants whose values equal a constant name in
 * CertExceptionCodeDec, so a code can be passed straight to getDec to obtain its message. Each
 * code listed here has a description there.
 */
package cn.com.talvevo.mctk.cert.constant;

/**
 * 类描述： 常定义公共异常代码定义类. <br>
 */
public class CertExceptionCode {

    /**
     * The name uses the C00 prefix, while its value matches C0100119 in CertExceptionCodeDec,
     * so getDec finds a description.
     */
    public final static String C0000119 = "C0100119";

    /**
     * Both map to certificate read failures.
     */
    public final static String C0100001 = "C0100001";
    public final static String C0100002 = "C0100002";

    /**
     * Empty certificate password and empty authorization code, respectively.
     */
    public final static String C0100101 = "C0100101";
    public final static String C0100102 = "C0100102";

    /**
     * 申请证书
     */
    public final static String C0100103 = "C0100103";
    /**
     * Codes from here to C0100139 cover applying for, generating and importing certificates, plus
     * request and response errors, per their descriptions.
     */
    public final static String C0100104 = "C0100104";
    public final static String C0100105 = "C0100105";
    public final static String C0100106 = "C0100106";
    public final static String C0100107 = "C0100107";
    public final static String C0100108 = "C0100108";
    public final static String C0100109 = "C0100109";
    public final static String C0100110 = "C0100110";
    public final static String C0100111 = "C0100111";
    public final static String C0100113 = "C0100113";
    public final static String C0100114 = "C0100114";
    public final static String C0100118 = "C0100118";
    public final static String C0100120 = "C0100120";
    public final static String C0100121 = "C0100121";
    public final static String C0100122 = "C0100122";
    public final static String C0100123 = "C0100123";
    public final static String C0100124 = "C0100124";
    public final static String C0100125 = "C0100125";

    public final static String C0100126 = "C0100126";
    public final static String C0100127 = "C0100127";
    public final static String C0100128 = "C0100128";
    public final static String C0100130 = "C0100130";
    public final static String C0100133 = "C0100133";
    public final static String C0100134 = "C0100134";

    public final static String C0100135 = "C0100135";
    public final static String C0100136 = "C0100136";
    public final static String C0100137 = "C0100137";
    public final static String C0100138 = "C0100138";
    public final static String C0100139 = "C0100139";


    /**
     * Wrong certificate password.
     */
    public final static String C0100202 = "C0100202";

    /**
     * Certificate deletion failed.
     */
    public final static String C0100301 = "C0100301";

    /**
     * Certificate data generation failed, and password change failed.
     */
    public final static String C0100401 = "C0100401";
    public final static String C0100402 = "C0100402";

    /**
     * Wrong PIN, PIN shorter than four characters, and failure to parse a public-key certificate.
     */
    public final static String C0100701 = "C0100701";
    public final static String C0100702 = "C0100702";
    public final static String C0100703 = "C0100703";
}
