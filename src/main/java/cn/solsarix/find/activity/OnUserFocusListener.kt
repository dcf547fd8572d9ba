/*
 * Callback for a follow tap on a user row, passing the row position and its user entity.
 */
package cn.solsarix.find.activity

import cn.solsarix.entity.ActivityUserEntity

interface OnUserFocusListener {
    fun onFocusClick(position: Int, t: ActivityUserEntity)
}
