/*
 * Shows the state of a charge start request as a list item. updateView switches between the
 * in-progress panel and the failure panel and fills in the failure reason. Taps on the confirm
 * view are passed on to confirmListener, which the owner assigns directly.
 */
package cn.solsarix.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.solsarix.sdk.base.ui.base.ListBaseData
import cn.solsarix.sdk.base.ui.base.ListItemBaseView
import cn.solsarix.service.R

class ChargeStartingWidget(context: Context) : ListItemBaseView<ChargeStartingWidget.Data>(context) {
    override fun getInflateResId(): Int = R.layout.service_charge_starting_widget
    /**
     * Receives the whole widget as the clicked view, not the confirm button itself.
     */
    var confirmListener: OnClickListener? = null
    override fun onInit(attrs: AttributeSet?) {
        super.onInit(attrs)
        registerOnClickListener(R.id.confirm)
    }

    override fun clicked(id: Int) {
        super.clicked(id)
        // Fires for every id that reaches clicked. Only confirm is registered here, so registering
        // another view would also trigger the confirm callback.
        confirmListener?.onClick(this)
    }

    override fun updateView(data: Data) {
        // After each call exactly one of the two panels is visible. On success charge_fail_reason
        // is left untouched, so it keeps any earlier reason.
        if (data.fail) {
            findViewById<LinearLayout>(R.id.charge_starting).visibility = View.GONE
            findViewById<LinearLayout>(R.id.charge_start_fail).visibility = View.VISIBLE
            // A null reason clears the label.
            findViewById<TextView>(R.id.charge_fail_reason).text = data.reason
        } else {
            findViewById<LinearLayout>(R.id.charge_starting).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.charge_start_fail).visibility = View.GONE
        }
    }


    class Data(val fail: Boolean, val reason: String? = null) : ListBaseData<Any>() {

    }

}
