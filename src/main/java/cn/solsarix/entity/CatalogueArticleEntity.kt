package cn.solsarix.entity

/**
 * An article of the user manual; leadin is its opening as search results show it.
 */
class CatalogueArticleEntity {
    var id: Int? = null
    var title: String? = null
    /**
     * Plain opening text for result rows. The full html is in content.
     */
    var leadin: String? = null
    /** The article body (html), sent with the detail. */
    var content: String? = null
}
