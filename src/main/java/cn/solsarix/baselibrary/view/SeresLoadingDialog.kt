package cn.solsarix.baselibrary.view

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cn.solsarix.baselibrary.R

/**
 * A loading indicator over the screen, which touches outside do not close.
 */
class SeresLoadingDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.baseSERES_Dialog)
        dialog.setContentView(SeresLoadingView(requireContext()).apply { setStatus(LoadingStatus.Loading) })
        // Only outside touches are ignored; Back still cancels, since the fragment stays
        // cancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
