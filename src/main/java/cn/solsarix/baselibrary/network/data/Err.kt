package cn.solsarix.baselibrary.network.data

/**
 * The kind of a failed request; value is the text shown for it.
 */
enum class Err(val value: String) {
    NON(""),
    NET_ERR("网络连接失败，请检查网络设置")
}
