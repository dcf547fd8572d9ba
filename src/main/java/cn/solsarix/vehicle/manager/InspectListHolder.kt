/*
 * Draws one diagnosis row: the ECU name plus a status word, with both texts coloured by the
 * result.
 */
package cn.solsarix.vehicle.manager

import android.graphics.Color
import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.R
import cn.solsarix.databinding.ItemExamStatusBinding
import cn.solsarix.entity.DiagnosisResultStatusEntity
import com.blankj.utilcode.util.ColorUtils

class InspectListHolder(itemView: View) :
    ZZViewHolder<DiagnosisResultStatusEntity>(itemView) {
    lateinit var binding: ItemExamStatusBinding

    override fun initView(view: View) {
        binding = ItemExamStatusBinding.bind(view)
    }

    override fun updateView(position: Int, t: DiagnosisResultStatusEntity?) {
        if (t == null) return
        binding.nameTextView.text = t.ecuName
        // The normal text and black63 colour are the defaults, and every bind sets both again, so
        // a recycled row never keeps an earlier red.
        var textColor = ColorUtils.getColor(R.color.black63)
        var text = "正常"
        // Only status "0" keeps the normal defaults. Any other value, including null, is shown as
        // abnormal in red.
        if (t.status == "0") {

        } else {
            textColor = Color.parseColor("#D40000")
            text = "异常"

        }
        binding.statusTextView.text = text
        binding.nameTextView.setTextColor(textColor)
        binding.statusTextView.setTextColor(textColor)
    }
}
