/*
 * Shows a read-only summary of a chosen vehicle configuration: color, hub, trim, optional add-ons
 * and the total price. All of it comes from extras that openActivity packs into the launching
 * intent. initView unpacks those extras into the fields, adds the three attribute values to the
 * feature list, fills the views, and wires the change, next and share actions. When no order
 * detail was passed, it also posts a wish entry to the server. buildExtraConfigs turns the option
 * list into the form sent both with the wish request and to the order screen.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.elbedor.share.ShareListener
import cn.elbedor.share.ShareUrlUtil
import cn.elbedor.share.ShareUtil
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.WishSubmitApi
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.databinding.ActivityPurchaseConfigConfirmBinding
import cn.solsarix.entity.AttrDataEntity
import cn.solsarix.entity.ExtraConfigsEntity
import cn.solsarix.entity.OptionSkuListEntity
import cn.solsarix.entity.SkuDataEntity
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.gson.Gson
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable

/**
 * Implements View.OnClickListener so the three change labels share one handler, onClick, which
 * dispatches on the view id.
 */
class PurchaseConfigConfirmActivity : ZZTitleActivity<ActivityPurchaseConfigConfirmBinding>(), View.OnClickListener {

    var skuData: SkuDataEntity? = null
    var colorAttr: AttrDataEntity? = null
    var trimAttr: AttrDataEntity? = null
    var hubAttr: AttrDataEntity? = null
    var versionName: String? = null
    var productCode: String? = null
    var optionSkuList: List<OptionSkuListEntity>? = null

    /**
     * Read from the intent with a default of 0.0, and a value of 0.0 is treated as missing, so the
     * SKU settlement price is shown and submitted instead.
     */
    var totalPrice: Double? = null
    /**
     * Starts with the features passed by the caller, then initView appends the color, hub and trim
     * values in that order. The grown list goes to the order screen and is joined with " | " as
     * the share text.
     */
    var features = ArrayList<String>()
    var orderDetail: OrderDetailEntity? = null

    companion object {

        /**
         * The extra keys used here must match the ones read in initView, and the order detail
         * travels under "sn". Null attributes and a null option list are left out of the intent.
         */
        fun openActivity(context: Context, productCode: String,
                         versionName: String, skuData: SkuDataEntity,
                         colorAttr: AttrDataEntity?,
                         trimAttr: AttrDataEntity?,
                         hubAttr: AttrDataEntity?,
                         optionAttr: List<OptionSkuListEntity>?,
                         features: ArrayList<String>,
                         totalPrice: Double,
                         orderDetail: OrderDetailEntity? = null
        ) {
            val intent = Intent(context, PurchaseConfigConfirmActivity::class.java)
            intent.putExtra("skuData", skuData)
            if (colorAttr != null) {
                intent.putExtra("colorAttr", colorAttr)
            }
            if (hubAttr != null) {
                intent.putExtra("hubAttr", hubAttr)
            }
            if (trimAttr != null) {
                intent.putExtra("trimAttr", trimAttr)
            }
            if (optionAttr != null) {
                val bundle = Bundle()
                // The list goes into a Bundle as Serializable, so the receiver reads it back with
                // getSerializableExtra and casts it to a list.
                bundle.putSerializable("optionAttr", optionAttr as Serializable)
                intent.putExtras(bundle)
            }
            orderDetail?.let {
                intent.putExtra("sn", it)
            }
            intent.putExtra("productCode", productCode)
            intent.putExtra("versionName", versionName)
            intent.putExtra("features", features)
            intent.putExtra("totalPrice", totalPrice)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_config_confirm)
        initView()
    }

    private fun initView() {

        // The order detail is read first, so it is already set when the end of initView decides
        // whether to call submitWish.
        if (intent != null) {
            if (intent.hasExtra("sn")) {
                orderDetail = intent.getSerializableExtra("sn") as OrderDetailEntity
            }
        }

        setTitleText("预览配置")

        intent?.let {
            skuData = it.getSerializableExtra("skuData") as SkuDataEntity
            colorAttr = it.getSerializableExtra("colorAttr") as AttrDataEntity
            trimAttr = it.getSerializableExtra("trimAttr") as AttrDataEntity
            hubAttr = it.getSerializableExtra("hubAttr") as AttrDataEntity
            productCode = it.getStringExtra("productCode")
            versionName = it.getStringExtra("versionName")
            optionSkuList = it.getSerializableExtra("optionAttr") as MutableList<OptionSkuListEntity>
            // Copies the caller's features, then adds one entry per attribute. A null attrValue
            // adds an empty string, so the list always gains exactly three entries here.
            features.addAll(it.getSerializableExtra("features") as ArrayList<String>)
            features.add(colorAttr!!.attrValue ?: "")
            features.add(hubAttr!!.attrValue ?: "")
            features.add(trimAttr!!.attrValue ?: "")
            totalPrice = it.getDoubleExtra("totalPrice", 0.0)
        }

        ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getImageUrl(colorAttr?.mainKey), object : ZZWebImage.ImageLoadingListener {

        })
        binding.versionTextView.text = "SF5-$versionName"

