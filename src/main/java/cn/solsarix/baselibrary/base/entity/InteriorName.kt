/*
 * Ties each of the three constants to one fixed text label held in value.
 */
package cn.solsarix.baselibrary.base.entity

enum class InteriorName(val value: String) {

    RED("深黑+雀羽红+深黑顶"),
    BLACK("深黑+深黑+象牙白顶"),
    WHITE("深黑+象牙白+象牙白顶");
}
