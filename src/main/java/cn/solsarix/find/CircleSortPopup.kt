/*
 * Wraps the sort radio group in a focusable drop-down popup. The caller sets a listener, then
 * calls show with an anchor view, and a choice closes the popup before the listener hears about
 * it.
 */
package cn.solsarix.find

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup

import cn.solsarix.R
import cn.solsarix.databinding.PopupCircleSortBinding

/**
 * The sort choices of a post list (newest, followed, most liked) under the tapped view.
 */
class CircleSortPopup(val context: Context) : PopupWindow() {
    val binding: PopupCircleSortBinding = PopupCircleSortBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // Focus, a background drawable and outside touch together let a tap outside the popup or
        // the back key close it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = R.style.popup_anim_style
    }

    fun setCheckChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        // This replaces any earlier listener. dismiss runs first, so the popup is gone before the
        // caller reacts to checkedId.
        binding.sortGroup.setOnCheckedChangeListener { group, checkedId ->
            dismiss()
            listener.onCheckedChanged(group, checkedId)
        }
    }

    fun show(view: View) {
        showAsDropDown(view)
    }
}