        // Example: totalPrice 0.0 with settlementPrice 259800.5 shows "¥259800", because toInt
        // truncates the fraction rather than rounding.
        val showTotalPrice = if (totalPrice == 0.0) {
            skuData?.settlementPrice ?: 0.0
        } else {
            totalPrice
        }

        binding.priceTextView.text = "¥${showTotalPrice?.toInt()?: 0}"
        ZZWebImage.display(binding.colorImageView, ImageUrlUtil.getImageUrl(colorAttr?.iconKey), R.mipmap.icon_default_small)
        ZZWebImage.display(binding.hubImageView, ImageUrlUtil.getImageUrl(hubAttr?.iconKey), R.mipmap.icon_default_small)
        ZZWebImage.display(binding.trimImageView, ImageUrlUtil.getImageUrl(trimAttr?.iconKey), R.mipmap.icon_default_small)
        binding.colorNameTextView.text = colorAttr?.attrValue
        binding.hubNameTextView.text = hubAttr?.attrValue
        binding.trimNameTextView.text = trimAttr?.attrValue
        // The elvis operator binds tighter than ==, so a null price and a zero price both show the
        // included-price label. Any other value prints the raw Double, for example "¥3000.0".
        binding.colorPriceTextView.text = if (colorAttr?.attrExtPrice ?: 0.0 == 0.0) "价格已包含" else "¥${colorAttr?.attrExtPrice}"
        binding.hubPriceTextView.text = if (hubAttr?.attrExtPrice ?: 0.0 == 0.0) "价格已包含" else "¥${hubAttr?.attrExtPrice}"
        binding.trimPriceTextView.text = if (trimAttr?.attrExtPrice ?: 0.0 == 0.0) "价格已包含" else "¥${trimAttr?.attrExtPrice}"
        binding.colorChangeTextView.setOnClickListener(this)
        binding.hubChangeTextView.setOnClickListener(this)
        binding.trimChangeTextView.setOnClickListener(this)
        // Passes the extended feature list, a freshly built extra-config list and the order
        // detail, which may be null.
        binding.nextTextView.setOnClickListener {
            PurchaseOrderActivity.openActivity(this, versionName ?: "", features, productCode
                    ?: "", skuData?.skuCode ?: "",
                    colorAttr?.mainKey ?: "", buildExtraConfigs(), orderDetail)
        }

