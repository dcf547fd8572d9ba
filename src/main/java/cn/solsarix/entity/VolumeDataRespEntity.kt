package cn.solsarix.entity

/**
 * The result of one vehicle check: the status of each ECU and when it was taken.
 */
class VolumeDataRespEntity {
    var ecuList: MutableList<DiagnosisResultStatusEntity>? = null
    /**
     * A text time as sent, not a Long like the times of other entities.
     */
    var createTime: String? = null
}
