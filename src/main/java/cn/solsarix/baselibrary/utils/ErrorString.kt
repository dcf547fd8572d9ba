/*
 * Holds the fields of one error report, which CustomErrUtil fills and logs through toString().
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import cn.elbedor.zzkit.helper.UserManager
import com.blankj.utilcode.util.SPUtils

class ErrorString {
    var time: String? = null
    var errorCode: String? = null
    var errorMsg: String? = null
    /**
     * Read at construction from a preferences file named after the current user id plus
     * "_user_car", so each new instance reflects the stored car list.
     */
    var userVin: String = SPUtils.getInstance("${UserManager.getUserId()}_user_car", Context.MODE_PRIVATE).getString("car_list_key")
    var customString: String? = null
    var userInfo: String? = null
    var deviceInfo: String? = null

    override fun toString(): String {
        return "ErrorString(time=$time, errorCode=$errorCode, errorMsg=$errorMsg, userVin=$userVin, customString=$customString, userInfo=$userInfo, deviceInfo=$deviceInfo)"
    }
}
