/*
 * Shows a drop-down popup under an anchor view with two support options: dialing the service
 * number or starting online chat. Each option first reports a tag string to an optional
 * OnJumpListener, then the popup dismisses itself. startToKf separately opens a chat session using
 * the logged-in user's profile.
 */
package cn.solsarix.car.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.car.R
import cn.solsarix.car.databinding.CarPopupServiceOperationBinding

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.requesturl.RequestUrl

class ServiceOperationPopup(val context: Activity) : PopupWindow() {
    var binding: CarPopupServiceOperationBinding? =
        CarPopupServiceOperationBinding.inflate(LayoutInflater.from(context))
    private val kfStartHelper: KfStartHelper = KfStartHelper(context)
    var jumpListener: OnJumpListener? = null

    init {
        // The SDK request base and foreground-service option are set here in init, before
        // startToKf can use the helper.
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST)
        kfStartHelper.setUSE_ForegroundService(false)
        contentView = binding!!.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Being focusable and outside-touchable lets the back key or a tap outside close the
        // popup.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x0000000))
        isOutsideTouchable = true

        animationStyle = R.style.popup_anim_style
        val popupBinding = binding!!
        popupBinding.phoneTextView.setOnClickListener {
            // The listener receives the tag before the dialer opens and the popup closes.
            jumpListener?.onJump("phone")
            PhoneUtils.dial(SERVICE_MOBILE)
            dismiss()
        }
        popupBinding.onlineSupportTextView.setOnClickListener {
            jumpListener?.onJump("kefu")
            dismiss()
        }
    }

    companion object {
        const val SERVICE_MOBILE = "400-123-4567"
    }

    fun show(view: View) {
        // Shifts the popup 54dp to the left of the anchor, converted to pixels (162px at density
        // 3), with no vertical offset.
        showAsDropDown(view, -SizeUtils.dp2px(54F), 0, Gravity.BOTTOM)
    }

    fun startToKf() {
        // With no logged-in user nothing happens. An empty imageKey gives an empty avatar URL, and
        // a null nickname falls back to the fixed placeholder.
        val user = UserManager.getUser()
        if (user != null) {
            val imageUrl = if (ZZValidator.isEmpty(user.imageKey)) {
                ""
            } else {
                ImageGetUtils.getImageUrl(user.imageKey, "s100x100")
            }

            kfStartHelper.initSdkChat(user.nickname?:"示例用户", imageUrl, user.userId.toString())
        }
    }

    interface OnJumpListener {
        fun onJump(where: String)
    }
}
