/*
 * Shows a non-cancelable dialog with two strings, a points count and a sign-in count, and closes
 * it after two seconds. show puts both strings into the arguments bundle of a new instance and
 * attaches it under the "toast_dialog" tag. onCreateView inflates the binding, onViewCreated
 * copies the arguments into the two text views, and onActivityCreated makes the window background
 * transparent.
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
import cn.solsarix.mine.databinding.MineSignInGoldDialogBinding

internal class GoldDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws.
     */
    lateinit var viewBinding: MineSignInGoldDialogBinding

    /**
     * Builds and shows a fresh GoldDialog rather than the receiver, so any instance can serve as
     * the caller.
     */
    fun show(
        fragmentManager: FragmentManager,
        state: Lifecycle.State,
        addPointCount: String?,
        signInCount: String?
    ) {
        val dialog = GoldDialog()
        val data = Bundle()
        data.putString("add_point_count", addPointCount)
        data.putString("sign_in_count", signInCount)
        dialog.arguments = data
        dialog.isCancelable = false
        // When the host is not resumed its state may already be saved, so the dialog is added by a
        // transaction that allows state loss instead of by show.
        if (state != Lifecycle.State.RESUMED) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(dialog, "toast_dialog")
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            dialog.show(fragmentManager, "toast_dialog")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = MineSignInGoldDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Without arguments the texts keep their inflated values and no auto-dismiss is scheduled.
        if (arguments != null) {
            viewBinding.txtAddCount.text = arguments.getString("add_point_count")
            viewBinding.txtSignCount.text = arguments.getString("sign_in_count")
            // Dismiss automatically after two seconds
            viewBinding.txtAddCount.postDelayed({ dialog?.dismiss() }, 2000)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
