/*
 * Handles a logout broadcast. It clears the stored user, the analytics profile, car data and user
 * data, then sends the user to login. A broadcast is skipped while a login or SMS login screen is
 * already in the stack. lastLoginTime lives in the companion, so every receiver instance shares
 * it.
 */
package cn.solsarix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.car.utils.CarManager
import cn.solsarix.login.LoginActivity
import cn.solsarix.login.SmsLoginActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

class LogOutReceiver : BroadcastReceiver() {
    companion object {
        var lastLoginTime: Long = 0
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        ZZUtil.log("receiver logout broadcast")
        val time = System.currentTimeMillis()
        // ignore repeated logout broadcasts within 2 seconds
        if (time - lastLoginTime < 2000) {
            return
        }
        if (ActivityUtils.isActivityExistsInStack(LoginActivity::class.java)) {
            return
        }
        if (ActivityUtils.isActivityExistsInStack(SmsLoginActivity::class.java)) {
            return
        }
        // Set only after all three checks pass, so a skipped broadcast does not extend the window.
        // If one is handled at 10000 ms, one at 11500 is skipped and one at 12000 is handled.
        lastLoginTime = time
        ZZUserHelper.clear()
        MobclickAgent.onProfileSignOff()
        // The car data is kept under the user's id, so it is cleared while that user is still stored.
        CarManager.clearCarData()
        CarManager.clearUserData()
        UserManager.clearUser()
        UmengEventUtil.eventObject(StatEvent.启动数, "登录信息过期")
        // A null context falls back to the application from Utils.getApp().
        OneKeyUtil.startToLogin(context ?: Utils.getApp())
    }
}
