/*
 * One fee row: it inflates service_item_station_fee and hands the PriceInfoViewModel to the
 * layout's data binding as feeModel, which renders the fields.
 */
package cn.solsarix.service.module.price

import android.content.Context
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.service.R
import cn.solsarix.service.databinding.ServiceItemStationFeeBinding

class ItemPriceInfoView(context: Context) :
    BaseCustomView<ServiceItemStationFeeBinding, PriceInfoViewModel>(context) {
    override fun getLayoutId() = R.layout.service_item_station_fee

    override fun setDataToView(data: PriceInfoViewModel) {
        binding.feeModel = data
    }


}
