package cn.solsarix.entity

/**
 * A picture of the appreciation banner on the activity list.
 */
class ActivityImageBannerEntity {
    var id: Int? = null
    /**
     * Every field is null until set, so readers must handle a missing value.
     */
    var imageKey: String? = null
}
