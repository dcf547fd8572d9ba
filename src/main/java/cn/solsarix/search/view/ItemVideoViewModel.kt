/*
 * Holds one video search result's display fields, all read-only, with counts such as likes and
 * comments kept as strings.
 */
package cn.solsarix.search.view

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class ItemVideoViewModel(
    val comments: String,
    val id: Int,
    val likes: String,
    val nickName: String,
    val title: String,
    val userId: Int,
    val video_key: String,
    val userImageKey: String,
    val imageKey: String,
    val createTime: String
) : BaseCustomViewModel()
