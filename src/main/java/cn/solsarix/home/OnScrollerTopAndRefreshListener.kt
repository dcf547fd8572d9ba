/*
 * Callbacks for refresh, load more, and scroll-to-top-then-refresh actions.
 */
package cn.solsarix.home

interface OnScrollerTopAndRefreshListener {
    /**
     * 刷新
     */
    fun refresh()

    /**
     * 加载更多
     */
    fun loadMore()

    /**
     * 滚动到顶部并刷新
     */
    fun onScrollerTopAndRefresh()
}
