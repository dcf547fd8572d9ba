/*
 * Serves as the base activity for the app's screens. It forces portrait, fans each lifecycle step
 * out to the controllers that subclasses supply, and owns one shared loading dialog. It also hides
 * the keyboard when a touch lands outside the focused EditText. isEnterBack is shared by all
 * instances. onStop sets it when the app leaves the foreground, and the screen-off receiver sets
 * it too. The next onStart of any instance then broadcasts RETURN_FOREGROUND once.
 */
package cn.elbedor.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.app.Instrumentation
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import cn.elbedor.ui.activity.controller.IController
import cn.elbedor.zzkit.FastClickUtil
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils

open class ZZBaseActivity : AppCompatActivity() {
    /**
     * Each lifecycle override updates this, and it starts as DESTROY until onResume runs.
     */
    protected var currentStatus = ActivityStatus.DESTROY
    private var controllers: ArrayList<IController>? = null
    private var loadingDialog: DialogFragment? = null
    protected open fun getControllers(): ArrayList<IController> {
        return ArrayList()
    }

    protected var mToolbar: Toolbar? = null
    private var pageName: String? = null
    private var countLoading = 0
    /**
     * When true, dispatchTouchEvent hides the keyboard on touches outside the focused EditText.
     * closeAutoCloseInput turns it off.
     */
    private var autoCloseInput = true
    var needFastClick = true
    private var screenBroadcastReceiver = ScreenBroadcastReceiver()
    enum class ActivityStatus {
        RESUME, PAUSE, STOP, DESTROY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARouter fills injected fields before anything below reads them.
        ARouter.getInstance().inject(this)
        // Portrait is not forced on API 26 for translucent or floating activities
        if (mustPortrait() && (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) && !(Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating())) {
            // A failure to set the orientation is logged and then ignored, so onCreate goes on.
            try {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The list is fetched once here. The !! in the later lifecycle methods relies on onCreate
        // having run first.
        controllers = getControllers()
        for (controller in controllers!!) {
            controller.onCreated()
        }
        initDialog()
        // One receiver is registered under three filters, and the single unregisterReceiver in
        // onDestroy removes all three.
        registerReceiver(screenBroadcastReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        registerReceiver(screenBroadcastReceiver, IntentFilter(Intent.ACTION_SCREEN_ON))
        registerReceiver(screenBroadcastReceiver, IntentFilter(Intent.ACTION_USER_PRESENT))
    }

    override fun onStart() {
        super.onStart()
        // Because the flag is static, only the first activity to start after going to the
        // background sends the broadcast.
        if (isEnterBack) {
            isEnterBack = false
            val intentTemp = Intent()
            intentTemp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intentTemp.action = RETURN_FOREGROUND
            sendBroadcast(intentTemp)
        }
    }

    private fun isTranslucentOrFloating(): Boolean {
        var isTranslucentOrFloating = false
        try {
            // This reads the hidden Window styleable and ActivityInfo.isTranslucentOrFloating by
            // reflection. Any failure is logged and returns false, which leaves portrait to be
            // requested.
            val styleableRID = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            val ta = obtainStyledAttributes(styleableRID)
            val m = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * Every call resets the configuration to defaults, so values such as fontScale go back to 1.0
     * whatever the system setting is.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res?.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onResume() {
        currentStatus = ActivityStatus.RESUME
        super.onResume()
        for (controller in controllers!!) {
            controller.onResume()
        }
        // onDestroy nulls the dialog, so this rebuilds it if needed; otherwise the call does
        // nothing.
        initDialog()
    }

    override fun onPause() {
        currentStatus = ActivityStatus.PAUSE
        super.onPause()
        closeInput()
        for (controller in controllers!!) {
            controller.onPause()
        }
    }

    protected fun closeInput() {
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    override fun onStop() {
        super.onStop()
        currentStatus = ActivityStatus.STOP
        // The dismissal is queued on the UI thread. countLoading is not reset here.
        dismissAllDialog()
        for (controller in controllers!!) {
            controller.onStop()
        }
        // The flag is set only if the app is no longer in the foreground after this stop.
        isEnterBack = !AppUtils.isAppForeground()

    }

    override fun onDestroy() {
        currentStatus = ActivityStatus.DESTROY
        super.onDestroy()
        for (controller in controllers!!) {
            controller.onDestroy()
        }
        controllers!!.clear()
        loadingDialog = null
        unregisterReceiver(screenBroadcastReceiver)
    }

    /**
     * This only works once the DialogFragment has created its Dialog, which happens after it is
     * first shown. Until then the view is ignored.
     */
    protected fun setLoadingDialog(view: View?) {
        if (view == null) {
            return
        }
        if (loadingDialog != null && loadingDialog!!.dialog != null) {
            loadingDialog!!.dialog!!.setContentView(view)
        }
    }

    fun getLoadingDialog(): DialogFragment? {
        if (loadingDialog == null) {
            initDialog()
        }
        return loadingDialog
    }

    /**
     * Subclasses may override this to supply another DialogFragment, and a dialog is only created
     * when none exists yet.
     */
    protected open fun initDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
    }


    /**
     * The isAdded guard means repeated calls show a single dialog, while countLoading still goes
     * up each time. Any exception from show is swallowed.
     */
    fun showLoadingDialog() {
        countLoading++
        runOnUiThread {
            try {
                if (loadingDialog != null && !loadingDialog!!.isAdded) {
                    loadingDialog!!.show(supportFragmentManager, "loading")
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * This dismisses the dialog no matter how many times showLoadingDialog was called.
     */
    fun dismissAllDialog() {
        runOnUiThread {
            try {
                if (loadingDialog != null && loadingDialog!!.isAdded) {
                    loadingDialog!!.dismiss()

                }
            } catch (e: Exception) {

            }
        }

    }

    protected open fun mustPortrait(): Boolean {
        return true
    }

    protected fun Log(message: String) {
        ZZUtil.log("${javaClass.name}: $message")
    }

    protected fun closeAutoCloseInput() {
        autoCloseInput = false
    }

    /**
     * The touch position is stored in a static array shared by all activities. A down event judged
     * a fast click is consumed and never reaches the views.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchEventLocation[0] = event.x.toInt()
        touchEventLocation[1] = event.y.toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (needFastClick && FastClickUtil.isFastClick()) {
                return true
            }
            val v = currentFocus
            if (autoCloseInput) {
                if (isShouldHideKeyboard(v, event)) {
                    closeInput()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * This compares window coordinates with strict bounds. For example, an EditText at left 100
     * with width 200 counts x from 101 to 299 as inside, so a touch at x 50 or x 300 hides the
     * keyboard. A focused view that is not an EditText never hides it.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false

    }

    fun goBack(view: View?) {
        actionKey(KeyEvent.KEYCODE_BACK)
    }

    /**
     * Instrumentation.sendKeyDownUpSync cannot run on the main thread, so the BACK key is sent
     * from a new thread.
     */
    private fun actionKey(keyCode: Int) {
        object : Thread() {
            override fun run() {
                try {
                    val inst = Instrumentation()
                    inst.sendKeyDownUpSync(keyCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()

    }

    protected fun setPageName(pageName: String?) {
        this.pageName = pageName
    }

    inner class ScreenBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!ZZValidator.isNotEmpty(action)) {
                return
            }
            when (action) {
                Intent.ACTION_SCREEN_ON -> {
                }
                // Only screen-off sets the flag; the other two actions do nothing.
                Intent.ACTION_SCREEN_OFF -> isEnterBack = true
                Intent.ACTION_USER_PRESENT -> {
                }
            }
        }
    }

    companion object {
        const val FINISH = 700
        const val INTENT = 701
        const val INTENT_AND_FINISH = 702
        const val RETURN_FOREGROUND = "action.re_foreground"
        /**
         * Set when the screen turns off or the app leaves the foreground;
         * onStart then broadcasts RETURN_FOREGROUND and clears it.
         */
        var isEnterBack: Boolean = false
        var touchEventLocation = intArrayOf(0, 0)

        /**
         * The size is scaled from a 750-unit design width, multiplying before the integer
         * division. For example, size 100 on a 1080-wide screen gives 100*1080/750 = 144.
         */
        fun getSizeBy750(size: Int): Int {
            return size * ScreenUtils.getScreenWidth() / 750
        }
    }
}
