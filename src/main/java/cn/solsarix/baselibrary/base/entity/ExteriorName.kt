/*
 * Lists exterior colours, each with its display name, plus ALL.
 */
package cn.solsarix.baselibrary.base.entity

enum class ExteriorName(val value: String) {
    ALL("ALL"),
    GRAY("钛银灰"),
    BLUE("湛海蓝"),
    BLACK("鎏金黑"),
    WHITE("珍珠白")
}
