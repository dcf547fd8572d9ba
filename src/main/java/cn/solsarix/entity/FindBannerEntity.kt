/*
 * FindEntity variant that carries a nullable, mutable list of banners.
 */
package cn.solsarix.entity

class FindBannerEntity : FindEntity {
    var list: MutableList<BannerEntity>? = null
}
