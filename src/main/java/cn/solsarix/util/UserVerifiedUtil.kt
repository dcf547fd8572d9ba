/*
 * Picks the badge icon and avatar background for a user from two nullable codes, a car-owner type
 * and a verification type (NONE, USER, OFFICIAL). getVerifiedRes checks car-owner codes first and
 * uses the verification type only as a fallback, returning 0 when neither matches.
 * showVerifiedOrHide shows or hides the badge view from that result. It then chooses the avatar
 * background by its own separate order of checks.
 */
package cn.solsarix.util

import android.view.View
import android.widget.ImageView

import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R

import kotlin.jvm.JvmStatic

object UserVerifiedUtil {
    //普通用户
    const val NONE = 0

    //非官方账号
    const val USER = 1

    //官方账号
    const val OFFICIAL = 2

    /**
     * 选择用户标识
     */
    @JvmStatic
    fun getVerifiedRes(userVerifyType: Int?, userCarOwnerType: Int?): Int {
        //有车用户标识
        var result = when (userCarOwnerType) {
            //小订用户
            1 -> R.mipmap.icon_user_order_small
            //大定用户
            3 -> R.mipmap.icon_user_order_big
            //有车用户
            5 -> R.mipmap.icon_user_car_owner
            else -> 0
        }
        //官方非官方账户标识
        if (result == 0) {
            // Reached only when the car-owner code gave no icon. For example, owner type 5 with
            // OFFICIAL yields the car-owner icon, not the official one.
            result = when (userVerifyType) {
                USER -> R.mipmap.icon_verified_user
                OFFICIAL -> R.mipmap.icon_verified_official
                else -> 0
            }
        }
        return result
    }

    /**
     * 设置用户头像标签和背景
     */
    @JvmStatic
    fun showVerifiedOrHide(
        imageView: ImageView,
        bigImage: ImageView,
        userVerifyType: Int?,
        userCarOwnerType: Int?,
        defaultRes: Int = 0
    ) {
        val res = getVerifiedRes(userVerifyType, userCarOwnerType)
        if (res == 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ZZWebImage.display(imageView, res)
        }

        // Only owner type 5 affects the background. Owner type 1 with USER shows the small-order
        // badge but an orange background. With no match and defaultRes 0, setBackgroundResource
        // removes the background.
        val bigRes = when {
            userCarOwnerType == 5 -> R.drawable.bg_user_avatar_blue
            userVerifyType == USER -> R.drawable.bg_user_avatar_orange
            userVerifyType == OFFICIAL -> R.drawable.bg_user_avatar_blue
            else -> defaultRes
        }
        bigImage.setBackgroundResource(bigRes)
    }
}
