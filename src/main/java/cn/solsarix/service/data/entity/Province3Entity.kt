package cn.solsarix.service.data.entity

/**
 * One node of the province / city / county tree; children is null on a county.
 */
class Province3Entity {
    var code: String? = null
    var name: String? = null
    /**
     * Check for null before recursing, because a county node has no children.
     */
    var children: List<Province3Entity>? = null
}
