/*
 * Shows a summary of the car configuration chosen earlier and turns it into either an order or a
 * wish-list entry. initData reads the activity-scoped CarConfigViewModel, fills the version, price
 * and the exterior, interior and wheel images and names, then submits a wish-list entry straight
 * away. Tapping submit matches the three chosen attributes against the version's SKUs and routes
 * to the order page with the result. The three attribute fields are set in initData and read later
 * by submitOrder and getPurchaseSkuData, so initData must run first.
 */
package cn.solsarix.car.moudle.buycar

import android.view.View
import androidx.fragment.app.activityViewModels
import cn.elbedor.zzkit.SerializableMap
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.CarConfigViewModel
import cn.solsarix.car.databinding.CarConfigPreviewActivityBinding
import cn.solsarix.car.moudle.buycar.entity.AttrDataEntity
import cn.solsarix.car.moudle.buycar.entity.CarConfigEntity
import cn.solsarix.car.moudle.buycar.entity.SkuDataEntity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson

class ConfigPreviewFragment : BasePersonalizedFragment<CarConfigPreviewActivityBinding>() {

    /**
     * Whole configuration of the current version; its skuData is searched by getPurchaseSkuData.
     */
    private var fullData: CarConfigEntity? = null

    override fun createViewBinding(): CarConfigPreviewActivityBinding {
        return CarConfigPreviewActivityBinding.inflate(layoutInflater)
    }

    /**
     * Chosen attributes cached by initData so that submitOrder can send them and match a SKU.
     */
    private var exteriorAttr: AttrDataEntity? = null
    private var interiorAttr: AttrDataEntity? = null
    private var wheelAttr: AttrDataEntity? = null
    override fun initViews() {
        viewBinding.btnBack.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
            }

        })
        viewBinding.btnSubmit.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                submitOrder()
            }

        })
        viewBinding.btnChangeExterior.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
            }

        })

    }

    override fun initData() {
        val viewModel: CarConfigViewModel by activityViewModels()
        // Taking all three from the activity-scoped view model lets this fragment read the choices
        // made on earlier screens.
        this.dataMap = viewModel.carRequestMap//需要提交的订单数据
        this.configMap = viewModel.carConfigMap//显示车辆配置
        this.fullData = viewModel.configAll//当前车辆配置
        this.dataMap?.getMap()?.let {
            viewBinding.versionTextView.text = "${it["versionName"]}"
            // An absent price shows as ¥0.
            viewBinding.priceTextView.text = "¥${it["price"]?.toString() ?: 0}"
        }
        configMap?.getMap()?.let {
            // This cast is not nullable, so the config map must hold "exterior", "interior" and
            // "wheel" entries.
            exteriorAttr = (it["exterior"] as AttrDataEntity)
            exteriorAttr?.run {
                ZZWebImage.display(viewBinding.imgPreview,
                    ImageGetUtils.getImageUrl(mainKey),
                    object : ZZWebImage.ImageLoadingListener {})

                ZZWebImage.display(viewBinding.imgExterior,
                    ImageGetUtils.getImageUrl(mainKey),
                    object : ZZWebImage.ImageLoadingListener {})
            }
            interiorAttr = (it["interior"] as AttrDataEntity).also {
                it.run {
                    ZZWebImage.display(viewBinding.imgInterior,
                        ImageGetUtils.getImageUrl(mainKey),
                        object : ZZWebImage.ImageLoadingListener {})
                }
            }
            wheelAttr = (it["wheel"] as AttrDataEntity).also {
                it.run {
                    ZZWebImage.display(viewBinding.imgWheel,
                        ImageGetUtils.getImageUrl(mainKey),
                        object : ZZWebImage.ImageLoadingListener {})
                }
            }
            viewBinding.txtExteriorName.text = exteriorAttr?.attrName
            viewBinding.txtInteriorName.text = interiorAttr?.attrName
            viewBinding.txtWheelName.text = wheelAttr?.attrName
        }

        //提交心愿单状态
        viewModel.submitWishCarLiveData.observe(this) {
            if (it is BaseResult.Success) {
                ZZToast.showOk("\u6dfb\u52a0\u5fc3\u613f\u5355\u6210\u529f")
            }
        }
        // The wish-list entry is sent every time initData runs, with no user action.
        submitWishCar()
    }

    private var dataMap: SerializableMap<Any>? = null

    private var configMap: SerializableMap<AttrDataEntity>? = null


    private fun submitOrder() {
        // Without both maps there is nothing to submit, so the tap is ignored.
        if (dataMap == null || configMap == null) {
            return
        }
        val features: ArrayList<String> = ArrayList()
        configMap!!.map["exterior"]?.attrValue
        // The order is exterior, wheel, interior, and a missing choice becomes an empty string, so
        // the list always has three entries.
        features.add(exteriorAttr?.attrValue ?: "")
        features.add(wheelAttr?.attrValue ?: "")
        features.add(interiorAttr?.attrValue ?: "")
        ARouter.getInstance().build("/app/vehicle/submitOrder")
            .withString("versionName", "${dataMap!!.map["versionName"]}")
            .withString("productCode", "${dataMap!!.map["productCode"]}")
            .withString("skuCode", getPurchaseSkuData(fullData, exteriorAttr, interiorAttr, wheelAttr)?.skuCode?:"")
            .withString("logo", exteriorAttr?.mainKey ?: "")
            .withStringArrayList("features", features)
            .navigation()
    }


    /**
     * Gathers every value in the config map, stores them as JSON under "configs" in the request
     * map, and sends that map through the view model.
     */
    private fun submitWishCar() {
        val configs = ArrayList<AttrDataEntity?>()
        configMap?.getMap()?.let {
            for (item in it) {
                configs.add(item.value)
            }
        }
        dataMap?.let {
            it.map["configs"] = Gson().toJson(configs)
            val viewModel: CarConfigViewModel by activityViewModels()
            viewModel.submitWishCar(it.map)
        }
    }

    /**
     * 当前配置对应的购买SKU
     */
    private fun getPurchaseSkuData(
        versionDetail: CarConfigEntity?,
        colorAttr: AttrDataEntity?,
        trimAttr: AttrDataEntity?,
        hubAttr: AttrDataEntity?
    ): SkuDataEntity? {
        // Returns null unless the version and all three choices are present.
        return if (null != versionDetail && null != colorAttr && null != trimAttr && null != hubAttr) {
            // Takes the first SKU whose attributes match. attrIndex 1 is compared with the colour,
            // 2 with the trim and 3 with the hub. For example, with colour index 2 and trim index
            // 0, arrts [(1,2),(2,0)] matches.
            versionDetail.skuData!!.firstOrNull {
                var colorFlag = false
                var trimFlag = false
                // hubFlag starts true, so a SKU with no attrIndex 3 entry can match on colour and
                // trim alone. Colour and trim start false, so those two entries must be present.
                // If an index appears more than once, its last entry decides.
                var hubFlag = true
                for (item in it.arrts ?: arrayListOf()) {
                    if (item.attrIndex == 1) {
                        colorFlag = item.attrValueIndex == colorAttr.attrValueIndex
                    }
                    if (item.attrIndex == 2) {
                        trimFlag = item.attrValueIndex == trimAttr.attrValueIndex
                    }
                    if (item.attrIndex == 3) {
                        hubFlag = item.attrValueIndex == hubAttr.attrValueIndex
                    }
                }
                return@firstOrNull (colorFlag && trimFlag && hubFlag)
            }
        } else null
    }
}
