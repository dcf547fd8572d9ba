/*
 * Shows a small customer-service popup with two options: dialing the service number or opening
 * online support. Each option first notifies the optional jumpListener with a tag, either "phone"
 * or "kefu", then performs its action and dismisses the popup. The window wraps its content and is
 * focusable and outside-touchable. It sits on a transparent background, so a tap elsewhere closes
 * it. Callers create it with a context and call show with an anchor view.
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
import cn.solsarix.home.HomeActivity

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * 服务操作弹窗
 */
class ServiceOperationPopup(context: Context) : PopupWindow() {
    val context: Context
    var binding: PopupServiceOperationBinding? = null
    /**
     * Optional; when null, the options still act and dismiss without notifying anyone.
     */
    var jumpListener: OnJumpListener? = null

    init {
        this.context = context
        binding = PopupServiceOperationBinding.inflate(LayoutInflater.from(context))
        contentView = binding?.getRoot()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // The transparent drawable, together with the focusable and outside-touchable settings,
        // lets a touch outside the window dismiss it.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        animationStyle = R.style.popup_anim_style

        binding?.phoneTextView?.setOnClickListener {
            // The listener is told before dialing, so the caller can react before the dialer
            // opens.
            if (jumpListener != null) jumpListener!!.onJump("phone")
            // Opens the dialer with the constant below.
            PhoneUtils.dial(SERVICE_MOBILE)
            dismiss()
        }

        binding?.onlineSupportTextView?.setOnClickListener {
            if (jumpListener != null) jumpListener!!.onJump("kefu")
            HomeActivity.startToKf()
            dismiss()
        }
    }

    /**
     * 显示弹窗
     *
     * @param anchor View
     */
    fun show(anchor: View?) {
        // Shifts the popup 54dp left of the anchor's left edge; at a density of 3 that is -162 px,
        // with no vertical offset.
        showAsDropDown(anchor, -SizeUtils.dp2px(54f), 0, Gravity.BOTTOM)
    }

    /**
     * 界面跳转监听
     */
    interface OnJumpListener {
        /**
         * 跳转界面
         *
         * @param where 去哪里，例如：phone-拨打电话
         */
        fun onJump(where: String)
    }

    companion object {

        /**
         * The number the phone option dials.
         */
        const val SERVICE_MOBILE = "400-555-0199"
    }
}
