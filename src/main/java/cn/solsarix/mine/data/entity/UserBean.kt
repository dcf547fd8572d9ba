/*
 * Holds a user profile parsed by Gson; every field is nullable, so missing JSON keys stay null.
 */
package cn.solsarix.mine.data.entity

import com.google.gson.annotations.SerializedName

/**
 * nickName and head are read from the JSON keys nickname and imageKey.
 */
data class UserBean(
    var userId: Int?,
    var name: String?,
    @SerializedName("nickname")
    var nickName: String?,
    var intro: String?,
    var signature: String?,
    @SerializedName("imageKey")
    var head: String?,
    var fansCount: Int?,
    var followCount: Int?,
    var publishCount: Int?,
    var collectCount: Int?,
    var points: Int?,
    var growthValue: Int?,
    var signInUpPoints: Int?,
    var hasSignIn: Boolean?,
    var subscribed: Boolean?
)
