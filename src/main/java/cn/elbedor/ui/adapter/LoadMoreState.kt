package cn.elbedor.ui.adapter

/**
 * Tracks the load-more footer. ZZLoadMoreAdapter moves it through NORMAL, LOADING, LOAD_END and
 * NO_MORE_DATA.
 */
enum class LoadMoreState {
    /**
     * 正常状态 显示一个加载更多
     */
    NORMAL,

    /**
     * 正在加载中
     */
    LOADING,

    /**
     * 加载结束
     */
    LOAD_END,

    /**
     * 没有更多数据
     */
    NO_MORE_DATA
}
