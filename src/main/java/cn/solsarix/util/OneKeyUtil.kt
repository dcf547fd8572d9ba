package cn.solsarix.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.elbedor.bean.UserEntity
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper

/**
 * Sign-in: the carrier's one-tap sign-in, and what every sign-in does once it succeeds.
 *
 * One-tap sign-in is the carrier's sign-in service, which the app cannot reach here: the check
 * reports it unavailable, so callers fall back to the SMS login screen.
 */
class OneKeyUtil private constructor() {

    /**
     * Nothing to fetch ahead: there is no carrier number to show.
     */
    fun preGetPhone() {}

    fun checkEnv(listener: OnEnvCheckListener) {
        // Always reports unavailable.
        listener.onCheck(false)
    }

    fun login(activity: Activity) {
        // Goes straight to the SMS login screen.
        startToLogin(activity)
    }

    /**
     * Closes the carrier's sign-in page; there is none open here.
     */
    fun closeLogin() {}

    companion object {
        /**
         * Created on the first getInstance call; that call never returns null.
         */
        var oneKeyUtil: OneKeyUtil? = null

        /**
         * Told once a sign-in that a web page asked for has succeeded.
         */
        private var webLoginListener: OnWebLoginListener? = null

        fun getInstance(context: Context): OneKeyUtil? {
            if (oneKeyUtil == null) oneKeyUtil = OneKeyUtil()
            return oneKeyUtil
        }

        /**
         * Opens the login screen by its action ("<package>.user.login").
         */
        @JvmOverloads
        fun startToLogin(context: Context, listener: OnWebLoginListener? = null) {
            // Replaces any earlier listener. Passing null clears it, so only the latest caller is
            // told.
            webLoginListener = listener
            val intent = Intent(context.packageName + ".user.login").addCategory(Intent.CATEGORY_DEFAULT)
            // Restricted to this app's package, so only its own login screen can answer the
            // action.
            intent.setPackage(context.packageName)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Keeps the session (user and token), then opens the profile screen for an account that
         * has no nickname yet (a first sign-in), else the home screen ("<package>.user.home").
         */
        fun loginSuccess(session: UserEntity, activity: Activity) {
            // A null token is saved as an empty string. The token is saved before the user.
            ZZUserHelper.saveToken(session.token ?: "", ZZUserHelper.DEFAULT_EXPIRE_TIME)
            UserManager.saveUser(session)
            webLoginListener?.let {
                // Cleared before the call so it fires only once. The return skips the profile and
                // home screens.
                webLoginListener = null
                it.onWebLogin()
                return
            }
            val intent = if (ZZValidator.isEmpty(session.nickname)) {
                // Named rather than imported: the profile screen opens home by its class.
                Intent().setClassName(activity, "cn.solsarix.login.PerfectionInfoActivity")
            } else {
                Intent(activity.packageName + ".user.home").addCategory(Intent.CATEGORY_DEFAULT)
                    .setPackage(activity.packageName)
            }
            activity.startActivity(intent)
        }
    }
}
