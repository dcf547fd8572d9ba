package cn.solsarix.shareandpush

/**
 * Maps each daily sharing reward kind to the Chinese text kept in txt.
 */
enum class ShareText(val txt: String) {
    SHARE_GALLERY("每日分享图集奖励"),
    SHARE_H5("每日宣传奖励"),
    SHARE_DYNAMIC("每日分享动态奖励")
}
