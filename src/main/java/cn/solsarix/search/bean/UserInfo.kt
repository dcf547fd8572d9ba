/*
 * Holds a moreFlag value and a user search item list, which may be null.
 */
package cn.solsarix.search.bean

import cn.solsarix.search.view.ItemUserViewModel

data class UserInfo(val moreFlag: Int, val userList: List<ItemUserViewModel>?)
