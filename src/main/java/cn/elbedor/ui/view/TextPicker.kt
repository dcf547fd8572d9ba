/*
 * Wraps an OptionPicker with fixed colors, text size and a top divider, and forwards each pick to
 * an optional OnComplete callback. The picker is built once in the constructor and built again
 * from scratch on each setOptions call, so settings made through picker or setSelect before that
 * call do not carry over. The callback survives a rebuild because the listener reads onComplete
 * only when an item is picked.
 */
package cn.elbedor.ui.view

import android.app.Activity
import android.graphics.Color

import cn.qqtheme.framework.picker.OptionPicker

import com.blankj.utilcode.util.ColorUtils
import com.elbedor.R

class TextPicker @JvmOverloads constructor(activity: Activity, options: Array<String> = arrayOf()) {
    internal var onComplete: OnComplete? = null
    internal var activity: Activity? = null
    private var options: Array<String>? = options
    lateinit var picker: OptionPicker

    val isShowing: Boolean
        get() = picker.isShowing

    /**
     * The activity is kept so that setOptions can rebuild the picker; init runs after options is
     * assigned, so a null options array builds an empty picker here.
     */
    init {
        this.activity = activity
        init(activity)
    }

    fun setOnComplete(onComplete: OnComplete) {
        this.onComplete = onComplete
    }

    fun setSelect(position: Int) {
        picker.setSelectedIndex(position)
    }

    private fun init(activity: Activity) {
        // A fresh OptionPicker replaces the field on each call, so isShowing, setSelect, show and
        // dismiss always act on the newest instance and not on one built earlier.
        picker = OptionPicker(activity, options ?: arrayOf())
        picker.setOffset(3)
        picker.setTextSize(18)
        picker.setHalfScreen(false)
        picker.setTopLineColor(ColorUtils.getColor(R.color.divider))
        picker.setTopLineHeight(1)
        picker.setTopLineVisible(true)

        val cancelColor = ColorUtils.getColor(R.color.black68)
        picker.setCancelTextColor(cancelColor)

        // The submit color is also reused for the wheel text, paired with the cancel color.
        val submitTextColor = Color.parseColor("#4E70E1")
        picker.setTextColor(submitTextColor, cancelColor)
        picker.setDividerColor(ColorUtils.getColor(R.color.black6c))

        picker.setSubmitTextColor(submitTextColor)

        picker.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
            override fun onOptionPicked(index: Int, item: String) {
                // With no callback set, the pick is simply dropped; one set before or after
                // setOptions is honored alike.
                onComplete?.onComplete(index, item)
            }
        })
    }

    fun interface OnComplete {
        fun onComplete(complete: Int, option: String)
    }

    fun setOptions(options: Array<String>?) {
        this.options = options
        activity?.let { init(it) }
    }

    fun show() {
        val options = this.options
        // A null or empty options array makes show do nothing, so isShowing stays false.
        if (options != null && options.isNotEmpty()) {
            picker.show()
        }
    }

    fun dismiss() {
        picker.dismiss()
    }
}
