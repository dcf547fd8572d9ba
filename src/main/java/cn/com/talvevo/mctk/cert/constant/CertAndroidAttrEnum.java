/*
 * Lists three device attributes, each paired with the key string that getAttr returns.
 */
package cn.com.talvevo.mctk.cert.constant;

public enum CertAndroidAttrEnum {
    /**
     * 设备类型
     */
    DEVICE_TYPE("deviceType"),

    /**
     * 用户ID
     */
    USERID("userID"),

    /**
     * 设备ID
     */
    DEVICEID("deviceID");
    private String attr;

    CertAndroidAttrEnum(String attr) {
        this.attr = attr;
    }

    public String getAttr() {
        return attr;
    }
}
