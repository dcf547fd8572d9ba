/*
 * Gathers Android helpers used across the app: debug logging split into chunks, toasts, clipboard
 * access, string splitting and joining, size and number formatting, preference storage, password
 * visibility toggling and request-id hashing. Most helpers check for empty input through
 * ZZValidator and then return early, or return null or an empty list, instead of throwing.
 * Application-wide services come from Utils.getApp(), so those helpers need no Context argument.
 * The only mutable state is lastClickTime, which isFastClick reads and updates on each call.
 */
package cn.elbedor.zzkit

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.elbedor.zzkit.helper.UserManager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import com.elbedor.BuildConfig
import java.text.DecimalFormat
import java.util.UUID
import kotlin.jvm.JvmStatic

object ZZUtil {

    private const val TAG = "SERES"

    @JvmStatic
    fun log(message: String?) {
        if (ZZValidator.isEmpty(message)) {
            return
        }
        // Output is produced only in debug builds, and every chunk is written at error level under
        // TAG.
        if (BuildConfig.IS_DEBUG) {
            // Long messages are cut into 3000-character chunks, because logcat truncates a single
            // entry past a size limit.
            val maxLogSize = 3000
            val len = message!!.length
            val count = len / maxLogSize
            var endIndex = 0
            var startIndex = endIndex

            // For a 7000-character message, count is 2: the loop logs [0,3000) and [3000,6000),
            // and the call after the loop logs the rest, [6000,7000).
            if(count > 0) {
                for(i in 0 until count) {
                    endIndex += maxLogSize
                    val substring = message.substring(startIndex, endIndex)
                    Log.e(TAG, substring)
                    startIndex = endIndex
                }
                Log.e(TAG, message.substring(endIndex, message.length))
            } else {
                Log.e(TAG, message)
            }


        }
    }


    fun showToast(message: String) {
        if (ZZValidator.isEmpty(message)) {
            return
        }
        ZZToast.showInfo(message)
    }

    fun getRunningActivityName(activity: FragmentActivity): String? {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reads only the top task and its top activity. The class name is cut after its last dot,
        // so "a.b.MainActivity" gives "MainActivity", and a name without dots is returned whole.
        val runningActivity = am.getRunningTasks(1)[0].topActivity?.className
        return runningActivity?.substring(
            runningActivity.lastIndexOf(".") + 1
        )
    }


    fun hasPermission(context: Context, permission: String): Boolean {
        // Asks the package manager whether the permission is granted to this app's own package;
        // nothing is requested from the user.
        return context.packageManager.checkPermission(permission, context.packageName) == PackageManager.PERMISSION_GRANTED
    }

    fun getMD5(str: String): String {
        // Lowercases the hex digest from EncryptUtils, so callers always get lowercase hex.
        return EncryptUtils.encryptMD5ToString(str).lowercase()
    }

    fun string2ListWithSpit(str: String?): List<String>? {
        if (ZZValidator.isEmpty(str)) {
            return null
        }
        val tempTagList = mutableListOf<String>()
        // Splits on commas and drops trailing empty parts. Each part is then trimmed of leading
        // and trailing characters up to and including the space character.
        val tagList = str!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
        for (tag in tagList) {
            val temp = tag.trim { it <= ' ' }
            // A part that still holds an inner space is split again on single spaces, so "a, b c"
            // yields [a, b, c].
            if (temp.contains(" ")) {
                tempTagList.addAll(string2ListWithSpit(temp, " "))
            } else {
                tempTagList.add(temp)
            }
        }
        return tempTagList
    }


    fun list2StringWithSpit(list: List<String?>, spit: String = ","): String {
        val builder = StringBuilder()
        for (str in list) {
            // A separator goes before each item once the builder holds text, so ["x","y"] gives
            // "x,y" with the default separator; a null item is appended as the text null.
            if (builder.isNotEmpty()) {
                builder.append(spit)
            }
            builder.append(str)
        }
        return builder.toString()
    }


    /**
     * Returns the string itself as a single item when it holds none of the separators. Otherwise
     * it splits on the first separator and recurses on every part with that separator
     * removed from the list.
     */
    fun string2ListWithSpits(str: String, regexs: List<String>): List<String>? {
        if (ZZValidator.isEmpty(str)) {
            return null
        }
        val tempList = mutableListOf<String>()
        if (!isContainsRegex(str, regexs)) {
            tempList.add(str)
            return tempList
        }
        // Only the first separator is used at this level. For example, "a,b;c" with [",", ";"]
        // splits into "a" and "b;c"; the recursion turns "b;c" into b and c, giving [a, b, c].
        for (regex in regexs.take(1)) {
            val arrayRegex =
                str.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
            for (s in arrayRegex) {
                // An empty part returns null from the recursive call and is skipped, so adjacent
                // separators add no empty items.
                val ts = string2ListWithSpits(s, regexs.subList(1, regexs.size))
                ts?.apply {
                    tempList.addAll(this)
                }
            }
        }
        return tempList
    }

