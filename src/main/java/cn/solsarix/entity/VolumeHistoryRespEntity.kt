package cn.solsarix.entity

/**
 * A page of the vehicle check history, newest first.
 */
class VolumeHistoryRespEntity {
    /**
     * May be null or empty when there is no history. The order is newest first.
     */
    var records: List<VolumeRecordEntity>? = null
}
