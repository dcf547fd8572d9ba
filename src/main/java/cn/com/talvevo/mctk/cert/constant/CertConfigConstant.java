/*
 * Holds string constants for certificate work: the store type, algorithm and key-interface names,
 * file name suffixes, request type names and the encoding, plus a few mutable static values.
 */
package cn.com.talvevo.mctk.cert.constant;

import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.util.CommonUtil;

public class CertConfigConstant {

    /**
     * 默认的证书存储类型
     */
    public final static String DEFAULT_STORETYPE = "BKS";


    public static final String RSA = "RSA";
    public static final String SM2 = "SM2";
    public final static String KEYINTERFACE_SKF = "SKF";
    public final static String KEYINTERFACE_P11 = "P11";
    public static final String P12_JIT = ".jit";
    public static final String P12_POSTFIX = ".p12";
    public static final String P12_DOUBLE_POSTFIX = ".doublep12";
    public static final String P12_DOUBLE_JIT = ".doublejit";
    public static final String PFX_POSTFIX = ".pfx";
    public static final String PFX_DOUBLE_POSTFIX = ".doublepfx";
    public static final String PFX_DOUBLE_SM2 = ".doublesm2";
    public static final String PFX_SIGNLE_SM2 = ".sm2";
    public static final String CER_POSTFIX = ".cer";
    public static final String CER_DOUBLE_POSTFIX = ".doublecer";
    public static final String SM_POSTFIX = ".sm";
    /**
     * Holds the same two suffixes as P12_POSTFIX and PFX_POSTFIX.
     */
    public static final String[] FILTERFILENAMEEXT = {".p12", ".pfx"};
    public static final String TMP_PUB_SOFT_KEY = ".softpub";
    /**
     * Suffixes for temporary public and private key files, with a separate soft pair here and a
     * hard pair below.
     */
    public static final String TMP_PRI_SOFT_KEY = ".softpri";

    public static final String TMP_PUB_HARD_KEY = ".hardpub";
    public static final String TMP_PRI_HARD_KEY = ".hardpri";

    public static final String TMP_FILE_NAME = "tmp";

    // 过期时间天数 30天
    public static final int CERT_EXPIRE = 30;

    /**
     * 默认编码
     */
    public static final String DEFAULT_ENCODING = "UTF-8";
    public static final String DOUBLECERT_PADDING_PATH = "_dle";

    /**
     * Reads CACHEDIR at each call, not at class load, so a reassigned CACHEDIR changes the
     * returned path.
     */
    public static String KEYSTOREFILEPATH() {
        return CommonUtil.buildString(CACHEDIR, "/client.bks");
    }

    /**
     * 获取申请证书授权码
     */
    public final static String AC_HIEVEIDENTIFIER = "ACHIEVEIDENTIFIER";
    public final static String MCS_GETRANDOM_TYPE = "GETRANDOM";
    public final static String MCS_CERTUPDATE = "CERTUPDATE";
    public final static String MCS_UNBIND_TYPE = "UNBINDINGBYIDENTIFIER";


    /**
     * 类型
     */
    public final static String CA_SERVICE_TYPE = "CERTMAKEBYIDENTIFIER";

    /**
     * 服务请求云端交互类型
     */
    public final static String MCS_SERVICE_TYPE = "CERTDOWNLOADBYIDENTIFIER";
    public final static String AC_UPDATE_CERTSTATUS = "UpdateCertStatus";

    public final static String APPLYUSERCERT = "APPLYUSERCERT";
    public final static String ApplyUserCertRequest = "ApplyUserCertRequest";


    /**
     * 缓存目录，bks 证书存放于此
     */
    public static String CACHEDIR = PNXConfigConstant.CACHEDIR;

    /**
     * 证书别名
     */
    public static String CERT_ALIAS = "";

    public static String CERT_DELAY = "delay";


    /**
     * Same strings as the DEVICE_TYPE and DEVICEID attributes of CertAndroidAttrEnum; changing one
     * set without the other makes them differ.
     */
    public final static String ANDROID_DEVICE_TYPE = "deviceType";
    public final static String ANDROID_DEVICE_ID = "deviceID";
}
