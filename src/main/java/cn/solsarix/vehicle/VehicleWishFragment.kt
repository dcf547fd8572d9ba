/*
 * Shows one saved wish-list vehicle configuration taken from the serializable "wish" argument: its
 * version name, a 360° exterior image set, a " | " joined summary of its option values and its
 * price. A wish request then appends extra sku names to that summary and stores those extras in
 * optionAttr. onLazyLoad fills exteriorColor, interiorColor and interiorColorIndex, and the click
 * handlers read them. The buy and interior buttons first check color availability; buy then loads
 * purchase detail and opens the order page, and interior opens the VR page with the wish as JSON.
 * The operation icon opens a menu that leads to onDelete or onReConfig.
 */
package cn.solsarix.vehicle

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.OnOperationListener
import cn.elbedor.ui.dialog.ZZOperationPopup
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.PurchaseDetailApi
import cn.solsarix.api.UserWishApi
import cn.solsarix.api.WishDeleteApi
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.car.moudle.buycar.CarInteriorVrActivity
import cn.solsarix.car.utils.CarConstants
import cn.solsarix.car.utils.CarExteriorName
import cn.solsarix.databinding.FragmentVehicleWishBinding
import cn.solsarix.entity.ExtraConfigsEntity
import cn.solsarix.entity.PurchaseVersionDetailEntity
import cn.solsarix.entity.UserWishEntity
import cn.solsarix.entity.WishEntity
import cn.solsarix.event.WishRefreshEvent
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.MoneyUtil
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

class VehicleWishFragment : ZZMainFragment<FragmentVehicleWishBinding>(), View.OnClickListener, OnWishClickListener {

