package cn.elbedor.ui.activity.controller

/**
 * Lifecycle hooks a controller mirrors from its host screen.
 */
interface IController {
    /**
     * 创建动作
     */
    fun onCreated()

    /**
     * 显示/显现动作
     * 之后可以展示内容和提示
     */
    fun onResume()

    /**
     * 暂停/隐现动作
     */
    fun onPause()

    /**
     * 停止动作
     * 注意：匹配onResume
     */
    fun onStop()

    /**
     * 销毁动作
     */
    fun onDestroy()
}
