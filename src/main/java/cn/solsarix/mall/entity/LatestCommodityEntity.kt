/*
 * Wraps one page of products together with its paging totals and position.
 */
package cn.solsarix.mall.entity

data class LatestCommodityEntity(
    var totalRows: Int? = null,
    var totalPages: Int? = null,
    var pageIndex: Int? = null,
    var pageSize: Int? = null,
    var list: List<CommodityEntity>? = null
)
