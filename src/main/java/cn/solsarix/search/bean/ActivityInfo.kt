/*
 * Pairs a possibly null list of activity items with an integer moreFlag, so callers must handle a
 * null list.
 */
package cn.solsarix.search.bean

data class ActivityInfo(
    val activityList: List<ItemActivityViewModel>?,
    val moreFlag: Int
)
