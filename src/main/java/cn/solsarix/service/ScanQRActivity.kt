/*
 * Full-screen QR scanner built on the HMS RemoteView that delivers the first decoded string in one
 * of two ways. Callers using the request-code launch get it back through setResult under
 * SERVICE_KEY_QR_SCAN_RESULT. Callers using the lambda launch have their callback parked in the
 * shared callbacks map, under a number that travels in the intent and is read back into count.
 * onCreate builds the scanner before laying out the overlay, and each lifecycle callback is passed
 * on to the RemoteView.
 */
package cn.solsarix.service

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import cn.elbedor.ui.activity.ZZBaseActivity
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.databinding.ServiceActivityScanQrBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

/**
 * 扫描二维码
 */
@Route(path = "/service/qr/scan")
class ScanQRActivity : ZZBaseActivity() {
    companion object {
        private var callbackCount = 0
        /**
         * Pending lambda callbacks keyed by launch number. An entry is removed only when a scan
         * result arrives for that number, so each callback runs at most once.
         */
        internal val callbacks = mutableMapOf<Int, (String, () -> Unit) -> Unit>()
        /**
         * No callback is stored here and count stays -1, so the scan text comes back to context
         * through onActivityResult with this requestCode.
         */
        fun launch(context: Activity,
                   requestCode: Int,
                   title: String? = null) {
            ARouter.getInstance()
                    .build("/service/qr/scan")
                    .withString("SERVICE_KEY_TITLE", title)
                    .navigation(context, requestCode)
        }

        /**
         * The postfix increment stores the callback under the current number and sends that same
         * number, then advances it. The first launch uses 0 and the next uses 1.
         */
        fun launch(callback: (String, () -> Unit) -> Unit,
                   title: String? = null) {
            callbacks[callbackCount] = callback
            ARouter.getInstance()
                    .build("/service/qr/scan")
                    .withString("SERVICE_KEY_TITLE", title)
                    .withInt("SERVICE_KEY_CALLBACK_COUNT", callbackCount ++)
                    .navigation()
        }
    }

    /**
     * Written by the ARouter injector from SERVICE_KEY_TITLE. render reads it, so injection must
     * happen before render runs.
     */
    @JvmField
    var title = ""

    /**
     * Key into callbacks, injected from SERVICE_KEY_CALLBACK_COUNT. It stays -1 for request-code
     * launches, which matches no entry.
     */
    @JvmField
    var count = -1

    private lateinit var remoteView: RemoteView

    private lateinit var viewBinding: ServiceActivityScanQrBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ServiceActivityScanQrBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Runs first so remoteView exists before the click handlers and the lifecycle callbacks
        // use it.
        initScanFrame(savedInstanceState)

        UIUtils.getStatusBarHeight(this)
        render()
        setClick()

        //启动扫描线动画
        viewBinding.serviceScanEffect.startAnimation(
                AnimationUtils.loadAnimation(this, R.anim.service_anim_scan_effect))
    }

    private fun setClick() {
        viewBinding.back.setOnClickListener { finish() }
        viewBinding.flashLight.setOnClickListener {
            // switchLight toggles the torch, and the label is then set from the new lightStatus,
            // so it names the opposite action.
            remoteView.switchLight()
            viewBinding.flashLight.text =
                    if (remoteView.lightStatus) "关闭手电筒" else "打开手电筒"
        }
    }

    private fun render() {
        if (title.isNotEmpty()) {
            viewBinding.title.text = title
        }
        val statusBarHeight = UIUtils.getStatusBarHeight(this)
        val back = viewBinding.back
        val backParams = (back.layoutParams as RelativeLayout.LayoutParams)
        // The status bar is made translucent below, so back and title are pushed down by its
        // height. The margins grow with each call, and render is called only once.
        backParams.topMargin += statusBarHeight
        val titleView = viewBinding.title
        val titleParams = (titleView.layoutParams as RelativeLayout.LayoutParams)
        titleParams.topMargin += statusBarHeight

        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    private fun initScanFrame(savedInstanceState: Bundle?) {
        val density = resources.displayMetrics.density
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val rect = Rect().apply {
            // A 310dp square centered on screen. With density 3 and width 1080 the side is 930px,
            // giving left 540-465=75 and right 1005.
            left = width/2 - (310 * density).toInt() / 2
            right = width/2 + (310 * density).toInt() / 2
            top = height/2 - (310 * density).toInt() / 2
            bottom = height/2 + (310 * density).toInt() / 2
        }
        //只识别二维码
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setContinuouslyScan(false)
                .setFormat(HmsScan.QRCODE_SCAN_TYPE).build()
        //监听扫描回调
        remoteView.setOnResultCallback(object : OnResultCallback {
            override fun onResult(result: Array<HmsScan?>?) {
                // Only the first entry's raw string is used. A null array or null entry yields an
                // empty string.
                val ret = result?.get(0)?.originalValue ?: ""
                LogUtils.e("QR scan result >>> $ret")
                // remove both fetches and drops the callback, so it cannot run twice or stay in
                // the map.
                val callback = callbacks.remove(count)
                if (callback == null) {
                    val resultIntent = Intent()
                    resultIntent.putExtra(SERVICE_KEY_QR_SCAN_RESULT, ret)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                } else {
                    // The caller gets the text plus a finish lambda and decides when the scanner
                    // closes. The screen stays open until it calls that lambda.
                    callback(ret) { finish() }
                }
            }
        })
        //加载remoteView
        remoteView.onCreate(savedInstanceState)
        //加载至容器
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        // Index 0 puts the camera view behind the frame, buttons and scan effect already in the
        // layout.
        viewBinding.root.addView(remoteView, 0, params)
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
        viewBinding.serviceScanEffect.clearAnimation()
    }
}
