/*
 * Holds one fixed message text shown when the network is unavailable.
 */
package cn.solsarix.baselibrary.network

enum class ResultTips(val value: String) {

    NET_UNAVAILABLE("网络不好，请检查网络后重试");
}
