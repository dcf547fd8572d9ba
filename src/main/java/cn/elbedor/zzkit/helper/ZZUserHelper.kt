/*
 * Keeps the auth token and its lifetime in the token preferences file. saveToken stores the
 * lifetime in seconds and the save time in milliseconds, and isExpire compares them with the
 * current clock. Login state is simply a non-empty token.
 */
package cn.elbedor.zzkit.helper

import android.content.Context
import android.content.SharedPreferences
import cn.elbedor.zzkit.ZZValidator
import com.blankj.utilcode.util.Utils

/**
 * 用户相关信息
 */
object ZZUserHelper {

    private const val NAME = "token"
    private const val EXPIRE_TIME = "expireTime"
    private const val EXPIRE_SAVE_TIME = "expireSaveTime"
    /**
     * One day in seconds: 3600 * 24 = 86400.
     */
    const val DEFAULT_EXPIRE_TIME = 3600 * 24L

    private val sharedPreferences: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * 保存Token
     *
     * @param token token
     */
    fun saveToken(token: String, second: Long) {
        sharedPreferences.edit().putString(NAME, token).apply()
        saveExpiresInSeconds(second)
    }

    /**
     * 获取Token
     *
     * @return Token,如果获取不到,返回空字符串
     */
    fun getToken(): String {
        return sharedPreferences.getString(NAME, "") ?: ""
    }

    /**
     * 是否登录
     *
     * @return 是否登录
     */
    fun isLogin(): Boolean {
        return ZZValidator.isNotEmpty(getToken())
    }

    /**
     * 清除所有信息
     */
    fun clear() {
        // Clears the token and both expiry values together.
        sharedPreferences.edit().clear().apply()
    }

    fun saveExpiresInSeconds(second: Long) {
        sharedPreferences.edit().putLong(EXPIRE_TIME, second)
            .putLong(EXPIRE_SAVE_TIME, System.currentTimeMillis()).apply()
    }

    fun isExpire(): Boolean {
        val sharedPreferences = sharedPreferences
        val saveTime = sharedPreferences.getLong(EXPIRE_SAVE_TIME, 0)
        // When nothing has been saved, no expiry is known, so the token counts as not expired.
        if (saveTime == 0L) {
            return false
        }
        val expire = sharedPreferences.getLong(EXPIRE_TIME, DEFAULT_EXPIRE_TIME)
        val nowTime = System.currentTimeMillis()
        // Elapsed milliseconds are divided by 1000 to match the lifetime in seconds. For example,
        // a token saved 90,000,000 ms ago gives 90,000 s, which exceeds the default of 86,400.
        return if ((nowTime - saveTime) / 1000 > expire) {
            true
        } else false
    }
}
