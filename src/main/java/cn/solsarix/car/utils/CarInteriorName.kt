/*
 * String codes for interior colours, used as keys in CarConstants.interiorImageUrlMap.
 */
package cn.solsarix.car.utils

enum class CarInteriorName(val value: String) {
    RED("2"),
    BLACK("1"),
    WHITE("0"),
}