    /**
     * Holds the wish from the arguments; it stays null when no "wish" argument is present, and
     * then buy does nothing.
     */
    var wishEntity: WishEntity? = null
    var wishOperationPopup: WishOperationPopup? = null
    var optionAttr: MutableList<ExtraConfigsEntity> = ArrayList()
    /**
     * The exterior and interior color values copied from the wish configs; the sale check in
     * onClick reads them.
     */
    private var exteriorColor = ""
    private var interiorColor = ""
    /**
     * The interior color position as stored in the wish, 0 when absent; onClick shifts it before
     * passing it on.
     */
    private var interiorColorIndex: Int = 0

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setContentView(R.layout.fragment_vehicle_wish)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        arguments?.run {
            // Returning here leaves onLazyLoad entirely, so no listeners are set and getWishData
            // is never called without a wish.
            val wish = this.getSerializable("wish") ?: return
            wishEntity = wish as WishEntity
            wishEntity?.let {
                binding.versionTextView.text = it.versionName
                binding.operationImageView.setOnClickListener(this@VehicleWishFragment)
                binding.operationImageView.setColorFilter(Color.parseColor("#B0B0B0"))
                it.configs?.forEach { attr ->
                    if (attr.attrName == "外饰颜色") {
                        val value = attr.attrValue
                        exteriorColor = attr.attrValue ?: ""
                        // Colors with no 360° image set fall back to the blue set, so the rotate
                        // view always gets images.
                        if (CarConstants.exteriorNameList.contains(value)) {
                            binding.rotateView.getController().loadImageList(CarConstants.exteriorMap360[value], false)
                        } else {
                            binding.rotateView.getController().loadImageList(CarConstants.exteriorMap360[CarExteriorName.BLUE.value], false)
                        }
                    }
                    if (attr.attrName == "内饰颜色") {
                        interiorColor = attr.attrValue ?: ""
                        interiorColorIndex = attr.attrValueIndex ?: 0
                    }
                }

                val configs = it.configs?.map { config -> config.attrName ?: "" } ?: ArrayList()
                // A wish with no exterior-color attribute at all also gets the blue set.
                if (!configs.contains("外饰颜色")) {
                    binding.rotateView.getController().loadImageList(CarConstants.exteriorMap360[CarExteriorName.BLUE.value], false)
                }
                val configList = it.configs?.map { config -> config.attrValue ?: "" } ?: ArrayList()
                // For attribute values ["A", "", "C"] the summary reads "A |  | C", because null
                // values become empty strings.
                val describeTxt = ZZUtil.list2StringWithSpit(configList, " | ")
                binding.describeTextView.text = describeTxt

                val price = MoneyUtil.getIntWithSymbol(it.price)
                binding.priceTextView.text = price
                binding.toBuyTextView.setOnClickListener(this@VehicleWishFragment)
                binding.btnInterior.setOnClickListener(this@VehicleWishFragment)
            }
            getWishData()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.operation_imageView -> {
                ZZOperationPopup(requireContext(), arrayListOf("重新配置", "删除心愿单"), object : OnOperationListener {
                    override fun onOperation(operation: String) {
                        when (operation) {
                            "删除心愿单" -> onDelete()
                            "重新配置" -> onReConfig()
                        }
                    }
                }).show(v)
            }
            R.id.to_buy_textView -> {
                // The check blocks only an explicit false; when getAll or carColorConfig is null
                // the comparison is null and the purchase goes ahead.
                if (CustomValue.getAll?.carColorConfig?.isSingleEnable(exteriorColor, interiorColor) == false) {
                    ZZToast.showInfo("内/外饰禁售，请删除订单后重新购买")
                    return
                }
                // With no wish or no productCode the tap is ignored without a message.
                val productCode = wishEntity?.productCode ?: return
                getPurchaseVersionDetail(productCode)
            }

            R.id.btn_interior -> {
                if (CustomValue.getAll?.carColorConfig?.isSingleEnable(exteriorColor, interiorColor) == false) {
                    ZZToast.showInfo("内/外饰禁售，请删除订单后重新购买")
                    return
                }
                val intent = Intent(this@VehicleWishFragment.activity, CarInteriorVrActivity::class.java)
                // the stored index is 1-based, the VR page expects a 0-based one
                val selectColorIndex = if (interiorColorIndex > 0) interiorColorIndex - 1 else 0
                val bundle = Bundle()
                intent.putExtra("selectColorIndex", selectColorIndex)
                intent.putExtra("hide_color", true)
                intent.putExtra("from_page", 1)
                val configJson = Gson().toJson(wishEntity)
                intent.putExtra("wishEntity", configJson)
                intent.putExtras(bundle)
                this@VehicleWishFragment.startActivity(intent)
            }
        }
    }

    /**
     * Requests the user's wish data with an empty parameter map and, on success, adds any extra
     * configs to optionAttr and the summary.
     */
    private fun getWishData() {
        val data = mutableMapOf<String, String>()
        netController.getData(UserWishApi(), data, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                data?.run {
                    getDataObject(UserWishEntity::class.java)?.run {
                        this.extraConfigs?.let {
                            optionAttr.addAll(it)
                            val builder = StringBuffer()
                            // Builds on the text already on screen, so "A | B" plus extras X and Y
                            // becomes "A | B | X | Y".
                            builder.append(binding.describeTextView.text)
                            it.forEach { attr ->
                                builder.append(" | ${attr.skuName}")
                            }
                            binding.describeTextView.text = builder
                        }

                    }
                }
            }

        })
    }

    /**
     * Loads purchase detail for the product code, resolves the sku from the wish's color, trim and
     * hub configs, and opens the order page.
     */
    private fun getPurchaseVersionDetail(productCode: String) {
        val data = mutableMapOf<String, String>()
        data.put("productCode", productCode)
        netController.getData(PurchaseDetailApi(), data, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                data?.run {
                    getDataObject(PurchaseVersionDetailEntity::class.java)?.run {
                        // Collects every attribute value of the wish, not only colors, and passes
                        // them to the order page as the name list.
                        val colorNameList = ArrayList<String>()
                        wishEntity?.let {
                            if (ZZValidator.isNotEmpty(it.configs)) {
                                it.configs?.let { configs ->
                                    colorNameList.addAll(configs.map { config ->
                                        config.attrValue ?: ""
                                    })
                                }
                            }

                            // With fewer than three configs the detail is loaded but no page
                            // opens.
                            if ((it.configs?.size ?: 0) >= 3) {
                                // Each part is found by attrIndex and is null when the wish lacks
                                // it; getPurchaseSkuData receives those nulls as they are.
                                val exterior = it.configs?.firstOrNull {config ->
                                    config.attrIndex == PurchaseVersionDetailEntity.COLOR_INDEX
                                }
                                val interior = it.configs?.firstOrNull {config ->
                                    config.attrIndex == PurchaseVersionDetailEntity.TRIM_INDEX
                                }
                                val wheel = it.configs?.firstOrNull {config ->
                                    config.attrIndex == PurchaseVersionDetailEntity.HUB_INDEX
                                }
                                val purchaseSkuEntity = PurchasePersonConfigActivity.getPurchaseSkuData(this, exterior, interior, wheel)
                                // A missing sku code or image key is passed as an empty string,
                                // and optionAttr carries the extras collected by getWishData.
                                PurchaseOrderActivity.openActivity(requireContext(), it.versionName ?: "", colorNameList, productCode, purchaseSkuEntity?.skuCode ?: "", it.carImageKey ?: "", optionAttr)
                            }
                        }

                    }
                }
            }

        })
    }

    override fun onDelete() {
        netController.getData(WishDeleteApi(), null, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                UmengEventUtil.eventObject(StatEvent.删除心愿单)
                ZZToast.showOk(msg)
                // Subscribers to WishRefreshEvent reload the wish list after a successful delete;
                // the fragment doesn't remove itself.
                EventBus.getDefault().post(WishRefreshEvent())
            }

        })
    }

    override fun onReConfig() {
        UmengEventUtil.eventObject(StatEvent.购车点击,"心愿单，重新配置")
        val hostActivity = this@VehicleWishFragment.activity
        // A null activity fails the type check, so the version chooser opens only while the host
        // is attached and alive.
        if (hostActivity is Activity && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
            this@VehicleWishFragment.startActivity(Intent(hostActivity, PurchaseChooseVersionActivity::class.java))
        }
    }
}
