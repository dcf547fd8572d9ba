package cn.solsarix.entity

/**
 * An album of activity pictures in the appreciation list.
 */
class ActivityImageEntity {
    var id: Int? = null
    var name: String? = null
    var imageKey: String? = null
    /**
     * Text that is shown as it is, unlike the Long times of StoryEntity.
     */
    var timeText: String? = null
}
