/*
 * Keeps single values in the private preferences file solsarix_sdk. The file is opened from
 * BaseSdk.application on every access, so BaseSdk.init must run first.
 */
package cn.solsarix.sdk.base.utils

import android.content.Context
import cn.solsarix.sdk.base.BaseSdk

/**
 * Values kept in the SDK's preferences; the type read back is the type of the default given.
 */
object SPUtil {
    private const val NAME = "solsarix_sdk"

    private val preferences
        get() = BaseSdk.application.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun setValue(key: String, value: Any) {
        val editor = preferences.edit()
        // Any other type is saved as its toString text, so a Double 1.5 becomes the string 1.5.
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getValue(key: String, default: Any): Any {
        val p = preferences
        // The default picks the getter; a key saved under another type makes the preferences
        // getter throw ClassCastException.
        return when (default) {
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Boolean -> p.getBoolean(key, default)
            is Float -> p.getFloat(key, default)
            else -> p.getString(key, default.toString()) ?: default
        }
    }
}
