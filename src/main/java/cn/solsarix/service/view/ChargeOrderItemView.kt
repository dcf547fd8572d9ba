/*
 * Shows one charge order row in a list. It inflates service_item_charge_order_view and writes the
 * bound item's name into the station-name label. Taps on the check-order-detail view become a
 * callback: the caller attaches an OnChargeOrderItemClickListener and receives the row's current
 * Data when that view is tapped.
 */
package cn.solsarix.service.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.solsarix.sdk.base.ui.base.ListBaseData
import cn.solsarix.sdk.base.ui.base.ListItemBaseView
import cn.solsarix.service.R

class ChargeOrderItemView(context: Context) : ListItemBaseView<ChargeOrderItemView.Data>(context) {
    /**
     * Stays null until setOnChargeOrderItemClickListener is called; each call replaces the
     * previous listener.
     */
    private var clickListener: OnChargeOrderItemClickListener? = null
    override fun getInflateResId(): Int = R.layout.service_item_charge_order_view

    override fun updateView(data: Data?) {
        // With null data, the ?. yields null text, so the label is cleared rather than an
        // exception being thrown.
        findViewById<TextView>(R.id.charge_station_name).text = data?.name
    }

    override fun onInit(attrs: AttributeSet?) {
        super.onInit(attrs)
        // Only check_order_detail is registered, which matches the single branch handled in
        // onClick.
        registerOnClickListener(R.id.check_order_detail)
    }

    fun setOnChargeOrderItemClickListener(listener: OnChargeOrderItemClickListener): ChargeOrderItemView {
        this.clickListener = listener
        return this
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.check_order_detail -> {
                // Passes the base class's data property, which may be null; nothing happens when
                // no listener has been set.
                clickListener?.onCheckOrderDetailClick(data)
            }
        }
    }


    interface OnChargeOrderItemClickListener {
        fun onCheckOrderDetailClick(data: Data?)
    }

    class Data(val name: String) : ListBaseData<String>() {
        override fun getType(): String {
            // For this nested class the result is
            // cn.solsarix.service.view.ChargeOrderItemView.Data, the same for every instance. The
            // !! holds because a named nested class always has a canonical name.
            return this::class.java.canonicalName!!
        }
    }
}
