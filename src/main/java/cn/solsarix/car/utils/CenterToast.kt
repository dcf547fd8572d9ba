/*
 * Shows a short text in a frameless dialog that dismisses itself after 2000 ms and then calls an
 * optional callback. show() creates a new instance carrying the text under the "text" argument
 * key. onViewCreated reads that text back and schedules the dismissal.
 */
package cn.solsarix.car.utils

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import cn.solsarix.car.databinding.ControlCenterToastBinding

class CenterToast : DialogFragment() {
    lateinit var viewBinding: ControlCenterToastBinding
    var callBack: DialogCallBack? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light_Dialog_MinWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = ControlCenterToastBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, neither the text nor the timed dismissal is set up.
        arguments?.run {
            viewBinding.txt.text = getString("text")
            // The runnable is posted on the text view. It dismisses first and then invokes
            // callBack.
            viewBinding.txt.postDelayed({
                dialog?.dismiss()
                callBack?.callBack()
            }, 2000)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun show(
        fragmentManager: FragmentManager,
        state: Lifecycle.State,
        text: String,
        callBack: DialogCallBack?
    ) {
        val dialog = CenterToast()
        val arg = Bundle()
        arg.putString("text", text)
        dialog.arguments = arg
        dialog.callBack = callBack
        // Outside RESUMED, the dialog is added through a transaction committed with
        // commitAllowingStateLoss, which does not throw after state has been saved. Both paths use
        // the "center_toast" tag.
        if (state == Lifecycle.State.RESUMED) {
            dialog.show(fragmentManager, "center_toast")
        } else {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialog, "center_toast")
            transaction.commitAllowingStateLoss()
        }
    }
}
