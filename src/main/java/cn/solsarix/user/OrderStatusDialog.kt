/*
 * Fetches one order's status history by its sn and lists it in a dialog through
 * OrderStatusAdapter. onCreate builds the view and the adapter before starting the request. That
 * order matters because the success callback writes into orderStatusAdapter, and a null adapter
 * would silently drop the list.
 */
package cn.solsarix.user

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.OrderStatusDetailApi
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.databinding.DialogOrderStatusBinding
import cn.solsarix.entity.OrderStatusEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class OrderStatusDialog(context: Context, val sn: String, val netController: NetController) : Dialog(context, R.style.Translucent_HALF) {
    var binding: DialogOrderStatusBinding? = null
    var orderStatusAdapter: OrderStatusAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOrderStatusBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Width is the app screen width less 60dp; for example, 1080px at density 3 gives 1080 -
        // 180 = 900px.
        window?.attributes?.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(60f)

        orderStatusAdapter = OrderStatusAdapter()
        binding!!.statusRecyclerView.adapter = orderStatusAdapter

        binding!!.pickUpTextView.setOnClickListener { dismiss() }

        getOrderStatusDetail()

    }

    private fun getOrderStatusDetail() {
        val paramMap = mutableMapOf<String, String>()
        paramMap["sn"] = sn
        // Without a logged-in user, the token is sent as an empty string rather than omitted.
        val cloudToken = UserManager.getUser()?.cloudToken ?: ""
        paramMap["cloudToken"] = cloudToken

        netController.getData(OrderStatusDetailApi(), paramMap, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val list = data?.getDataList(OrderStatusEntity::class.java)
                // The fetched list replaces the adapter's list wholesale, and the same list is
                // logged as JSON with the order status detail event.
                orderStatusAdapter?.list = list
                UmengEventUtil.eventObject(StatEvent.订单状态详情, GsonUtil.gson().toJson(list))
            }
        })

    }
}
