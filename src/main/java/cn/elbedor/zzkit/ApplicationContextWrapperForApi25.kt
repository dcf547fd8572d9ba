/*
 * Supplies a Context, built on the app from Utils.getApp(), whose window service swallows failures
 * from addView. getSystemService returns a WindowManagerWrapper for WINDOW_SERVICE and defers to
 * the base for every other name. getApplicationContext returns the wrapper itself, so code that
 * asks it for the application context still receives the wrapped window service.
 */
package cn.elbedor.zzkit

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Region
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.blankj.utilcode.util.Utils

/**
 * 伪装的 ApplicationContext，将其使用 WindowManager 添加 View 的地方套一层 try catch
 */
internal class ApplicationContextWrapperForApi25 : ContextWrapper(Utils.getApp()) {

    override fun getApplicationContext(): Context {
        return this
    }

    override fun getSystemService(name: String): Any {
        return if (name == Context.WINDOW_SERVICE) {
            WindowManagerWrapper(baseContext.getSystemService(name) as WindowManager)
        } else {
            // The !! turns a null service into a NullPointerException, because this override
            // declares a non-null return.
            super.getSystemService(name)!!
        }
    }

    private class WindowManagerWrapper(private val base: WindowManager) : WindowManager {

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) {
            base.requestAppKeyboardShortcuts(receiver, deviceId)
        }

        override fun getCurrentImeTouchRegion(): Region = base.currentImeTouchRegion

        override fun getDefaultDisplay(): Display {
            return base.defaultDisplay
        }

        override fun removeViewImmediate(view: View) {
            base.removeViewImmediate(view)
        }

        /**
         * Any Throwable from the real addView is logged and dropped, so the call returns normally
         * even though the view was not added. Every other member passes straight through to base.
         */
        override fun addView(view: View, params: ViewGroup.LayoutParams) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                ZZUtil.log(e.message)
            } catch (e: Throwable) {
                ZZUtil.log(e.message)
            }
        }

        override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
            base.updateViewLayout(view, params)
        }

        override fun removeView(view: View) {
            base.removeView(view)
        }

    }

}
