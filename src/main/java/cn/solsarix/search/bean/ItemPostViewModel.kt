/*
 * Describes one post row as a record; content defaults to an empty string, so callers may leave it
 * out when constructing.
 */
package cn.solsarix.search.bean

import cn.solsarix.baselibrary.base.BaseCustomViewModel

data class ItemPostViewModel(
    val comments: Int,
    val content: String = "",
    val createdTime: String,
    val id: Int,
    val likes: Int,
    val postType: Int, //帖子类型
    val location: String, //帖子地点
    val imageKeys: String //帖子图片
) : BaseCustomViewModel()
