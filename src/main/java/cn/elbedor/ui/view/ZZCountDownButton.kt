package cn.elbedor.ui.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 验证码倒计时按钮：startCount 后 60 秒内不可点，显示剩余秒数；结束后可重新发送。
 */
class ZZCountDownButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var timer: CountDownTimer? = null

    fun startCount(seconds: Int = 60) {
        timer?.cancel()
        isEnabled = false
        text = "${seconds}s后重新发送"
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                text = "${(millisUntilFinished + 999) / 1000}s后重新发送"
            }

            override fun onFinish() {
                isEnabled = true
                text = "重新发送"
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        super.onDetachedFromWindow()
    }
}
