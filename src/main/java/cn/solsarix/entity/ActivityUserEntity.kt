/*
 * Holds one user's details as mutable properties, each nullable and null until assigned.
 */
package cn.solsarix.entity

class ActivityUserEntity {
    var createdTime: Long? = null
    var userId: Int? = null
    var userImageKey: String? = null
    var userNickname: String? = null
    var subscribed: Boolean? = null
    var userVerifyType: Int? = null
    var userCarOwnerType: Int? = null
}
