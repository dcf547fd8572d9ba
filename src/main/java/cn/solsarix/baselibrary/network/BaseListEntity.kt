/*
 * Paging counters and item list, all null until something sets them.
 */
package cn.solsarix.baselibrary.network

class BaseListEntity<T> {
    var totalRows: Int? = null
    var totalPages: Int? = null
    var pageIndex: Int? = null
    var pageSize: Int? = null
    var list: List<T>? = null
}
