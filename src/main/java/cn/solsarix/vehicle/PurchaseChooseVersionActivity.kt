/*
 * Lists the purchasable versions fetched from the server, lets the user pick one, and opens the
 * personalized configuration screen with that version's code, name and price, plus any order
 * passed in. It also fetches the "appConfigure1" configuration and caches it in shared
 * preferences. Stay time and a leave reason are tracked across the lifecycle: onResume resets
 * them, the click, back and popup handlers overwrite the reason, and onPause reports them. When
 * the next screen returns RESULT_OK with "is_back" set, this screen finishes too.
 */
package cn.solsarix.vehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.CustomValueApi
import cn.solsarix.api.PurchaseVersionListApi
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.base.entity.CustomValueEntity
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.car.moudle.buycar.PersonalizedCarConfigActivity
import cn.solsarix.databinding.ActivityPurchaseChooseVersionBinding
import cn.solsarix.entity.PurchaseVersionEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import java.util.LinkedHashMap

/**
 * 购买流程 - 选择车型界面
 */
class PurchaseChooseVersionActivity : ZZTitleActivity<ActivityPurchaseChooseVersionBinding>(),
    OnItemClickListener {

    /**
     * Holds the list and the selected position (selectIndex). The next-button handler reads the
     * selection from here when the user taps it.
     */
    var purchaseAdapter: PurchaseAdapter? = null
    // 开始时间
    var startTime: Long = 0L
    // 是否进入下一个界面
    var enterNext = false
    // 离开的原因
    var leaveReason: String = "关掉App"
    /**
     * Filled only from the "sn" intent extra. When present, it is forwarded unchanged to the
     * configuration screen.
     */
    var orderDetail: OrderDetailEntity? = null
    /**
     * Created on the first tap of the title's function button and reused for every later tap.
     */
    var servicePopup: ServiceOperationPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_choose_version)
        initView()
        getVersionList()
        getCustomValue()
    }

    private fun initView() {
        // The order arrives under the same "sn" key that openActivity writes.
        if (intent != null && intent.hasExtra("sn")) { // 携带订单信息进入
            orderDetail = intent.getSerializableExtra("sn") as OrderDetailEntity
        }
        setTitleText("选择版本")
        rootBinding.topDivider.visibility = View.GONE
        getFunctionTextView().setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.icon_online_service,
            0,
            0,
            0
        )
        getFunctionTextView().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (servicePopup == null) {
                    servicePopup = ServiceOperationPopup(this@PurchaseChooseVersionActivity)
                    // The listener only records why the user is leaving. The recorded reason is
                    // reported when onPause fires after the jump.
                    servicePopup!!.jumpListener = (object : ServiceOperationPopup.OnJumpListener {
                        override fun onJump(where: String) {
                            when (where) {
                                "phone" -> {
                                    leaveReason = "跳转电话咨询"
                                }
                                "kefu" -> {
                                    leaveReason = "跳转在线客服"
                                }
                            }
                        }
                    })
                }
                servicePopup?.show(v)
            }
        })
        purchaseAdapter = PurchaseAdapter()
        binding.versionRecyclerView.adapter = purchaseAdapter
        purchaseAdapter?.setMOnItemClickListener(this)
        // Stays disabled until the version list loads or an item is clicked. Those two paths
        // decide whether it becomes enabled.
        binding.nextTextView.setEnabled(false)
        binding.nextTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Null when nothing is selected. The list load sets it to 0, and item clicks set
                // it to the clicked position.
                val seletIndex = purchaseAdapter!!.selectIndex
                if (null == seletIndex) {
                    ZZToast.showInfo("请选择您想购买的版本")
                    return
                }
                val item: PurchaseVersionEntity? = purchaseAdapter!!.getItem(seletIndex)
                if (null == item) {
                    ZZToast.showInfo("请选择您想购买的版本")
                    return
                }
                // Both fields are set before the next screen starts, because this screen's onPause
                // runs as it opens and reports these values.
                enterNext = true
                leaveReason = "跳转选配界面"
                val intent = Intent(
                    this@PurchaseChooseVersionActivity,
                    PersonalizedCarConfigActivity::class.java
                )
                intent.putExtra("productCode", item.productCode)
                intent.putExtra("versionName", item.name)
                // The price is passed as a string. For example, a basePrice of 199800 arrives as
                // "199800".
                intent.putExtra("price", item.basePrice.toString())
                val bundle = Bundle()
                orderDetail?.let {
                    bundle.putSerializable("sn", it)
                }
                intent.putExtras(bundle)
                // Request code 1220 is the one onActivityResult checks before closing this screen.
                startActivityForResult(intent, 1220)
            }
        })
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        purchaseAdapter?.selectIndex = position
        purchaseAdapter?.notifyDataSetChanged()
        // If the cached configuration or its carColorConfig is null, the button defaults to
        // enabled. Otherwise isExtEnable("ALL") decides.
        binding.nextTextView.setEnabled(CustomValue.getAll?.carColorConfig?.isExtEnable("ALL") ?: true)
    }

    /**
     * 获取配置信息
     */
    private fun getCustomValue() {
        val parmas: MutableMap<String, String> = LinkedHashMap<String, String>()
        parmas["name"] = "appConfigure1"
        netController.getData(CustomValueApi(), parmas, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                data?.let {
                    val dataString = it.getDataString()
                    if (dataString != null) {
                        try {
                            // Every newline and space is removed before parsing, including spaces
                            // inside string values. For example, "a b" is parsed as "ab".
                            val result = Gson().fromJson(
                                dataString.replace("\n", "").replace(" ", ""),
                                CustomValueEntity::class.java
                            )
                            if (null != result) {
                                // The parsed object is stored as re-serialized JSON under
                                // "seres_custom_value". If parsing fails, the exception is only
                                // printed and nothing is stored.
                                SPUtils.getInstance()
                                    .put("seres_custom_value", Gson().toJson(result))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }, null, false)
    }

    /**
     * 获取版本列表
     */
    private fun getVersionList() {
        netController.getData(
            PurchaseVersionListApi(),
            null,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    // A null response yields a null list. The emptiness check below then skips the
                    // preselection.
                    purchaseAdapter?.setList(data?.getDataList(PurchaseVersionEntity::class.java))
                    // Only a non-empty list preselects the first version and re-evaluates the
                    // button. With an empty list, the button stays disabled.
                    if (!ZZValidator.isEmpty(purchaseAdapter?.list)) {
                        purchaseAdapter?.selectIndex = 0
                        purchaseAdapter?.notifyDataSetChanged()
                        binding.nextTextView.setEnabled(CustomValue.getAll?.carColorConfig?.isExtEnable("ALL") ?: true)
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground starts a new timing window with the default reason
        // "关掉App". A reason set in an earlier visit does not carry over.
        startTime = System.currentTimeMillis()
        // 是否进入下一个界面
        enterNext = false
        // 离开的原因
        leaveReason = "关掉App"
    }

    override fun onPause() {
        super.onPause()
        // Integer division truncates the stay to whole seconds. For example, 12,345 ms is reported
        // as 12.
        UmengEventUtil.eventObject(StatEvent.车辆选择,((System.currentTimeMillis() - startTime) / 1000), enterNext, leaveReason)
    }

    override fun onBackPressed() {
        // The reason is set before super, because super finishes the activity and the onPause that
        // follows reports this value.
        leaveReason = "用户返回上一级"
        super.onBackPressed()
    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super.onItemLongClick(adapter, view, position)
    }

    /**
     * 下一界面要求返回时，关闭本界面
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when all three hold: the request was 1220, the result is
        // RESULT_OK, and "is_back" is true. Any other result leaves this screen open.
        if(requestCode == 1220 && resultCode == Activity.RESULT_OK && null != data
            && data.getBooleanExtra("is_back", false)) {
            finish()
        }
    }

    companion object {
        /**
         * The screen is started with startActivity, so no result is returned to the caller. The
         * order is attached only when it is non-null.
         */
        fun openActivity(context: Context, orderDetail: OrderDetailEntity? = null) {
            val intent = Intent(context, PurchaseChooseVersionActivity::class.java)
            orderDetail?.let {
                intent.putExtra("sn", orderDetail)
            }
            context.startActivity(intent)
        }
    }

}
