/*
 * Guards the scan-to-charge flow with camera and storage permissions, then runs the scanner inside
 * MiddleWareActivity and forwards the scanned text to ChargeScanResultActivity. scanChargeQR is
 * the entry point. When the permissions are already granted it goes straight to launchScanQR;
 * otherwise a confirm dialog requests them, and handleScanPermissionResult chooses between
 * launching, a toast, or a settings prompt. The object keeps no state. It also builds key/value
 * order rows, pads fee strings, and decides whether scan charging is available.
 */
package cn.solsarix.service.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.utils.CarManager
import cn.solsarix.service.ChargeScanResultActivity
import cn.solsarix.service.MiddleWareActivity
import cn.solsarix.service.ScanQRActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils

/**
 * ScanQRActivity is launched with this code, and the result callback compares against it, so both
 * sides must share the value.
 */
private const val REQUEST_CODE_QR_SCAN = 100

object ChargeManager {
    fun scanChargeQR(activity: Activity) {
        // The check uses manifest permission names, while the request below uses PermissionUtils
        // permission group names.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            launchScanQR()
        } else {
            ZZDialogUtil.showMessageDialog(activity, "提示", "扫码功能需要开启拍照及存储权限，是否开启？", "开启", ZZDialog.OnClickListener {
                PermissionUtils.permission("CAMERA", "STORAGE").callback(object : PermissionUtils.SingleCallback {
                    override fun callback(isAllGranted: Boolean, granted: MutableList<String>, deniedForever: MutableList<String>, denied: MutableList<String>) {
                        handleScanPermissionResult(activity, isAllGranted, deniedForever)
                    }

                }).request()
            }, "取消", ZZDialog.OnClickListener { })
        }
    }

    /**
     * The callback from PermissionUtils arrives here after the user has answered the system
     * prompt.
     */
    private fun handleScanPermissionResult(activity: Activity, allGranted: Boolean, deniedForever: MutableList<String>) {
        if (allGranted) {
            launchScanQR()
        } else {
            // An empty deniedForever list means the user can still be asked again, so a toast is
            // enough. Otherwise the dialog offers the app details settings page.
            if (deniedForever.isEmpty()) {
                ZZToast.showInfo("权限未开启，无法执行扫码操作")
            } else {
                ZZDialogUtil.showMessageDialog(activity, "提示", "请去设置页面开启拍照及存储权限", "去开启", ZZDialog.OnClickListener {
                    PermissionUtils.launchAppDetailsSettings()
                }, "取消", ZZDialog.OnClickListener {
                    /* do nothing */
                })
            }
        }
    }

    private fun launchScanQR() {
        // The first lambda starts the scanner from the middleware activity, and the second
        // receives its result. Only RESULT_OK with the matching request code goes further.
        MiddleWareActivity.launch({
            ScanQRActivity.launch(it, REQUEST_CODE_QR_SCAN, "扫码充电")
        }, { requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK && REQUEST_CODE_QR_SCAN == requestCode) {
                // A missing intent or extra yields null, which is logged and then dropped without
                // opening the result page.
                data?.getStringExtra("SERVICE_KEY_QR_SCAN_RESULT").run {
                    LogUtils.e("QR CODE >>> $this")
                    if (this != null) {
                        ChargeScanResultActivity.launch(this)
                    }
                }
            }
        })
    }

    /**
     * Builds one horizontal row. The key keeps its natural width, while the value has zero width
     * and weight 1, so it fills the rest of the row right-aligned, 5 dip after the key.
     */
    fun genOrderStatusItem(item: Map.Entry<String, String>, context: Context): View {
        val divider = LinearLayout(context)
        val tvKey = TextView(context).apply {
            text = item.key
            setTextColor(0xFF808080.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        divider.addView(tvKey, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT))
        val tvValue = TextView(context).apply {
            text = item.value
            setTextColor(0xFF333333.toInt())
            gravity = Gravity.END
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        divider.addView(tvValue, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            marginStart = UIUtils.dip2px(context, 5f)
        })
        return divider
    }

    /**
     * Works on Double.toString, so 12.0 becomes "12.0", has one fractional digit and returns
     * "12.00"; 3.5 returns "3.50". Longer fractions such as "2.345" are returned untrimmed, and a
     * string with no dot gets ".00" appended.
     */
    fun formatFee(feeValue: Double): String {
        var fee = feeValue.toString()
        val numbers = fee.split(".")
        if (numbers.size == 1) {
            fee += ".00"
        } else if (numbers.size == 2) {
            if (numbers[1].length == 1) {
                fee += "0"
            }
        }
        return fee
    }

    /**
     * android 是否开启扫码充电
     */
    fun isScanChargeOpen(): Boolean {
        // Any exception or null while reading the remote flag counts as disabled.
        val isAndroidOpen = try {
            CustomValue.get?.car?.isScanChargeOpen ?: false
        } catch (e: Exception) {
            false
        }
        // Scan charging needs both a verified car and the enabled flag.
        return CarManager.hasVerifyCar() && isAndroidOpen
    }

}
