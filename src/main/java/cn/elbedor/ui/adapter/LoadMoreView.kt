package cn.elbedor.ui.adapter

import android.view.View
import android.view.ViewGroup

/**
 * UI交互
 */
interface LoadMoreView {
    /**
     * 加载更多的View
     */
    fun getView(parent: ViewGroup): View

    /**
     * 正在加载
     */
    fun onLoading()

    /**
     * 加载完成
     */
    fun loadingEnd()

    /**
     * 没有更多数据了
     */
    fun noMoreData()


}
