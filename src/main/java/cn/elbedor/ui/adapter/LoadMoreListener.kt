/*
 * Called by the load-more footer when it switches to LOADING; accepts a lambda.
 */
package cn.elbedor.ui.adapter

fun interface LoadMoreListener {
    /**
     * 加载更多触发后的回调
     */
    fun onLoadMore()

}
