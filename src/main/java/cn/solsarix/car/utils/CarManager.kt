/*
 * Keeps the signed-in user's bound vehicles, default VIN, control-password state and fingerprint
 * choice in local key-value storage. Most values go to a preferences file named from the current
 * user id, so each user has separate data. The task id, per-VIN fingerprint flags and the
 * saveCtrlPwd values go to ShareUtils instead, which is not split by user. saveBindCarList fills
 * the default VIN that getDefaultVin, hasVerifyCar and getVin read, and clearCarData empties it.
 */
package cn.solsarix.car.utils

import android.content.Context
import android.text.TextUtils
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.car.entity.VehicleInfoRespEntity
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object CarManager {
    /**
     * SharedName, read for the user signed in at the time of each call
     */
    private val SHARED_NAME get() = getUserId() + "_user_car"
    private const val CAR_LIST_KEY = "car_list_key"
    private const val DEFAULT_CAR = "default_car"
    private const val HAS_CONTROL_PWD = "has_control_pwd"
    private const val DEFAULT_VIN = "default_car_vin"
    private const val USE_FINGER = "use_finger"
    /**
     * An in-memory copy of the default VIN that spares a storage read. It lives in the object, not
     * in the per-user file, and only saveBindCarList and clearCarData change it.
     */
    private var localDefaultVin = ""

    /**
     * 指纹解锁
     */
    fun saveFinger(vin: String, bool: Boolean) {
        // The flag is written twice: once per VIN in ShareUtils, read by getFingerByVin, and once
        // per user in the file, read by useFingerControl.
        ShareUtils.getInstance().putBoolean("finger$vin", bool)
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(USE_FINGER, bool)
    }

    fun getFingerByVin(vin: String): Boolean {
        return ShareUtils.getInstance().getBoolean("finger$vin", false)
    }

    /**
     * 控制密码
     */
    fun saveCtrlPwd(vehicleCtrlPwd: String?) {
        ShareUtils.getInstance().putString("control:save control pwd", vehicleCtrlPwd)
    }

    fun getCtrlPwd(): String? {
        return ShareUtils.getInstance().getString("control:save control pwd", "")
    }

    //控制密码激活时间
    fun saveCtrlPwdActiveTime(vehicleCtrlPwd: Long?) {
        ShareUtils.getInstance().putLong("control:save control pwd active time", vehicleCtrlPwd)
    }

    @JvmStatic
    fun getCtrlPwdActiveTime(): Long {
        // When nothing has been saved, this returns 30.
        return ShareUtils.getInstance().getLong("control:save control pwd active time", 30)
    }

    /**
     * 更新车列表
     */
    @JvmStatic
    fun saveBindCarList(bindCarList: List<VehicleInfoRespEntity>?) {
        if (bindCarList == null) {
            clearCarData()
        } else {
            // The default VIN kept from an earlier list goes, so a list without a certified
            // default leaves none.
            clearCarData()
            for (entity in bindCarList) {
                // Only an entry that is both default ("1") and certified ("2") counts. If two
                // entries match, the later one wins, because each match overwrites the VIN and
                // password type.
                if (entity.isDefault == "1" && entity.certificationStatus == "2") {
                    localDefaultVin = entity.vin
                    SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(DEFAULT_VIN, entity.vin)
                    SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(HAS_CONTROL_PWD, entity.passwordType)
                }
            }
            // The whole list is saved as JSON, including entries that are not default or not
            // certified.
            SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(CAR_LIST_KEY, Gson().toJson(bindCarList))
        }
    }

    /**
     * 清空全部车辆信息
     */
    @JvmStatic
    fun clearCarData() {
        localDefaultVin = ""
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).remove(CAR_LIST_KEY)
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).remove(DEFAULT_VIN)
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).remove(HAS_CONTROL_PWD)
    }

    /**
     * 清空用户信息
     */
    @JvmStatic
    fun clearUserData() {
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).remove(USE_FINGER)
        // This removes only the per-user copy written by saveControlPwd; the ShareUtils value from
        // saveCtrlPwd is kept.
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).remove("control:save control pwd")
    }

    /**
     * 尝试从缓存获取默认车架号
     */
    @JvmStatic
    fun getDefaultVin(): String {
        // An empty cache, for example after a restart, falls back to the stored VIN. If neither
        // holds one, the SPUtils default empty string is returned.
        return if (TextUtils.isEmpty(localDefaultVin)) SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE)
            .getString(DEFAULT_VIN) else localDefaultVin
    }

    /**
     * 判断用户是否已经认证过车辆
     */
    @JvmStatic
    fun hasVerifyCar(): Boolean {
        return !TextUtils.isEmpty(getDefaultVin())
    }

    /**
     * 判断用户是否设置了控制密码
     */
    @JvmStatic
    fun notSetControlPassword(): Boolean {
        // This is true only for a stored "0". A missing value reads as an empty string, so it
        // gives false.
        return SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getString(HAS_CONTROL_PWD) == "0"
    }

    /**
     * 认证过程中,通常有一个从未设置密码到已设置密码的过程,通过该方法设置密码状态
     */
    @JvmStatic
    fun setUserControlPassword() {
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(HAS_CONTROL_PWD, "1")
    }

    /**
     * 获取车辆列表
     */
    @JvmStatic
    fun getBindCarList(): List<VehicleInfoRespEntity>? {
        val carListStr = SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getString(CAR_LIST_KEY)
        // A missing or empty entry gives null rather than an empty list.
        return if (TextUtils.isEmpty(carListStr)) null else GsonUtil.gson().fromJson(
            carListStr,
            object : TypeToken<List<VehicleInfoRespEntity>>() {}.type
        )
    }

    /**
     * 是否指纹控制
     */
    @JvmStatic
    fun useFingerControl(): Boolean {
        return SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getBoolean(USE_FINGER)
    }

    @JvmStatic
    fun saveTaskId(taskId: String) {
        ShareUtils.getInstance().putString("sp_taskid", taskId)
    }

    @JvmStatic
    fun getTaskId(): String {
        return ShareUtils.getInstance().getString("sp_taskid", "")
    }


    @JvmStatic
    fun saveControlPwdTime(time: Long) {
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put("control:save control pwd active time", time)
    }

    @JvmStatic
    fun getControlPwdTime(): Long {
        // This reads the per-user file, not the ShareUtils entry that uses the same key name, so
        // the two times are kept apart.
        return SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getLong("control:save control pwd active time")
    }

    @JvmStatic
    fun saveControlPwd(pwd: String) {
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put("control:save control pwd", pwd)
    }

    @JvmStatic
    fun getControlPwd(): String {
        return SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getString("control:save control pwd")
    }

    /**
     * 获取用户id
     */
    @JvmStatic
    fun getUserId(): String {
        return UserManager.getUserId().toString()
    }

    @JvmStatic
    fun getCloudUserId(): String {
        return UserManager.getCloudUserId().toString()
    }

    /**
     * 获取默认车辆VIN
     */
    @JvmStatic
    fun getVin(): String {
        return getDefaultVin()
    }

}
