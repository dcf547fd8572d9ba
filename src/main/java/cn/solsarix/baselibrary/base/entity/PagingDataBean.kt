/*
 * A mutable holder for one page of results plus its paging counters; every field may be null.
 */
package cn.solsarix.baselibrary.base.entity

data class PagingDataBean<T> (
        var totalRows: Int?,
        var totalPages: Int?,
        var pageIndex: Int?,
        var pageSize: Int?,
        var list: MutableList<T>?,
        var customParams: Any? //自定义参数
)
