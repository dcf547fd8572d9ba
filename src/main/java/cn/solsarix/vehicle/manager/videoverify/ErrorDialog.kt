/*
 * Shows a message passed in through newInstance, and its OK button finishes the host activity.
 */
package cn.solsarix.vehicle.manager.videoverify

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

class ErrorDialog : DialogFragment() {
    /**
     * The key under which the message is stored in the argument Bundle.
     */
    private val ARG_MESSAGE = "message"

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return AlertDialog.Builder(activity)
                .setMessage(arguments?.getString(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }
                .create()
    }

    companion object {

        /**
         * The message is kept in arguments rather than a field, so it can still be read after the
         * fragment is recreated.
         */
        fun newInstance(message: String): ErrorDialog = ErrorDialog().apply {
            arguments = Bundle().apply { putString(ARG_MESSAGE, message) }
        }
    }
}
