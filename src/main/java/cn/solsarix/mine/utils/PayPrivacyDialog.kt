/*
 * Shows a non-cancelable dialog whose message links to the pay agreement page, plus a confirm
 * button. show creates a new instance and either adds it through a transaction that allows state
 * loss or shows it normally, depending on the host's lifecycle state. onViewCreated builds the
 * message with SpanUtils, and tapping the bracketed middle segment opens
 * H5UrlUtil.USER_PAY_AGREEMENT in InnerBrowser. The confirm button stores a true
 * "has_show_privacy_dialog" flag in SPUtils before dismissing. onActivityCreated clears the window
 * background.
 */
package cn.solsarix.mine.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import cn.elbedor.zzkit.H5UrlUtil
import cn.solsarix.mine.databinding.MinePayPrivacyDialogBinding
import cn.solsarix.webview.InnerBrowser
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils

internal class PayPrivacyDialog : DialogFragment() {
    lateinit var viewBinding: MinePayPrivacyDialogBinding

    /**
     * Creates and shows a new PayPrivacyDialog rather than the receiver, under the
     * "privacy_dialog" tag.
     */
    fun show(fragmentManager: FragmentManager, state: Lifecycle.State) {
        val dialog = PayPrivacyDialog()
        dialog.isCancelable = false
        if (state != Lifecycle.State.RESUMED) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(dialog, "privacy_dialog")
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            dialog.show(fragmentManager, "privacy_dialog")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MinePayPrivacyDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three segments are appended, and only the middle one gets a click span, drawn in the
        // given color with underline turned off.
        viewBinding.txtContext.text = SpanUtils.with(viewBinding.txtContext)
            .append("欢迎您使用返利钱包 请仔细阅读")
            .append("《支付协议》")
            .setClickSpan(
                Color.parseColor("#1C4B60"),
                false
            ) {
                // The context comes from the dialog's root view that was captured when the span
                // was built.
                val context = view.context
                InnerBrowser.loadUrl(
                    context,
                    H5UrlUtil.USER_PAY_AGREEMENT
                )
            }
            .append("避免不必要的损失")
            .create()
        viewBinding.btnOk.setOnClickListener {
            // The flag is written before dismissing, so it records that the user confirmed.
            SPUtils.getInstance().put("has_show_privacy_dialog", true)
            dialog?.dismiss()
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
