/*
 * Concatenates "jk", DeviceUtils' unique device ID and the cloud user ID, with no separator, into
 * one user code string.
 */
package cn.solsarix.car.utils;

import cn.elbedor.zzkit.helper.UserManager;

import com.blankj.utilcode.util.DeviceUtils;

public class UserTools {

    /**
     * 由设备唯一标识与云端用户ID组成的用户编码
     */
    public static String getUserCode(){

        return "jk"+DeviceUtils.getUniqueDeviceId()+ UserManager.getCloudUserId();
    }

}
