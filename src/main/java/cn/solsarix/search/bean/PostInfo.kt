/*
 * Pairs an integer moreFlag with a possibly null list of post items, so callers must handle a null
 * list.
 */
package cn.solsarix.search.bean

data class PostInfo(
    val moreFlag: Int,
    val postList: List<ItemPostViewModel>?
)
