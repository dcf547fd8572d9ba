/*
 * Runs a four-step vehicle purchase configurator (colour, trim, wheel hub, optional extras) and
 * hands the chosen combination to a confirmation screen. The launching intent carries a version
 * entity, and its product code is used to fetch the version detail. The response fills three
 * ConfigAdapter lists, split by attribute index, and the OptionAdapter list. currentIndex is the
 * shared step state: nextTextView, previousTextView, the step icons and onNewIntent all move it,
 * and each step change swaps the adapter shown in configRecyclerView. Selections write the price
 * fields, the displayed total is their sum, and getPurchaseSkuData resolves the chosen colour,
 * trim and hub to one SKU before the preview opens.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.PurchaseDetailApi
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.databinding.ActivityPurchasePersonConfigBinding
import cn.solsarix.entity.AttrDataEntity
import cn.solsarix.entity.OptionEntity
import cn.solsarix.entity.OptionSkuListEntity
import cn.solsarix.entity.PurchaseVersionDetailEntity
import cn.solsarix.entity.PurchaseVersionEntity
import cn.solsarix.entity.SkuDataEntity
import cn.solsarix.vehicle.manager.PurchaseOptionDetailActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Implements OnItemClickListener so the colour, trim, hub and option adapters all report clicks to
 * the single onItemClick below.
 */
