/*
 * Variant of the post operation popup that, after the base show runs, hides the store entry and
 * its divider and makes the share entry visible.
 */
package cn.solsarix.find.activity

import android.content.Context
import android.view.View

import cn.solsarix.find.post.PostOperationPopup

class ActivityTopOperationPopup(context: Context) : PostOperationPopup(context) {

    override fun show(view: View, canDelete: Boolean, canReport: Boolean) {
        super.show(view, canDelete, canReport)
        // This runs after super.show so these settings win over the base ones; nothing changes if
        // binding is null.
        binding?.run {
            storeTextView.visibility = View.GONE
            storeDivider.visibility = View.GONE
            shareTextView.visibility = View.VISIBLE
        }
    }
}
