/*
 * Adds a network controller and a main-thread message handler to ZZBaseActivity. getControllers
 * builds a NetController whose finish passes the response to onNetFinish, as its string form or an
 * empty string. It registers this activity as the controller's callback view unless
 * canShowErrorView returns false. AsyncMessageHandler holds only a weak reference and hands each
 * message to parserMessage, which subclasses override for the codes they post.
 */
package cn.elbedor.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import cn.elbedor.ui.activity.controller.IController
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.view.INetCallbackView
import cn.elbedor.zzkit.zzapi.ZZData
import java.lang.ref.WeakReference

abstract class ZZMainActivity : ZZBaseActivity(), INetCallbackView {
    /**
     * Assigned only in getControllers; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var netController: NetController
        protected set
    protected lateinit var handler: AsyncMessageHandler

    /**
     * Returning false leaves netController.netCallbackView unset.
     */
    protected open fun canShowErrorView(): Boolean {
        return true
    }

    override fun loadData() {

    }

    override fun onEmptyView(empty: Boolean) {
        super<INetCallbackView>.onEmptyView(empty)
    }

    override fun onNoNetWork() {

    }

    /**
     * 网络请求完成中回调函数。
     * @param msg 返回数据的字符串形式，无数据时为空字符串。
     */
    protected open fun onNetFinish(msg: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate on the main thread, so the no-argument Handler binds to the main
        // looper and parserMessage runs on the UI thread.
        handler = AsyncMessageHandler(this)
    }

    override fun getControllers(): ArrayList<IController> {
        val controllers = super.getControllers()
        netController = object : NetController(supportFragmentManager, getLoadingDialog()) {
            override fun finish(data: ZZData?) {
                super.finish(data)
                if (data == null) {
                    this@ZZMainActivity.onNetFinish("")
                } else {
                    this@ZZMainActivity.onNetFinish(data.toString())
                }
            }
        }
        if (canShowErrorView()) {
            netController.netCallbackView = this
        }
        controllers.add(netController)
        return controllers
    }

    private inner class NetResultRunnable(internal var message: String, internal var data: ZZData) : Runnable {
        override fun run() {
        }
    }


    class AsyncMessageHandler(activity: ZZMainActivity) : Handler() {
        /**
         * The weak reference lets a delayed message outlive the activity without keeping it in
         * memory. Once the activity is collected, its messages are dropped.
         */
        private val mActivityReference: WeakReference<ZZMainActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val ui = mActivityReference.get()
            if (ui != null) {
                // Messages are also dropped once the activity is destroyed, finishing or without a
                // window manager, so parserMessage does not touch a closed screen.
                if (ui.currentStatus === ZZBaseActivity.ActivityStatus.DESTROY
                        || ui.windowManager == null
                        || ui.isFinishing) {
                    return
                }
                ui.parserMessage(msg)
            }
        }
    }

    /**
     * handler 处理，支持子类在其中处理本类没有事件的需求
     *
     * @param msg msg
     * @see cn.elbedor.ui.activity.ZZListActivity
     */
    protected open fun parserMessage(msg: Message) {

    }

}
