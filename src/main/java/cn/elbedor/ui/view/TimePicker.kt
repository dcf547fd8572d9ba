/*
 * Shows an hour wheel and a minute wheel inside a WheelPicker dialog and reports the chosen pair
 * as zero-padded strings. The hour wheel holds 01 to 12 in HOUR mode and 00 to 23 otherwise.
 * selectedHour and selectedMinute are shared state: the current clock and the setters seed them,
 * makeCenterView reads them to preselect the wheels, the wheel listeners overwrite them on each
 * scroll, and onSubmit hands them to the OnTimePickListener. Labels and selection are read only
 * when makeCenterView builds the wheels.
 */
package cn.elbedor.ui.view

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.IntDef
import androidx.appcompat.app.AppCompatActivity

import cn.qqtheme.framework.picker.WheelPicker
import cn.qqtheme.framework.util.DateUtils
import cn.qqtheme.framework.widget.WheelView

import java.util.Calendar

class TimePicker @JvmOverloads constructor(activity: AppCompatActivity, private val mode: Int = HOUR_OF_DAY) : WheelPicker(activity) {
    private var onTimePickListener: OnTimePickListener? = null
    private var hourLabel = "时"
    private var minuteLabel = "分"
    /**
     * In HOUR mode the clock hour is folded into 1 to 12: hour 0 gives (0+11)%12+1 = 12, hour 13
     * gives 1, and hour 12 stays 12.
     */
    var selectedHour: String = DateUtils.fillZero(Calendar.getInstance().get(Calendar.HOUR_OF_DAY).let { if (mode == HOUR) (it + 11) % 12 + 1 else it })
        private set
    var selectedMinute: String = DateUtils.fillZero(Calendar.getInstance().get(Calendar.MINUTE))
        private set

    /**
     * Source-only retention: the two allowed values are checked by lint and nothing remains at
     * runtime.
     */
    @IntDef(HOUR_OF_DAY, HOUR)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

    fun setLabel(hourLabel: String, minuteLabel: String) {
        this.hourLabel = hourLabel
        this.minuteLabel = minuteLabel
    }

    fun setSelectedItem(hour: Int, minute: Int) {
        // Pads single digits so the strings match the wheel items, for example 7 and 5 become "07"
        // and "05".
        this.selectedHour = if (hour < 10) "0$hour" else hour.toString()
        this.selectedMinute = if (minute < 10) "0$minute" else minute.toString()
    }

    fun setSelectedItem(time: String) {
        // Splits on colons and drops trailing empty parts, so "09:30" gives "09" and "30"; the
        // text needs at least two parts or times[1] throws, and the parts are stored unpadded.
        val times = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        this.selectedHour = times[0]
        this.selectedMinute = times[1]
    }

    fun setOnTimePickListener(listener: OnTimePickListener) {
        this.onTimePickListener = listener
    }

    override fun makeCenterView(): View {
        val layout = LinearLayout(activity)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        val hourWheelView = WheelView(activity)
        hourWheelView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        hourWheelView.textSize = textSize
        hourWheelView.setTextColor(textColorNormal, textColorFocus)
        layout.addView(hourWheelView)

        val hourLabelView = TextView(activity)
        hourLabelView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        hourLabelView.textSize = textSize
        hourLabelView.setTextColor(textColorFocus)
        // An empty label leaves the TextView blank, but it is still added to the row.
        if (!TextUtils.isEmpty(hourLabel)) {
            hourLabelView.text = hourLabel
        }
        layout.addView(hourLabelView)


        val minuteWheelView = WheelView(activity)
        minuteWheelView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        minuteWheelView.textSize = textSize
        minuteWheelView.setTextColor(textColorNormal, textColorFocus)
        minuteWheelView.offset = offset
        layout.addView(minuteWheelView)

        val minuteLabelView = TextView(activity)
        minuteLabelView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        minuteLabelView.textSize = textSize
        minuteLabelView.setTextColor(textColorFocus)
        if (!TextUtils.isEmpty(minuteLabel)) {
            minuteLabelView.text = minuteLabel
        }
        layout.addView(minuteLabelView)

        val hours = ArrayList<String>()
        // Any mode value other than HOUR falls through to the 24-hour list.
        if (mode == HOUR) {
            for (hour in 1..12) {
                hours.add(DateUtils.fillZero(hour))
            }
        } else {
            for (hour in 0..23) {
                hours.add(DateUtils.fillZero(hour))
            }
        }

        // In HOUR mode an hour passed to setSelectedItem can be "00" or above "12", which is not
        // among the items.
        hourWheelView.setItems(hours, selectedHour)

        val minutes = ArrayList<String>()
        for (minu in 0..59) {
            minutes.add(DateUtils.fillZero(minu))
        }
        minuteWheelView.setItems(minutes, selectedMinute)
        // Each index maps into the same list given to setItems, so the fields always hold an item
        // string and onSubmit reports the last scrolled values.
        hourWheelView.setOnItemSelectListener({ index -> this@TimePicker.selectedHour = hours[index] })
        minuteWheelView.setOnItemSelectListener { index -> this@TimePicker.selectedMinute = minutes[index] }
        return layout
    }

    override fun onSubmit() {
        // Without a listener, submitting reports nothing.
        onTimePickListener?.onTimePicked(selectedHour, selectedMinute)
    }

    fun interface OnTimePickListener {

        fun onTimePicked(hour: String, minute: String)
    }

    companion object {

        /**
         * Default mode; the constructor uses it when no mode is passed.
         */
        const val HOUR_OF_DAY = 0
        const val HOUR = 1
    }
}
