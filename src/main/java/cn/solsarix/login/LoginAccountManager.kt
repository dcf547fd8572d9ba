/*
 * Keeps a single remembered account, a phone number and a token, in its own SharedPreferences file
 * through SPUtils.
 */
package cn.solsarix.login

import com.blankj.utilcode.util.SPUtils

object LoginAccountManager {

    private const val SAVE_SP_NAME = "loginAccount"
    private const val SAVE_PHONE_KEY = "phone"
    private const val SAVE_TOKEN_KEY = "token"

    /**
     * 保存手机号和token, 保存前清除之前保存的账号
     */
    fun saveAccount(phone: String, token: String) {
        // Clearing first means only the latest account is kept in this file.
        SPUtils.getInstance(SAVE_SP_NAME).also {
            it.clear()
            it.put(SAVE_PHONE_KEY, phone)
            it.put(SAVE_TOKEN_KEY, token)
        }
    }

    fun getAccountPhone(): String {
        // Returns an empty string when nothing has been saved.
        return SPUtils.getInstance(SAVE_SP_NAME).getString(SAVE_PHONE_KEY, "")
    }

    fun getAccountToken(): String {
        return SPUtils.getInstance(SAVE_SP_NAME).getString(SAVE_TOKEN_KEY, "")
    }
}
