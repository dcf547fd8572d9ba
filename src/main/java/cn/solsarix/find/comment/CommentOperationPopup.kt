/*
 * Small focusable PopupWindow offering delete and report actions for a comment, placed beside an
 * anchor view. The layout is inflated once in init. Each action dismisses the window and then
 * calls clickListener, so with no listener a tap only closes it. show chooses which actions are
 * visible and sizes the horizontal offset to match.
 */
package cn.solsarix.find.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import cn.solsarix.R
import cn.solsarix.databinding.PopupCommentOperationBinding
import cn.solsarix.find.OnPopupClickListener

import com.blankj.utilcode.util.SizeUtils

class CommentOperationPopup(val context: Context) : PopupWindow() {
    /**
     * Assigned in init and never cleared in this class, so the !! uses below do not fail.
     */
    var binding: PopupCommentOperationBinding?

    var clickListener: OnPopupClickListener? = null

    init {
        binding = PopupCommentOperationBinding.inflate(LayoutInflater.from(context))
        contentView = binding!!.root
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with focusable and the transparent background, this lets a touch outside close
        // the window.
        isOutsideTouchable = true
        animationStyle = R.style.popup_anim_style

        binding!!.deleteTextView.setOnClickListener {
            dismiss()
            clickListener?.onDelete()
        }

        binding!!.reportTextView.setOnClickListener {
            dismiss()
            clickListener?.onReport()
        }
    }

    fun show(view: View, canDelete: Boolean, canReport: Boolean) {
        // The window is lifted by half of the anchor height plus 38dp. For example, a 40px anchor
        // at density 2 gives (40+76)/2 = 58px up.
        val moveDown = (view.measuredHeight + SizeUtils.dp2px(38f)) / 2

        // The window is shifted left past the anchor's start by an assumed width: 179dp with both
        // actions, otherwise 90dp (358px or 180px at density 2).
        val animWidth = if (canDelete && canReport) {
            SizeUtils.dp2px(177f) + SizeUtils.dp2px(2f)
        } else {
            SizeUtils.dp2px(88f) + SizeUtils.dp2px(2f)
        }

        showAsDropDown(view, -animWidth, -moveDown, Gravity.START)
        // Visibilities are applied after the window is shown and follow the same flags used for
        // the offset above.
        binding?.run {
            deleteTextView.visibility = if (canDelete) View.VISIBLE else View.GONE
            reportTextView.visibility = if (canReport) View.VISIBLE else View.GONE
            // The divider appears only when both actions are visible.
            dividerLineView.visibility = if (canDelete && canReport) View.VISIBLE else View.GONE
        }
    }
}
