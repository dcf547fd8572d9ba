/*
 * Two item type codes: header is 1, list is 0.
 */
package cn.solsarix.mine

enum class MineItemType(val value:Int) {
    ITEM_TYPE_HEADER(0x01),
    ITEM_TYPE_LIST(0x0)
}
