/*
 * Groups banners, quick entries and a lottery entry, and any of these may be null.
 */
package cn.solsarix.entity

class BannerQuickEntity {
    var banners: List<BannerEntity>? = null
    var quickEntries: List<QuickEntryEntity>? = null
    var lotteryEntry: LotteryEntryEntity? = null
}
