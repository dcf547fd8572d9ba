/*
 * Lists the search categories: ALL plus four kinds named like SearchResult's fields.
 */
package cn.solsarix.search.bean

enum class SearchType {
    ALL,
    USER,
    POST,
    VIDEO,
    ACTIVITY
}
