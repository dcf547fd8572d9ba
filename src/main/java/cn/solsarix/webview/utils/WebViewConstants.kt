/*
 * Shared request code; 666 must not clash with other request codes such as JsApi's 514.
 */
package cn.solsarix.webview.utils

object WebViewConstants {

    const val FILE_CHOOSER_RESULT_CODE = 666
}