class PurchasePersonConfigActivity : ZZTitleActivity<ActivityPurchasePersonConfigBinding>(),
    OnItemClickListener {
    companion object {
        /**
         * Starts the configurator for a version, which initView reads under "version"; the order
         * detail is optional and travels under "sn".
         */
        fun openActivity(
            context: Context, versionEntity: PurchaseVersionEntity, orderDetail: OrderDetailEntity? = null
        ) {
            var intent = Intent(context, PurchasePersonConfigActivity::class.java)
            intent.putExtra("version", versionEntity as Serializable)
            orderDetail?.let {
                intent.putExtra("sn", orderDetail as Serializable)
            }
            context.startActivity(intent)
        }

        /**
         * Sends only a step number under "currentIndex", plus an optional order detail;
         * onNewIntent reads that key to jump to the step.
         */
        fun openActivity(context: Context, currentIndex: Int,orderDetail: OrderDetailEntity? = null) {
            var intent = Intent(context, PurchasePersonConfigActivity::class.java)
            intent.putExtra("currentIndex", currentIndex)
            orderDetail?.let {
                intent.putExtra("sn", orderDetail as Serializable)
            }
            context.startActivity(intent)
        }

        /**
         * Returns the first SKU whose attributes match the selected colour, trim and hub by
         * attrValueIndex, and null if any argument is null. skuData itself is asserted non-null.
         * Colour and trim must appear in a SKU's attribute list to match, but the hub flag starts
         * true, so a SKU with no hub attribute matches on colour and trim alone.
         */
        fun getPurchaseSkuData(
            versionDetail: PurchaseVersionDetailEntity?,
            colorAttr: AttrDataEntity?,
            trimAttr: AttrDataEntity?,
            hubAttr: AttrDataEntity?
        ): SkuDataEntity? {
            if (versionDetail == null) {
                return null
            }
            if (colorAttr == null || trimAttr == null || hubAttr == null) {
                return null
            }
            // SKUs whose attribute list is null are skipped.
            versionDetail.skuData!!.forEach { skuData ->
                val skuAttr = skuData.arrts ?: return@forEach
                var isColorMatched =false
                var isTrimMatched = false
                // Example: a SKU holding colour value 2 and trim value 1 with no hub entry matches
                // a selection of colour 2 and trim 1 with any hub.
                var isHubMatched = true

                skuAttr.forEach {
                    if (it.attrIndex == PurchaseVersionDetailEntity.COLOR_INDEX) {
                        isColorMatched = it.attrValueIndex == colorAttr.attrValueIndex
                        // return@forEach only ends this attribute's lambda, acting like continue;
                        // the false flag stays and fails the SKU below unless a later entry with
                        // the same index sets it back.
                        if (!isColorMatched) return@forEach
                    }
                    if (it.attrIndex == PurchaseVersionDetailEntity.TRIM_INDEX) {
                        isTrimMatched = it.attrValueIndex == trimAttr.attrValueIndex
                        if (!isTrimMatched) return@forEach
                    }
                    if (it.attrIndex == PurchaseVersionDetailEntity.HUB_INDEX) {
                        isHubMatched = it.attrValueIndex == hubAttr.attrValueIndex
                    }
                }
                // Returns on the first full match, so when several SKUs fit, list order decides.
                if (isColorMatched && isTrimMatched && isHubMatched) {
                    return skuData
                }
            }
            return null
        }
    }

    /**
     * Colour, hub and trim each get their own ConfigAdapter, and selectedIndex -1 on any of them
     * means nothing is chosen yet.
     */
    var colorAdapter: ConfigAdapter? = null
    var hubAdapter: ConfigAdapter? = null
    var trimAdapter: ConfigAdapter? = null
    var optionAdapter: OptionAdapter? = null
    /**
     * Filled from versionDetail.stepIconKeys once the detail arrives; only the first key is used,
     * as the initial logo.
     */
    var stepIconKeys: MutableList<String>? = null

    /**
     * Parts of the total: base from the version detail, colour, hub and trim from each selected
     * item's attrExtPrice, and option from the extras.
     */
    var basePrice = 0.0
    var colorPrice = 0.0
    var hubPrice = 0.0
    var trimPrice = 0.0
    var optionPrice = 0.0

    /**
     * Step state: 1 colour, 2 trim, 3 hub, 4 options.
     */
    var currentIndex = 1

    var versionDetail: PurchaseVersionDetailEntity? = null

    /**
     * Feature strings decoded from the version's jsonFeatures and later forwarded to the
     * confirmation page.
     */
    var jsonFeatures: MutableList<String>? = null

    var servicePopup: ServiceOperationPopup? = null
    /**
     * The same list object is given to OptionAdapter and forwarded to the confirmation page.
     */
    var optionListEntity: MutableList<OptionSkuListEntity> = ArrayList()
    var orderDetail: OrderDetailEntity? = null
    /**
     * initView must run first because it sets productCode and creates the adapters that the detail
     * request's callback fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase_person_config)
        initView()
        getPurchaseVersionDetail()
    }

    /**
     * Jumps to the step carried in "currentIndex" and keeps the current step if the extra is
     * absent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            showCurrentIndex(it.getIntExtra("currentIndex", currentIndex))
        }
    }

    private fun initView() {
        // The order detail is optional; without "sn" it stays null and is passed on as null.
        intent?.let {
            if (it.hasExtra("sn")) {
                orderDetail = intent.getSerializableExtra("sn") as OrderDetailEntity
            }
        }
        var versionEntity = intent.getSerializableExtra("version") as PurchaseVersionEntity
        setTitleText(versionEntity.name ?: "")
        getFunctionTextView().setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.icon_online_service, 0, 0,0)
        getFunctionTextView().setOnClickListener {
            // The service popup is created on the first tap and reused after that.
            if (servicePopup == null) {
                servicePopup = ServiceOperationPopup(this)
            }
            servicePopup?.show(it)
        }
        productCode = versionEntity.productCode
        // The TypeToken keeps the generic element type, so Gson builds a list of strings rather
        // than raw objects.
        val type: Type = object : TypeToken<ArrayList<String>>() {}.getType()
        jsonFeatures = Gson().fromJson(versionEntity.jsonFeatures, type)

        binding.apply {
            // Only the colour step starts enabled; the trim, hub and option indicators are
            // switched on as the user advances.
            dividerHubView.isEnabled = false
            dividerTrimView.isEnabled = false
            hubImageView.isEnabled = false
            trimImageView.isEnabled = false
            hubTextView.isEnabled = false
            trimTextView.isEnabled = false
            dividerOptionView.isEnabled = false
            optionImageView.isEnabled = false
            optionTextView.isEnabled = false
            configContainer.visibility = View.VISIBLE

            // Only the colour and hub icons get tap handlers here: colour goes back to step 1 and
            // hub to step 3.
            colorImageView.setOnClickListener {
                showCurrentIndex(1)
            }
            hubImageView.setOnClickListener {
                showCurrentIndex(3)
            }

            previousTextView.setOnClickListener {
                // Step 1 has nothing before it, so the back button does nothing there.
                when (currentIndex) {
                    1 -> {
                    }

                    2 -> showCurrentIndex(1)

                    3 -> showCurrentIndex(2)

                    4 -> showCurrentIndex(3)
                }
            }

            nextTextView.setOnClickListener {
                // Every press first restores the attribute panel; the step 3 branch hides it again
                // when extras exist.
                previousTextView.visibility  = View.VISIBLE
                configContainer.visibility = View.VISIBLE
                optionRecyclerView.visibility = View.GONE
                when (currentIndex) {
                    1 -> {
                        // While selectedIndex is -1 the step does not advance and a toast asks the
                        // user to pick a colour.
                        if (colorAdapter?.selectedIndex == -1) {
                            ZZToast.showInfo("请选择颜色")
                        } else {
                            currentIndex = 2
                            configRecyclerView.adapter = trimAdapter
                            // Entering trim selects its first item, which sets trimPrice and the
                            // labels and replaces any earlier trim choice.
                            if (trimAdapter?.isEmpty() == false) {
                                onItemClick(
                                    trimAdapter!!, configRecyclerView, 0
                                )
                            }
                            dividerTrimView.isEnabled = true
                            trimImageView.isEnabled = true
                            trimTextView.isEnabled = true

                            trimImageView.setImageResource(R.mipmap.icon_purchase_config_trim_enable)

                            nextTextView.text = "轮毂"
                        }
                    }

                    2 -> {
                        if (trimAdapter?.selectedIndex == -1) {
                            ZZToast.showInfo("请选择内饰")
                        } else {
                            currentIndex = 3
                            configRecyclerView.adapter = hubAdapter
                            // Entering hub likewise preselects its first item, replacing an
                            // earlier hub pick.
                            if (hubAdapter?.isEmpty() == false) {
                                onItemClick(
                                    hubAdapter!!, configRecyclerView, 0
                                )
                            }
                            dividerHubView.isEnabled = true
                            hubImageView.isEnabled = true
                            hubTextView.isEnabled = true
                            binding.hubImageView.setImageResource(R.mipmap.icon_purchase_config_hub_enable)
                            // Only a present, empty extras list counts as no extras; a null list
                            // still shows the options label, which matches the step 3 check below.
                            if(versionDetail?.extraProducts?.isEmpty() == true){
                                nextTextView.text = "预览配置"
                                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,  0, 0)
                            }else{
                                nextTextView.text = "选配"
                                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_user_next_arrow,0)
                            }
                        }
                    }

                    3 -> {
                        if (hubAdapter?.selectedIndex == -1) {
                            ZZToast.showInfo("请选择轮圈")
                        } else {
                            val productList = versionDetail?.extraProducts

                            // Example: a null or non-empty extraProducts opens step 4 with the
                            // option list, while an empty list skips straight to the preview.
                            if (productList?.isEmpty() != true) {
                                configContainer.visibility = View.GONE
                                optionRecyclerView.visibility = View.VISIBLE
                                currentIndex = 4
                                dividerOptionView.isEnabled = true
                                optionImageView.isEnabled = true
                                optionTextView.isEnabled = true
                                binding.optionImageView.setImageResource(R.mipmap.icon_purchase_config_option_enable)
                                nextTextView.text = "预览配置"
                                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,0)
                                optionRecyclerView.adapter = optionAdapter

                            } else {
                                goPreviewPage()
                            }
                        }
                    }

                    // Step 4 has no further step, so next opens the preview.
                    4 -> {
                        goPreviewPage()
                    }
                }
            }
        }
        colorAdapter = ConfigAdapter()
        hubAdapter = ConfigAdapter()
        trimAdapter = ConfigAdapter()
        // The option adapter reports price changes as deltas that add to optionPrice;
        // onActivityResult later recomputes optionPrice from the checked items.
        optionAdapter = OptionAdapter(object : PriceChangeListener {
            override fun onPriceChange(price: Double) {
                optionPrice += price
                updatePrice()
            }
        }, optionListEntity)
        colorAdapter!!.setMOnItemClickListener(this)
        hubAdapter!!.setMOnItemClickListener(this)
        trimAdapter!!.setMOnItemClickListener(this)
        optionAdapter!!.setMOnItemClickListener(this)
        // Colour is the first step, so its adapter is shown first, in a horizontal list.
        binding.configRecyclerView.adapter = colorAdapter
        binding.configRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * toInt truncates the fraction, so a sum of 199999.9 shows as ¥199999.
     */
    private fun updatePrice() {
        binding.priceTextView.text =
            "¥" + (basePrice + colorPrice + hubPrice + trimPrice + optionPrice).toInt()
    }

    /**
     * Moves the UI to a step. The hub label and option indicators are reset first and re-enabled
     * only by the branches that need them, and the option list stays hidden except at step 4.
     */
    private fun showCurrentIndex(index: Int) {
        currentIndex = index
        binding.hubImageView.isEnabled = false
        binding.hubTextView.isEnabled = false
        binding.dividerOptionView.isEnabled = false
        binding.optionImageView.isEnabled = false
        binding.optionTextView.isEnabled = false
        binding.configContainer.visibility = View.VISIBLE
        binding.optionRecyclerView.visibility = View.GONE
        when (currentIndex) {
            1 -> {
                binding.dividerHubView.isEnabled = false
                binding.dividerTrimView.isEnabled = false
                binding.trimImageView.isEnabled = false
                binding.trimTextView.isEnabled = false
                binding.previousTextView.visibility = View.GONE
                binding.configRecyclerView.adapter = colorAdapter
                binding.trimImageView.setImageResource(R.mipmap.icon_purchase_config_trim_normal)
                binding.hubImageView.setImageResource(R.mipmap.icon_purchase_config_hub_normal)
                binding.nextTextView.text = "内饰"

                // Replays a click at the stored colour selection, so the price, name and image
                // reflect the colour again.
                onItemClick(
                    colorAdapter!!, binding.configRecyclerView, colorAdapter!!.selectedIndex
                )
                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.mipmap.icon_user_next_arrow, 0)
            }

            2 -> {
                binding.dividerHubView.isEnabled = false
                binding.configRecyclerView.adapter = trimAdapter
                binding.hubImageView.setImageResource(R.mipmap.icon_purchase_config_hub_normal)
                binding.optionImageView.setImageResource(R.mipmap.icon_purchase_config_option_normal)
                binding.nextTextView.text = "轮毂"
                binding.trimTextView.isEnabled = true
                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.mipmap.icon_user_next_arrow,0)

                // Replays the stored trim selection the same way.
                onItemClick(
                    trimAdapter!!, binding.configRecyclerView, trimAdapter!!.selectedIndex
                )
            }

            // Shows the hub list without replaying a click, so hubPrice keeps its last value.
            3 -> {
                binding.configRecyclerView.adapter = hubAdapter
                binding.optionImageView.setImageResource(R.mipmap.icon_purchase_config_option_normal)
                binding.nextTextView.text = "选配"
                binding.trimTextView.isEnabled = true
                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,  R.mipmap.icon_user_next_arrow,0)
            }

            4 -> {
                // Swaps the attribute panel for the options list and marks the option step active.
                binding.configContainer.visibility = View.GONE
                binding.optionRecyclerView.visibility = View.VISIBLE
                currentIndex = 4
                binding.dividerOptionView.isEnabled = true
                binding.hubTextView.isEnabled = true
                binding.optionImageView.isEnabled = true
                binding.optionTextView.isEnabled = true
                binding.optionImageView.setImageResource(R.mipmap.icon_purchase_config_option_enable)
                binding.nextTextView.text = "预览配置"
                binding.nextTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,  0,0)
            }
        }
    }

    /**
     * The local copy gives one stable value for the lookup and the null-safe reads below.
     */
    private fun goPreviewPage() {
        val versionDetail = versionDetail
        // A missing selection or an unloaded detail also yields null here, so those cases end in
        // the same error toast.
        val selectSkuData = getPurchaseSkuData(
            versionDetail,
            colorAdapter?.selectedItem,
            trimAdapter?.selectedItem,
            hubAdapter?.selectedItem
        )
        if (selectSkuData == null) {
            ZZToast.showError("库存出错，请稍后重试")
            return
        }
        // Features are copied into a fresh list; a null or empty jsonFeatures gives an empty list.
        val features = arrayListOf<String>()
        if (ZZValidator.isNotEmpty(jsonFeatures)) {
            features.addAll(jsonFeatures!!)
        }
        // The price passed on is the same five-part sum shown in priceTextView.
        PurchaseConfigConfirmActivity.openActivity(
            this@PurchasePersonConfigActivity,
            versionDetail?.code ?: "",
            versionDetail?.name ?: "",
            selectSkuData,
            colorAdapter?.selectedItem,
            trimAdapter?.selectedItem,
            hubAdapter?.selectedItem,
            optionListEntity,
            features,
            basePrice + colorPrice + hubPrice + trimPrice + optionPrice,
            orderDetail
        )
    }

    /**
     * Set from the version entity in initView and sent as an empty string when null.
     */
    private var productCode: String? = null
    private fun getPurchaseVersionDetail() {
        val para = mutableMapOf<String, String>()
        para["productCode"] = productCode?:""
        // The request is asynchronous, and everything below runs only on success. Until then
        // versionDetail is null, so the lists stay empty and goPreviewPage shows its error toast.
        netController.getData(PurchaseDetailApi(), para,
            object : OnSuccessListener {
                override fun succeed(s: String?, result: ZZData?) {
                    result?.getDataObject(PurchaseVersionDetailEntity::class.java)?.let {
                        versionDetail = it
                        stepIconKeys = ZZUtil.string2ListWithSpit(versionDetail!!.stepIconKeys)?.toMutableList()
                        if (ZZValidator.isNotEmpty(stepIconKeys)) {
                            ZZWebImage.display(
                                binding.logoImageView, ImageUrlUtil.getImageUrl(
                                    stepIconKeys!![0]
                                )
                            )
                        }
                        // A missing base price counts as 0.
                        basePrice = versionDetail!!.basePrice ?: 0.0
                        binding.priceTextView.text =
                            "¥" + (basePrice + colorPrice + hubPrice + trimPrice + optionPrice).toInt()
                        // Without attrData, all three attribute lists stay empty.
                        versionDetail!!.attrData?.let { attrData ->
                            colorAdapter?.setList(getAttrList(PurchaseVersionDetailEntity.COLOR_INDEX, attrData))
                            // Preselects the first colour so a price and name show at once; this
                            // also replaces the step logo with that colour's image.
                            if (colorAdapter?.isEmpty() == false) {
                                onItemClick(
                                    colorAdapter!!, binding.configRecyclerView, 0
                                )
                            }
                            // Hub and trim are filled now but get a selection only when their step
                            // is entered.
                            hubAdapter?.setList(getAttrList(PurchaseVersionDetailEntity.HUB_INDEX, attrData))
                            trimAdapter?.setList(getAttrList(PurchaseVersionDetailEntity.TRIM_INDEX, attrData))
                            versionDetail!!.extraProducts?.let {
                                // The adapter gets its own copy of the entity's product list.
                                optionAdapter?.list = ArrayList(it)
                                versionDetail?.extraProducts?.let { products ->
                                    if (products.isNotEmpty()) {
                                        // The option step indicators become visible only when
                                        // extras exist.
                                        binding.optionTextView.visibility = View.VISIBLE
                                        binding.optionImageView.visibility = View.VISIBLE
                                        binding.optionDivider.visibility =View.VISIBLE
                                        binding.dividerOptionView.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Keeps the attributes of one index in their original order; no match gives an empty list.
     */
    private fun getAttrList(
        attrIndex: Int, attrData: List<AttrDataEntity>
    ): MutableList<AttrDataEntity> {
        val returnList = mutableListOf<AttrDataEntity>()
        for (item in attrData) {
            if (item.attrIndex == attrIndex) {
                returnList.add(item)
            }
        }
        return returnList
    }

    /**
     * Handles clicks from all four adapters, and the adapter's type decides the branch.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        if (adapter is ConfigAdapter) {
            // The back button is hidden on step 1 and shown on the other steps.
            binding.previousTextView.visibility = if (currentIndex ==  1) View.GONE else View.VISIBLE
            adapter.selectedIndex = position
            // Redraws the whole list after selectedIndex changes.
            adapter.notifyDataSetChanged()
            val selectedItem = adapter.getItem(position)
            // The clicked item's own attrIndex decides which price field it sets; an unmatched or
            // null index leaves all three unchanged.
            when (selectedItem?.attrIndex) {
                PurchaseVersionDetailEntity.COLOR_INDEX -> {
                    colorPrice = selectedItem?.attrExtPrice ?: 0.0
                }

                PurchaseVersionDetailEntity.HUB_INDEX -> {
                    hubPrice = selectedItem?.attrExtPrice ?: 0.0
                }

                PurchaseVersionDetailEntity.TRIM_INDEX -> {
                    trimPrice = selectedItem?.attrExtPrice ?: 0.0
                }
            }
            binding.priceTextView.text =
                "¥" + (basePrice + colorPrice + hubPrice + trimPrice + optionPrice).toInt()
            binding.configNameTextView.text = selectedItem?.attrValue
            // A null or zero extra price shows the included-price text; otherwise the Double is
            // printed as is, so 5000.0 shows as ¥5000.0.
            binding.attrPriceTextView.text = if ((selectedItem?.attrExtPrice
                    ?: 0.0) == 0.0
            ) "价格已包含" else "¥" + selectedItem?.attrExtPrice
            ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getImageUrl(
                selectedItem?.mainKey
            ))
        } else if (adapter is OptionAdapter) {
            // An extra opens its detail page with that entry; 428 is the request code that
            // onActivityResult checks.
            val intent = Intent(applicationContext, PurchaseOptionDetailActivity::class.java)
            intent.putExtra("dataBean", optionAdapter?.list?.get(position) as java.io.Serializable?)
            startActivityForResult(intent, 428)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 428 is applied.
        if (requestCode == 428 && resultCode == RESULT_OK) {
            val dataBean = data?.getSerializableExtra("result_data") as OptionEntity
            optionAdapter?.updateCheckedItem(dataBean)
            // 直接计算并更新总价格
            optionPrice = optionAdapter?.list?.flatMap { it.skuList.orEmpty() }
                ?.filter { it.tmpChecked ?: false }  // 过滤出已选中的项
                ?.sumOf { it.price ?: 0.0 } ?: 0.0
            // The rebuilt sum replaces any deltas added earlier. For example, checked SKUs priced
            // 3000, 1500 and null give 4500.
            updatePrice()
        }
    }

}
