/*
 * Shows a full-screen dialog with a TimePickerView and a save button, and passes the chosen hour
 * and minute to the listener as two-digit strings. Each time the dialog is shown, the picker jumps
 * to the current time. When green is set, save accepts any selection. Otherwise save accepts only
 * a time earlier than now, which shows an extra toast, or one more than five minutes ahead. A tap
 * on the root view dismisses the dialog.
 */
package cn.solsarix.baselibrary.view

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.R
import com.blankj.utilcode.util.LogUtils

class WheelPickerTimeDialog constructor(context: Context, green: Boolean, selectListener: OnTimeSelectListener) : AppCompatDialog(context, R.style.baseSERES_Dialog) {

    var timePickerView: TimePickerView
    var saveBtn: TextView
     var mContext: Context
    init {
        mContext = context
        setContentView(R.layout.base_wheel_picker_time_dialog_layout)
        setCanceledOnTouchOutside(true)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window!!.setLayout(-1, -1)
        timePickerView = findViewById<TimePickerView>(R.id.time_wheel)!!

        // Resetting on every show means an earlier selection is replaced by the current time when
        // the dialog reopens.
        this@WheelPickerTimeDialog.setOnShowListener {
            if (this@WheelPickerTimeDialog.isShowing) {
                timePickerView.initCurrentTime()
            }
        }
        saveBtn = findViewById<TextView>(R.id.save_btn)!!
        findViewById<View>(R.id.root)?.let { it ->
            it.setOnClickListener {
                dismiss()
            }
        }

        saveBtn.setOnClickListener(View.OnClickListener { v ->
            if (green) {
                // With green set, the isRightTime result is only logged and never checked.
                selectListener.onSelect(timePickerView.getCurrentHours() , timePickerView.getCurrentMin())
                LogUtils.d("可以下发命令类型是" + timePickerView.isRightTime() + " , " + "故选择时间 ${timePickerView.getCurrentHours()} : ${timePickerView.getCurrentMin()}")
                dismiss()
                return@OnClickListener
            }
            when {
                // Result 2 (within five minutes) and -1 (nothing selected) fall to the else
                // branch, which shows a toast and keeps the dialog open.
                timePickerView.isRightTime() == 3 || timePickerView.isRightTime() == 1 -> {
                    if (timePickerView.isRightTime() == 1){
                        ZZToast.showInfo("预约充电时间将于明天生效")
                    }
                    LogUtils.d("可以下发命令类型是" + timePickerView.isRightTime() + " , " + "故选择时间 ${timePickerView.getCurrentHours()} : ${timePickerView.getCurrentMin()}")
                    selectListener.onSelect(timePickerView.getCurrentHours() , timePickerView.getCurrentMin())
                    dismiss()
                }
                else -> {
                    ZZToast.showInfo("开始时间请设置当前时间5分钟以外的时间")
                    LogUtils.d("不可以下发命令类型是" + timePickerView.isRightTime() + ", " + "选择时间 ${timePickerView.getCurrentHours()} : ${timePickerView.getCurrentMin()}")
                }
            }
        })

    }


}
