package cn.solsarix.mine.data

/**
 * Description: Json解析实体类
 */
data class MineBaseResponse<T>(
    var success: Boolean,
    var message: String,
    var code: String,
    val value: T
)
