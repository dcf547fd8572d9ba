/*
 * Dropdown popup offering share, store, delete and report actions on a post. The init block
 * inflates the layout, sets up a focusable window that closes on outside touches, tints the panel
 * a semi-transparent dark color, and wires each action to dismiss first and then call
 * clickListener. show anchors the popup to a view and toggles the delete and report rows.
 */
package cn.solsarix.find.post

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import cn.solsarix.R
import cn.solsarix.databinding.PopupPostOperationBinding
import cn.solsarix.find.OnPopupClickListener
import com.blankj.utilcode.util.SizeUtils
import android.widget.PopupWindow

open class PostOperationPopup(val context: Context) : PopupWindow() {

    var binding: PopupPostOperationBinding? = null

    var clickListener: OnPopupClickListener? = null

    init {
        binding = PopupPostOperationBinding.inflate(LayoutInflater.from(context))
        contentView = binding?.root
        width = RadioGroup.LayoutParams.WRAP_CONTENT
        height = RadioGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside touchable with a transparent background lets a tap outside close
        // the popup.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = R.style.popup_anim_style
        binding?.popupLayout?.background?.setTint(Color.parseColor("#E6000000"))

        binding?.let {
            // Each action dismisses before calling the listener; with no listener set, the tap
            // only closes the popup.
            it.shareTextView.setOnClickListener {
                this.dismiss()
                clickListener?.onShare()
            }

            it.storeTextView.setOnClickListener {
                this.dismiss()
                clickListener?.onStored()
            }

            it.deleteTextView.setOnClickListener {
                this.dismiss()
                clickListener?.onDelete()
            }

            it.reportTextView.setOnClickListener {
                this.dismiss()
                clickListener?.onReport()
            }
        }
    }

    open fun show(view: View, canDelete: Boolean, canReport: Boolean) {
        // Offsets of -47dp and -5dp shift the popup left and up from the anchor's bottom; the row
        // visibility is set after showing.
        showAsDropDown(view, -SizeUtils.dp2px(47f), -SizeUtils.dp2px(5f), Gravity.BOTTOM);
        binding?.deleteTextView?.visibility = if (canDelete) View.VISIBLE else View.GONE
        binding?.reportTextView?.visibility = if (canReport) View.VISIBLE else View.GONE
    }
}
