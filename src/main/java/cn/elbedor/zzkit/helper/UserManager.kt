/*
 * Persists the logged-in UserEntity as JSON in the login_user preferences through SPUtils and
 * reads it back. getUserId and getCloudUserId each re-read and re-parse the stored JSON on every
 * call.
 */
package cn.elbedor.zzkit.helper

import android.content.Context
import cn.elbedor.bean.UserEntity
import cn.elbedor.zzkit.ZZValidator
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

object UserManager {

    private const val USER_KEY = "user_info"
    private const val SHARED_NAME = "login_user"

    @JvmStatic
    fun getUser(): UserEntity? {
        val str = SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).getString(USER_KEY)
        // An empty stored string means there is no user, so the method returns null without trying
        // to parse.
        return if (ZZValidator.isEmpty(str)) null else Gson().fromJson(str, UserEntity::class.java)
    }

    @JvmStatic
    fun saveUser(userEntity: UserEntity?) {
        // Passing null removes the stored user instead of writing null JSON.
        if (userEntity == null) clearUser() else SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).put(USER_KEY, Gson().toJson(userEntity))
    }

    @JvmStatic
    fun clearUser() {
        // clear wipes every key in the login_user file, not just user_info.
        SPUtils.getInstance(SHARED_NAME, Context.MODE_PRIVATE).clear()
    }

    @JvmStatic
    fun getUserId(): Int? {
        val user = getUser()
        return if (user == null) null else user.getUserId()
    }

    @JvmStatic
    fun getCloudUserId(): String? {
        val user = getUser()
        return if (user == null) null else user.getCloudUserId()
    }


}
