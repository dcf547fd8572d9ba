/*
 * Groups four per-category results; each may be null, so readers must check each one separately.
 */
package cn.solsarix.search.bean

data class SearchResult(
    val activityInfo: ActivityInfo?,
    val postInfo: PostInfo?,
    val userInfo: UserInfo?,
    val videoInfo: VideoInfo?
)
