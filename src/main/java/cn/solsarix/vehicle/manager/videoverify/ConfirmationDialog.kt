/*
 * Shows the camera permission rationale. OK asks the parent fragment to request VIDEO_PERMISSIONS
 * with REQUEST_VIDEO_PERMISSIONS, and Cancel finishes the parent's activity.
 */
package cn.solsarix.vehicle.manager.videoverify

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import cn.solsarix.R

class ConfirmationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // Both buttons act through parentFragment, so the dialog must be shown from a child
        // fragment manager. Without a parent, the safe calls leave each button doing nothing
        // except closing the dialog.
        return AlertDialog.Builder(activity)
                .setMessage(R.string.camera_permission_request)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    parentFragment?.requestPermissions(
                            VIDEO_PERMISSIONS,
                            REQUEST_VIDEO_PERMISSIONS
                    )
                }
                .setNegativeButton(
                        android.R.string.cancel
                ) { _, _ -> parentFragment?.activity?.finish() }
                .create()
    }
}
