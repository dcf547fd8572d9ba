package cn.solsarix.event

/**
 * The body of a request that deletes voice records.
 */
class DelVolumeListReq {
    var volumeIds: List<String?>? = null
}
