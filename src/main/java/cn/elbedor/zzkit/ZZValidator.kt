/*
 * Offers null-safe emptiness checks for strings and lists, plus regex checks for e-mail addresses
 * and mobile numbers. ZZUtil relies on the isEmpty overloads for its early returns.
 */
package cn.elbedor.zzkit

import com.blankj.utilcode.util.RegexUtils
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ZZValidator {
    @JvmStatic
    fun isEmpty(str: String?): Boolean = null == str || str.isEmpty()

    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = null == list || list.isEmpty()

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean = !isEmpty(str)

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = !isEmpty(list)


    fun checkEmail(email: String?): Boolean {
        val emailPattern =
            "^[a-z0-9A-Z]([-|_.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
        return try {
            val pattern = Pattern.compile(emailPattern)
            // A null email makes matcher() throw, and the catch turns that into false.
            val matcher = pattern.matcher(email)
            matcher.matches()
        } catch (e: Exception) {
            false
        }
    }


    fun checkMobile(mobileNumber: String?): Boolean {
        // Accepts exactly 11 digits that start with 1 and whose second digit is 2 to 9.
        return RegexUtils.isMatch("^1[2-9]\\d{9}$", mobileNumber)
    }

}
