package cn.elbedor.ui.activity.view

/**
 * Callbacks for screens that load data over the network. onEmptyView has an empty default, so
 * implementing it is optional.
 */
interface INetCallbackView {
    /**
     * 没有网络情况下的回调
     */
    fun onNoNetWork()

    /**
     * 加载数据的回调
     */
    fun loadData()

    /**
     * 如果网络返回成功时发现没有数据调用此方法显示空页面
     * <br></br>如果不是空页面 不需要重写此方法
     *
     * @param hasData 是否有数据
     */
    fun onEmptyView(hasData: Boolean) {
    }
}
