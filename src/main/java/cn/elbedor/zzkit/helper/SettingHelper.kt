/*
 * Stores two boolean switches, remind and location, in the private settings SharedPreferences
 * file; each reads as true until it is written.
 */
package cn.elbedor.zzkit.helper

import android.content.Context
import android.content.SharedPreferences

object SettingHelper {
    private const val LOCATION_KEY = "location"
    private const val REMIND_KEY = "remind"
    private const val SHARE_KEY = "settings"

    private fun getSharePreference(context: Context): SharedPreferences =
        context.getSharedPreferences(SHARE_KEY, Context.MODE_PRIVATE)

    fun writeRemind(context: Context, isRemind: Boolean) {
        // commit writes synchronously on the calling thread, so the value is on disk when the
        // method returns.
        getSharePreference(context).edit().apply {
            putBoolean(REMIND_KEY, isRemind)
        }.commit()
    }

    fun writeLocation(context: Context, isLocate: Boolean) {
        getSharePreference(context).edit().apply {
            putBoolean(LOCATION_KEY, isLocate)
        }.commit()
    }

    /**
     * The default of true means a fresh install reads as enabled.
     */
    fun readRemind(context: Context) = getSharePreference(context).getBoolean(REMIND_KEY, true)

    fun readLocation(context: Context) = getSharePreference(context).getBoolean(LOCATION_KEY, true)

}
