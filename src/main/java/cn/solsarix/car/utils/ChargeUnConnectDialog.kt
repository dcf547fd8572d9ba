/*
 * Presents a non-cancelable dialog whose OK button closes it and finishes the hosting activity.
 * The window is widened to full width with no padding and given a transparent background. show()
 * builds the instance and either shows it directly or adds it through a transaction, depending on
 * the activity's lifecycle state.
 */
package cn.solsarix.car.utils

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import cn.solsarix.car.databinding.CarChargeUnConnectDialogBinding

open class ChargeUnConnectDialog : DialogFragment() {
    lateinit var viewBinding: CarChargeUnConnectDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Adjusts the window before inflating: zero decor padding, MATCH_PARENT width and
        // WRAP_CONTENT height. If there is no dialog or window, nothing changes.
        fullScreenDialog()
        viewBinding = CarChargeUnConnectDialogBinding.inflate(inflater, container, false)
        viewBinding.btnOk.setOnClickListener {
            dismiss()
            // Finishing the activity as well means confirming leaves the whole screen, not just
            // the dialog.
            activity?.finish()
        }
        return viewBinding.root
    }

    private fun fullScreenDialog() {
        val window = dialog?.window
        val padding = 0
        window?.apply {
            decorView.setPadding(padding, padding, padding, padding)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ColorDrawable(0) is a fully transparent fill, so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    fun show(activity: FragmentActivity) {
        val dialog = ChargeUnConnectDialog()
        val state = activity.lifecycle.currentState
        val fragmentManager = activity.supportFragmentManager
        // Set before showing, so back presses and outside touches do not dismiss it.
        dialog.isCancelable = false
        if (state == Lifecycle.State.RESUMED) {
            dialog.show(fragmentManager, "charge_un_connect_dialog")
        } else {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(dialog, "charge_un_connect_dialog")
            transaction.commitAllowingStateLoss()
        }
    }
}
