/*
 * Preview image item: a local path, a network url, or an add-slot flag.
 */
package cn.solsarix.entity

class PreviewImageEntity(
    val path: String? = null,//小图
    val isAdd: Boolean = false,//是添加
    val url: String? = null     //网络图片URL
)
