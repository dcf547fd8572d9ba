/*
 * Compile-time URLs for four agreement pages, all on the same read page and differing only in the
 * key query parameter.
 */
package cn.solsarix.constant

object H5UrlUtil {

    //用户协议
    const val LOGIN_USER_AGREEMENT =
        "http://adminapp.example/pub/read.html?key=user-agreement"
   //隐私协议
    const val USER_PRIVACY_AGREEMENT =
        "http://adminapp.example/pub/read.html?key=privacy-agreement"
    //小订协议
    const val SMALL_ORDER_AGREEMENT =
        "http://adminapp.example/pub/read.html?key=small-order-agreement"
    //大定协议
    const val  BIG_ORDER_AGREEMENT=
        "http://adminapp.example/pub/read.html?key=big-order-agreement"
}
