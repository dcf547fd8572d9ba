/*
 * Reward actions, each with a server code, an interval in days defaulting to 36500, and a sub tag
 * that lets shared codes such as first_like keep separate local timestamps.
 */
package cn.solsarix.util

enum class ScoreType(val code: String, val interval: Int = 36500, val sub: String = "") {
    FIRST_SET_AVATAR("first_set_avatar"),
    FIRST_POST("first_post"),
    FIRST_COMMENT("first_comment"),
    FIRST_SUBSCRIBE("first_subscribe"),
    FIRST_LIKE_POST("first_like", sub = "post"),
    FIRST_LIKE_COMMENT("first_like", sub = "comment"),
    FIRST_SHARE_ARTICLE("first_share", sub = "article"),
    FIRST_SHARE_POST("first_share", sub = "post"),
    FIRST_SHARE_CONFIG("first_share", sub = "config"),
    FIRST_SHARE_ACTIVITY("first_share", sub = "activity"),
    SHARE_POST("share_post")
}
