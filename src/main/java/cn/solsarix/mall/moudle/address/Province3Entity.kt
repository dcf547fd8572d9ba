package cn.solsarix.mall.moudle.address

/**
 * One node of the region tree: provinces hold cities in children, cities hold counties, counties
 * leave children null.
 */
data class Province3Entity(
    var code: String? = null,
    var name: String? = null,
    var children: List<Province3Entity>? = null
)
