package cn.solsarix.event

/**
 * Body of the request that deletes vehicle check records, by their result ids.
 */
class DelVolumeListReq {
    /**
     * Result ids as strings. Both the list and its items may be null.
     */
    var volumeIds: MutableList<String?>? = null
}
