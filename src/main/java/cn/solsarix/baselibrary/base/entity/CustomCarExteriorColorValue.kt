/*
 * One exterior color's switch and its optional interior color settings.
 */
package cn.solsarix.baselibrary.base.entity

data class CustomCarExteriorColorValue(
    var isTrue: Boolean? = null,
    var inner: CustomCarInnerColorValue? = null,
)
