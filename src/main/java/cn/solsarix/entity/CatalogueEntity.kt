/*
 * Pairs a chapter name with its article list, and expand starts false.
 */
package cn.solsarix.entity

class CatalogueEntity {
    var chapterName: String? = null
    var articles: MutableList<CatalogueArticleEntity>? = null
    var expand = false
}