    private fun isContainsRegex(str: String, regex: List<String>): Boolean {
        if (!ZZValidator.isEmpty(str) && !ZZValidator.isEmpty(regex)) {
            for (s in regex) {
                if (str.contains(s)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * The separator is compiled as a regular expression, so characters such as "." or "|" need
     * escaping. Trailing empty parts are dropped.
     */
    fun string2ListWithSpit(str: String, regex: String): List<String> {
        if (ZZValidator.isEmpty(str)) {
            return emptyList()
        }
        return str.split(regex.toRegex()).dropLastWhile { it.isEmpty() }.toMutableList()
    }


    fun checkInputIsEmpty(editText: EditText?): Boolean {
        if (editText == null) {
            return true
        }
        val text = editText.text.toString()
        if (ZZValidator.isEmpty(text)) {
            // The field's hint text is shown as the toast message before the field is reported
            // empty.
            ZZToast.showInfo(editText.hint?.toString())
            return true
        }
        return false
    }

    fun copy(content: String?) {
        if (ZZValidator.isEmpty(content)) {
            return
        }
        val cm =
            Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is trimmed and stored with no label, and a confirmation toast follows.
        cm.setPrimaryClip(ClipData.newPlainText(null, content!!.trim { it <= ' ' }))
        showToast("复制成功")
    }


    fun getClipBoardContent(context: Context): String {
        var clipBoardContent: CharSequence = ""
        // Any exception while reading is swallowed and the default is returned. Only the text of
        // the first clip item is read, so a clip without text also yields the default.
        try {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboard.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val item = clipData.getItemAt(0)
                if (item != null) {
                    if (item.text != null) {
                        clipBoardContent = item.text
                    }
                }
            }
        } catch (e: Exception) {
        }
        return clipBoardContent.toString()
    }

    fun byte2FitMemorySize(byteNum: Long): String {
        // Picks the largest binary unit the value reaches. For example, 1536 bytes falls in the KB
        // branch and gives "1.50KB". String.format uses the default locale, so the decimal mark
        // can differ.
        return when {
            byteNum < 0 -> {
                "shouldn't be less than zero!"
            }

            byteNum < 1024 -> {
                String.format(
                    "%.2fB",
                    byteNum.toDouble()
                )
            }

            byteNum < 1048576 -> {
                String.format(
                    "%.2fKB",
                    byteNum.toDouble() / 1024
                )
            }

            byteNum < 1073741824 -> {
                String.format("%.2fMB", byteNum.toDouble() / 1048576
                )
            }

            else -> {
                String.format("%.2fGB", byteNum.toDouble() / 1073741824)
            }
        }
    }

    fun formatToSeparate(data: Double): String {
        // Groups thousands and keeps exactly two decimals, so 1234567.891 gives "1,234,567.89".
        // The separator symbols follow the default locale.
        val df = DecimalFormat("#,##0.00")
        return df.format(data)
    }


    /**
     * Time of the last click that isFastClick accepted. Every caller of this object shares it.
     */
    private var lastClickTime: Long = 0

    fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        // lastClickTime moves only when a click is accepted, so clicks at t, t+500 and t+1200 ms
        // return false, true and false.
        return if (time - lastClickTime < 1000) {
            true
        } else {
            lastClickTime = time
            false
        }
    }


    fun saveValue(key: String, value: String, name: String = "cacheData") {
        val sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)
        // apply() writes to disk asynchronously, but readValue on the same file name sees the new
        // value at once through the in-memory preferences.
        sp.edit().putString(key, value).apply()
    }


    fun readValue(key: String, defaultValue: String = "", name: String = "cacheData"): String {
        val sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE)
        // Returns defaultValue when the key is absent from the named preference file.
        return sp.getString(key, defaultValue) ?: defaultValue
    }

    fun changeEditTextVisible(editText: TextView, visible: Boolean) {
        // HideReturnsTransformationMethod shows the text plainly, while
        // PasswordTransformationMethod masks it.
        if (visible) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }


    fun getTspRequestId(): String {
        // Appends the cloud user id, or the current time in milliseconds when there is none, to a
        // dash-free UUID. The whole string is then hashed with getMD5, giving a 32-character
        // lowercase hex id.
        val requestId = UUID.randomUUID().toString().replace("-", "") + (UserManager.getCloudUserId() ?: System.currentTimeMillis())
        return getMD5(requestId)
    }
}
