/*
 * Static helpers that open the car-control popups from an activity: the display dialog, a centered
 * toast, the toast followed by the display dialog, and a 24-hour time picker. Each fragment popup
 * gets the activity's fragment manager and its current lifecycle state.
 */
package cn.solsarix.car.utils

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker
import androidx.fragment.app.FragmentActivity
import java.util.Calendar

object ControlDialogUtils {

    fun showDisplayDialog(context: FragmentActivity, displayImage: Int?, displayVideo: Int?, callBack: DialogCallBack?) {
        val displayDialog = ControlDisplayDialog()
        displayDialog.show(context.supportFragmentManager, context.lifecycle.currentState, displayImage, displayVideo, callBack)
    }

    /**
     * Image-only shortcut with no video and no completion callback.
     */
    fun showDisplayDialog(context: FragmentActivity, displayImage: Int) {
        showDisplayDialog(context, displayImage, null, null)
    }

    fun showCenterToast(context: FragmentActivity, text: String) {
        val toast = CenterToast()
        toast.show(context.supportFragmentManager, context.lifecycle.currentState, text, null)
    }

    /**
     * The display dialog is opened from inside the callback handed to CenterToast, so it appears
     * only once that callback fires.
     */
    fun showCenterToastThenDisplayDialog(context: FragmentActivity, text: String, displayImage: Int?, displayVideo: Int?, callBack: DialogCallBack?) {
        val toast = CenterToast()
        toast.show(context.supportFragmentManager, context.lifecycle.currentState, text, object : DialogCallBack {
            override fun callBack() {
                showDisplayDialog(context, displayImage, displayVideo, callBack)
            }
        })
    }

    fun showTimePickerDialog(context: Context, listener: TimeSelectorListener) {
        // The picker starts at the current hour and minute, and the final true selects 24-hour
        // mode.
        val calendar = Calendar.getInstance()
        val dialog = TimePickerDialog(context, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                // 更新时间
                listener.onTimeSet(hourOfDay, minute)
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
        dialog.show()
    }
}
