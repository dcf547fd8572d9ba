/*
 * Provides a drop-down menu with two entries, reconfigure and delete wish list, built from the
 * service-operation popup layout. Each entry calls the matching OnWishClickListener method and
 * then dismisses the popup. Without a listener set through setWishListener, a tap only closes the
 * menu.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.solsarix.R
import cn.solsarix.databinding.PopupServiceOperationBinding
import com.blankj.utilcode.util.SizeUtils

class WishOperationPopup(val context: Context) : PopupWindow() {

    var binding: PopupServiceOperationBinding? = null
    private var wishListener: OnWishClickListener? = null

    init {
        binding = PopupServiceOperationBinding.inflate(LayoutInflater.from(context))
        contentView = binding?.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focus, a transparent background and outside touch together let a tap outside the popup
        // close it.
        isFocusable = true

        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        // PopupWindow弹出/消失的动画
        animationStyle = R.style.popup_anim_style
        // The layout's phone and online-support entries are relabeled here and reused as the two
        // wish actions.
        binding?.phoneTextView?.text = "重新配置"
        // 重新配置
        binding?.phoneTextView?.setOnClickListener {
            wishListener?.onReConfig()
            dismiss()
        }
        // 删除心愿单
        binding?.onlineSupportTextView?.text = "删除心愿单"
        binding?.onlineSupportTextView?.setOnClickListener {
            wishListener?.onDelete()
            dismiss()
        }
    }

    fun getWishListener(): OnWishClickListener? {
        return wishListener
    }

    fun setWishListener(wishListener: OnWishClickListener?) {
        this.wishListener = wishListener
    }

    fun show(view: View) {
        // Anchors below the view, shifted 63 dp left and 15 dp up.
        showAsDropDown(view, -SizeUtils.dp2px(63F), -SizeUtils.dp2px(15F), Gravity.BOTTOM)
    }
}
