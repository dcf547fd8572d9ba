/*
 * Callback that receives the friend a user taps in FriendSelectDialog.
 */
package cn.solsarix.friend

import cn.solsarix.entity.SimpleUserEntity

/**
 * 选择好友回调
 */
interface OnFriendSelectListener {
    fun onFriendSelect(friendEntity: SimpleUserEntity)
}
