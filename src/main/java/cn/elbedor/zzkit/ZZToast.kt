package cn.elbedor.zzkit

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.blankj.utilcode.util.Utils

/**
 * 提示：信息、错误、成功三种，均为短时 Toast；空文字不提示。
 */
object ZZToast {

    @JvmStatic
    fun showInfo(text: CharSequence?) = show(text)

    @JvmStatic
    fun showError(text: CharSequence?) = show(text)

    @JvmStatic
    fun showOk(text: CharSequence?) = show(text)

    private fun show(text: CharSequence?) {
        if (TextUtils.isEmpty(text)) return
        // Toasts may be asked for from any thread; they are shown on the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show() }
        }
    }
}
