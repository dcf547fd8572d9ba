package cn.solsarix.entity

/**
 * An add-on product's page: its name and its description as HTML.
 */
class OptionDetailEntity {
    var name: String? = null
    /**
     * HTML, so it must be rendered as HTML, not shown as plain text.
     */
    var description: String? = null
}