        getFunctionTextView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_share_right_top, 0, 0, 0)
        // Drawable.setTint exists only from API 21, so older devices keep the icon's own color.
        if (Build.VERSION.SDK_INT >= 21) {
            getFunctionTextView().compoundDrawables[0].setTint(ColorUtils.getColor(R.color.text_black))
        }
        getFunctionTextView().setOnClickListener {

            // The codes are ordered color, trim, hub, which differs from the color, hub, trim
            // order used for the features.
            val codes = ArrayList<String>()
            codes.add(colorAttr?.attrValueIndex.toString())
            codes.add(trimAttr?.attrValueIndex.toString())
            codes.add(hubAttr?.attrValueIndex.toString())

            val shareTitle = "SF5-$versionName"
            val shareUrlPath = ShareUrlUtil.getCarConfigUrl(productCode ?:"",
                    ZZUtil.list2StringWithSpit(codes))
            ShareUtil.shareHtml(this, shareTitle, shareUrlPath,
                    ZZUtil.list2StringWithSpit(features, " | "), R.mipmap.icon_app_launcher,
                    object : ShareListener {
                        // The reward call runs when sharing starts, not when it completes.
                        override fun onStart(share_media: SHARE_MEDIA?) {
                            ScoreUtil.firstReward(ScoreType.FIRST_SHARE_CONFIG)
                        }
                    })
        }

        // Removes any rows already present, then adds one row per option in list order.
        binding.layoutOptionContainer.removeAllViews()
        optionSkuList?.forEach {
            binding.layoutOptionContainer.addView(createOptionView(it))
        }

        //没有订单信息时提交愿望单
        if (orderDetail == null) {
            submitWish()
        }
    }

    /**
     * Uses the same price rule as the header, sent as a truncated integer string. extraConfigs is
     * a JSON array, and an empty option list gives "[]". configs is a JSON array in color, trim,
     * hub order. The success callback is empty, so nothing on screen changes after the request.
     */
    private fun submitWish() {
        //生成愿望单
        val params = LinkedHashMap<String, String>()
        params["productCode"] = productCode ?: ""
        params["productImageKey"] = colorAttr?.mainKey ?: ""
        params["versionName"] = versionName ?: ""
        val showTotalPrice = if (totalPrice == 0.0) {
            skuData?.settlementPrice ?: 0.0
        } else {
            totalPrice
        }
        params["price"] = (showTotalPrice ?: 0.0).toInt().toString()
        val extraConfigList = buildExtraConfigs()

        params["extraConfigs"] = Gson().toJson(extraConfigList)

        val attrList = ArrayList<AttrDataEntity>()
        // These assertions require all three attributes to be present by this point.
        attrList.add(colorAttr!!)
        attrList.add(trimAttr!!)
        attrList.add(hubAttr!!)
        params["configs"] = Gson().toJson(attrList)

        netController.getData(WishSubmitApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {

            }

        }, null, false)
    }

    /**
     * Returns a new list on each call, with one entry per option SKU in the same order. The SKU's
     * code and name become skuCode and skuName, and a null option list yields an empty list.
     */
    private fun buildExtraConfigs(): MutableList<ExtraConfigsEntity> {
        val list = ArrayList<ExtraConfigsEntity>()
        optionSkuList?.forEach {
            val extraConfig = ExtraConfigsEntity()
            extraConfig.productCode = it.productCode
            extraConfig.productName = it.productName
            extraConfig.skuCode = it.code
            extraConfig.skuName = it.name
            list += extraConfig
        }
        return list
    }

    /**
     * Section codes passed on are 1 for color, 2 for trim and 3 for hub. Option rows use 4 in
     * createOptionView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.color_change_textView -> {
                PurchasePersonConfigActivity.openActivity(this, 1, orderDetail)
            }
            R.id.hub_change_textView -> {
                PurchasePersonConfigActivity.openActivity(this, 3, orderDetail)
            }
            R.id.trim_change_textView -> {
                PurchasePersonConfigActivity.openActivity(this, 2, orderDetail)
            }
        }
    }

    /**
     * Closes the version-choice and configuration screens along with this one, so pressing back
     * does not return to them. super.onBackPressed is not called.
     */
    override fun onBackPressed() {
        ActivityUtils.finishActivity(PurchaseChooseVersionActivity::class.java)
        ActivityUtils.finishActivity(PurchasePersonConfigActivity::class.java)
        finish()
    }

    private fun createOptionView(data: OptionSkuListEntity): View {
        // Inflated with no parent, so the layout params below are set by hand. They give full
        // width, wrapped height, 20dp start and end margins and an 18dp top margin, converted with
        // dip2px.
        val view = LayoutInflater.from(this).inflate(R.layout.item_purchase_config_confirm, null, false)

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        layoutParams.marginStart = UIUtils.dip2px(this, 20f)
        layoutParams.marginEnd = UIUtils.dip2px(this, 20f)
        layoutParams.topMargin = UIUtils.dip2px(this, 18f)

        val optionNameTextView = view.findViewById<TextView>(R.id.option_name_textView)
        val priceTextView = view.findViewById<TextView>(R.id.option_price_textView)
        val optionChangeTextView = view.findViewById<View>(R.id.option_change_textView)
        val optionImageView = view.findViewById<ImageView>(R.id.option_imageView)

        optionChangeTextView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // Unlike the attribute change handlers in onClick, this passes no order detail.
                PurchasePersonConfigActivity.openActivity(this@PurchaseConfigConfirmActivity, 4)
            }
        })

        optionNameTextView.text = data.name
        // Shows the price with a space after the sign and without truncation, unlike the header's
        // integer format.
        priceTextView.text = "¥ ${data.price}"

        ZZWebImage.display(optionImageView, ImageUrlUtil.getImageUrl(data.tmpImageUrl))

        view.layoutParams = layoutParams

        return view
    }
}
