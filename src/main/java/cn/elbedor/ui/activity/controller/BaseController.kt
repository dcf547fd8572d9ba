/*
 * Tracks lifecycle flags that gate UI output: onResume enables content and toasts, onStop disables
 * them, and onCreated/onDestroy toggle a private save flag. AsyncMessageHandler forwards messages
 * to parserMessage only while its controller still exists and allows toasts.
 */
package cn.elbedor.ui.activity.controller

import android.os.Handler
import android.os.Message

import java.lang.ref.WeakReference

open class BaseController : IController {
    protected var canShowContent = true//是否可以显示内容
    protected var canShowToast = true//是否可以显示提示
    private var canSave = true

    override fun onCreated() {
        canSave = true
    }

    override fun onResume() {
        canShowContent = true
        canShowToast = true
    }

    override fun onPause() {
    }

    override fun onStop() {
        //停止后不再展示内容和提示
        canShowContent = false
        canShowToast = false
    }

    override fun onDestroy() {
        canSave = false
    }


    /**
     * The controller is held weakly so it can be collected while messages are still queued;
     * messages arriving after that, or after onStop, are dropped.
     */
    protected class AsyncMessageHandler(controller: BaseController) : Handler() {
        private var mControllerReference: WeakReference<BaseController> = WeakReference(controller)
        override fun handleMessage(msg: Message) {
            val controller = mControllerReference.get()
            if (controller != null && controller.canShowToast) {
                controller.parserMessage(msg)
            }
        }
    }

    protected open fun parserMessage(msg: Message) {
        print(msg.obj)
    }
}
