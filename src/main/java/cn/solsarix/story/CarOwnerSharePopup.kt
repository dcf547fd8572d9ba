/*
 * Shows the inherited post-operation popup, then hides its store entry and divider and shows the
 * share entry, so only sharing remains.
 */
package cn.solsarix.story

import android.content.Context
import android.view.View

import cn.solsarix.find.post.PostOperationPopup

class CarOwnerSharePopup(context: Context) : PostOperationPopup(context) {

    fun show(view: View) {
        super.show(view, false, false)
        binding?.apply {
            storeTextView.visibility = View.GONE
            storeDivider.visibility = View.GONE
            shareTextView.visibility = View.VISIBLE
        }
    }
}
