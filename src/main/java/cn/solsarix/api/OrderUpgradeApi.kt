/*
 * Converts small orders to a big order and then opens the payment screen. upgrade sends the
 * caller's map through the given NetController using this class's endpoint. On success, it hands
 * the returned data string to PurchasePayActivity.
 */
package cn.solsarix.api

import android.content.Context
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.vehicle.PurchasePayActivity

/**
 * 下定-小订单跳转为大订单-批量转换
 */
class OrderUpgradeApi : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/order/convert-small-to-big"
    }

    companion object {
        /**
         * The map is passed through unchanged as the request parameters. The price is not sent to
         * the server and is only forwarded to the payment screen. The call supplies only a success
         * listener.
         */
        fun upgrade(context: Context,netController: NetController,map: MutableMap<String,String>, price:String){
            netController.getData(OrderUpgradeApi(),map,object :OnSuccessListener{
                override fun succeed(message: String?, zzData: ZZData?) {
                    // If zzData or its data string is null, no screen opens. The string is passed
                    // as the second argument to openActivity, with fixed flags true and false.
                    zzData?.getDataString()?.let {
                        PurchasePayActivity.openActivity(context, it,price,true,false)
                    }
                }
            })
        }
    }
}
