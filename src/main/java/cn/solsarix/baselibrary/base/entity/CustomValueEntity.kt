/*
 * Wraps two settings sections: one for Android and one for all platforms.
 */
package cn.solsarix.baselibrary.base.entity

data class CustomValueEntity(
    var android: CustomAndroidValueEntity? = null,
    var allPlatform: CustomAndroidValueEntity? = null
)
