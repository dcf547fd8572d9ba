package cn.solsarix.car.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * The app's own key-value store (control state, task ids, certificate serials, search history).
 */
class ShareUtils private constructor(private val sp: SharedPreferences) {

    fun putString(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun getString(key: String, defValue: String): String = sp.getString(key, defValue) ?: defValue

    fun putBoolean(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    /** A null value removes the key. */
    fun putLong(key: String, value: Long?) {
        if (value == null) sp.edit().remove(key).apply() else sp.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = sp.getLong(key, defValue)

    companion object {
        private const val NAME = "share_data"

        @Volatile
        private var instance: ShareUtils? = null

        @JvmStatic
        fun getInstance(): ShareUtils = instance ?: synchronized(this) {
            instance ?: ShareUtils(Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)).also { instance = it }
        }
    }
}
