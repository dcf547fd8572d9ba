/*
 * Gson target for a share request sent from page script; channels holds one payload per target
 * platform.
 */
package cn.solsarix.webview.entity

class JsShareEntity {
    val channels: List<ShareItem>? = null

    val action: String? = null
}
