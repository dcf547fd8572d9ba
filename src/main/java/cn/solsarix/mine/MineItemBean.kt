/*
 * Holds one item's type, name, counts, source id and optional user.
 */
package cn.solsarix.mine

import cn.solsarix.mine.data.entity.UserBean

data class MineItemBean(
    var itemType: Int,
    var itemName: String?,
    var contentCount: Int,
    var customSourceId: Int,
    var dotCount: Int,
    var userBean: UserBean?
)
