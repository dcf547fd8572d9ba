/*
 * Collects buyer, ID, licensing-city and store details for a car order, submits the order and then
 * opens the payment screen. onCreate runs initView, which reads the intent extras and, when an
 * OrderDetailEntity arrives under "sn", prefills the form for an upgrade. Without it, getIntentWay
 * loads the big and small deposit prices so the user can choose one. Pickers and the shared result
 * launcher fill the state fields: idType, provinceName, cityName, storeInfo, handOverShop and
 * payMoney. The pay button runs checkInput, then createOrder, which picks the API, builds its
 * parameters with createOrderParams and forwards the returned order number and payMoney to
 * PurchasePayActivity.
 */
package cn.solsarix.vehicle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.IntentionListApi
import cn.solsarix.api.InterestsApi
import cn.solsarix.api.OrderUpgradeAdvanceApi
import cn.solsarix.api.ProvinceCityApi
import cn.solsarix.api.PurchaseOrderBigApi
import cn.solsarix.api.PurchaseOrderSmallApi
import cn.solsarix.car.entity.OrderDetailEntity
import cn.solsarix.car.moudle.buycar.HandOverShopActivity
import cn.solsarix.car.moudle.buycar.entity.CarShopEntity
import cn.solsarix.databinding.ActivityPurchaseOrderBinding
import cn.solsarix.entity.AreaEntity
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.entity.ExtraConfigsEntity
import cn.solsarix.entity.IntentionEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.vehicle.manager.util.InterestsAdapter
import cn.solsarix.view.InterestsBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.Gson
import java.io.Serializable

/**
 * Implements the click, address-picker and text-picker callbacks itself, so city picks arrive in
 * onAddressPicked and ID-type picks arrive in onComplete on this same instance.
 */
class PurchaseOrderActivity : ZZTitleActivity<ActivityPurchaseOrderBinding>(),
    View.OnClickListener,
    AddressPicker.OnProvinceCityPickListener,
    TextPicker.OnComplete {

    /**
     * initView reassigns this from the "productCode" intent extra, so createOrderParams sends the
     * extra's value.
     */
    @JvmField
    @Autowired(name = "productCode")
    var productCode: String? = null

    @JvmField
    @Autowired(name = "skuCode")
    var skuCode: String? = null

    /**
     * initView sets this from the "logo" extra. The screen shows it through ImageUrlUtil, and
     * createOrderParams sends the raw value as productImageKey.
     */
    @JvmField
    @Autowired(name = "skuCode")
    var logo: String? = null

    @JvmField
    @Autowired(name = "versionName")
    var versionName: String? = null

    /**
     * createOrderParams reads the last three entries as color, hubs and interior when the list has
     * at least three. For example, ["A", "B", "Red", "19in", "Black"] gives color Red, hubs 19in
     * and interior Black.
     */
    @JvmField
    @Autowired(name = "features")
    var features: List<String>? = null

    /**
     * When non-null, the screen is in upgrade mode: the deposit choice is hidden, the fields are
     * prefilled, OrderUpgradeAdvanceApi is used and a delivery shop is required.
     */
    @JvmField
    @Autowired(name = "sn")
    var orderDetail: OrderDetailEntity? = null

    /**
     * Holds the optional add-ons from the "optionAttr" extra. Their skuName values are appended to
     * the description, and the list is sent as JSON in the extraConfigs parameter.
     */
    private var extraConfigs: MutableList<ExtraConfigsEntity> =
        mutableListOf()
    /**
     * Set by the store result or prefilled from the order's dealer fields. It is sent only when
     * non-null.
     */
    private var storeInfo: ExperienceEntity? = null
    /**
     * Set by the hand-over result or prefilled from the order's delivery fields. checkInput
     * requires it for big or upgrade orders.
     */
    private var handOverShop: CarShopEntity? = null

    /**
     * initView must run before the orderDetail check, because initView is where orderDetail is
     * read from the "sn" extra. getInterests runs in both modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarBottomInput(this)
        setContentView(R.layout.activity_purchase_order)
        initView()
        if (orderDetail == null) {
            getIntentWay()
        } else {
            binding.buyWayTitle.visibility = View.GONE
            binding.bigLayout.visibility = View.GONE
            binding.smallLayout.visibility = View.GONE
            binding.payWayDivider.visibility = View.VISIBLE
            binding.payWayLayout.visibility = View.VISIBLE
            // The upgrade amount falls back to 0.00 when smallToBigPrice is missing. createOrder
            // later truncates it to an Int for the payment screen.
            payMoney = (orderDetail!!.smallToBigPrice ?: 0.00)
        }
        getInterests()
    }

    /**
     * One launcher serves both the store and the hand-over pickers. The extra key in the result
     * decides which field it updates.
     */
    private var registerForActivityResult: ActivityResultLauncher<Intent>? = null

    private fun initView() {
        setTitleText("提交订单")
        // Registration happens inside onCreate, before the activity starts, as the Activity Result
        // API requires.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val intent = result.data ?: return@registerForActivityResult
                // "store" is checked first, so a result carrying both keys only updates storeInfo.
                if (intent.hasExtra("store")) {
                    storeInfo = intent.getSerializableExtra("store") as ExperienceEntity
                    binding.storeTextView.text = storeInfo?.name
                } else if (intent.hasExtra("hand_over_shop")) {
                    handOverShop =
                        intent.getSerializableExtra("hand_over_shop") as CarShopEntity
                    binding.handOverTextView.text = handOverShop?.name
                }
            }
        intent?.let {
            // Both the key and a non-null value are checked, because casting null to the non-null
            // OrderDetailEntity type would throw.
            if (it.hasExtra("sn") && intent.getSerializableExtra("sn") != null) {
                orderDetail = intent.getSerializableExtra("sn") as OrderDetailEntity
            }
            versionName = it.getStringExtra("versionName")
            binding.versionTextView.text = versionName

            // This cast assumes the "features" extra is present, as openActivity always puts it. A
            // missing extra would make the cast throw.
            features = it.getSerializableExtra("features") as ArrayList<String>
            binding.configDescribeTextView.text = ZZUtil.list2StringWithSpit(features!!, " | ")

            logo = it.getStringExtra("logo")
            ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getImageUrl(logo))

            productCode = it.getStringExtra("productCode")
            skuCode = it.getStringExtra("skuCode")
            //额外配置
            if (it.hasExtra("optionAttr")) {
                extraConfigs =
                    intent.getSerializableExtra("optionAttr") as MutableList<ExtraConfigsEntity>
            }
            // Rebuilds the description as the joined features followed by each extra config's
            // skuName. For example, features ["Red", "19in"] plus a config "Tow bar" give "Red |
            // 19in | Tow bar".
            val stringBuffer = StringBuffer()
            stringBuffer.append(binding.configDescribeTextView.text.toString())
            extraConfigs.forEach { extraConfigsEntity ->
                stringBuffer.append(" | " + extraConfigsEntity.skuName)
            }
            binding.configDescribeTextView.text = stringBuffer
            //升级的预填充 升级信息
            orderDetail?.let { detail ->
                binding.nameEditText.setText(detail.buyerName)
                binding.phoneEditText.setText(detail.buyerPhone)
                // idType uses the same 1-based codes that onComplete produces from the picker
                // order. Any other stored value leaves the label blank but keeps idType unchanged.
                idType = detail.idType ?: 0
                binding.idTypeTextView.text = when (idType) {
                    1 -> "身份证"
                    2 -> "护照"
                    3 -> "驾驶证"
                    else -> ""
                }
                binding.idCardEditText.setText(detail.identityCard)
                // The store is prefilled only when both the code and the name exist. Building an
                // ExperienceEntity lets createOrderParams send them as if they were picked.
                if (!ZZValidator.isEmpty(detail.dealerCode) && !ZZValidator.isEmpty(detail.dealerName)) {
                    storeInfo = ExperienceEntity().apply {
                        dealerCode = detail.dealerCode
                        name = detail.dealerName
                    }
                    binding.storeTextView.text = detail.dealerName
                }
                // The delivery shop follows the same rule. Filling handOverShop here lets an
                // upgrade pass the delivery-shop check without a new pick.
                if (!ZZValidator.isEmpty(detail.deliverDealerCode) && !ZZValidator.isEmpty(detail.deliverDealerName)) {
                    handOverShop = CarShopEntity().apply {
                        dealerCode = detail.deliverDealerCode
                        name = detail.deliverDealerName
                    }
                    binding.handOverTextView.text = detail.deliverDealerName
                }
                if (!ZZValidator.isEmpty(detail.reference)) {
                    binding.suggestNameEditText.setText(detail.reference)
                }
                if (!ZZValidator.isEmpty(detail.referencePhone)) {
                    binding.suggestPhoneEditText.setText(detail.referencePhone)
                }
                // The hand-over row is shown in upgrade mode because checkInput demands a delivery
                // shop whenever orderDetail is set.
                binding.handOverLayout.visibility = View.VISIBLE
            }
        }
        binding.cityTextView.setOnClickListener(this)
        binding.payTextView.setOnClickListener(this)
        binding.idTypeTextView.setOnClickListener(this)
        binding.optionalMoreLa.setOnClickListener(this)
        binding.storeTextView.setOnClickListener(this)
        binding.handOverTextView.setOnClickListener(this)
        // The adapter holds the interestsList instance itself, so getInterests can add to it and
        // only needs to notify.
        binding.interestsDetailRecyclerVew.adapter = InterestsAdapter(interestsList)
        // The toggle shows or hides the fifth-interest text and the detail list together with its
        // own label.
        binding.boxExpendInterest.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.text = if (isChecked) "收起权益详情" else "展开权益详情"
            binding.txtFifthInterest.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.interestsDetailRecyclerVew.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Filled once by getInterests. It starts empty, so the detail list shows nothing until the
     * request succeeds.
     */
    private var interestsList: MutableList<InterestsBean.ValueDTO.ListDTO> = arrayListOf()
    /**
     * Requests the "formal" package. interestsView receives the result even when it is null, but
     * the list and the expand toggle are only filled and shown when a value arrives.
     */
    private fun getInterests() {
        val params = mutableMapOf<String, String>()
        params["packageCode"] = "formal"
        netController.getData(InterestsApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val value =
                    data?.getDataObject(InterestsBean.ValueDTO::class.java)
                binding.interestsView.setData(value)
                value?.let {
                    interestsList.addAll(it.list)
                    binding.interestsDetailRecyclerVew.adapter?.notifyDataSetChanged()
                    binding.boxExpendInterest.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun getIntentWay() {
        val map = mutableMapOf<String, String>()
        // An empty token is sent when no user is logged in.
        map["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        netController.getData(IntentionListApi(), map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                intention = data?.getDataObject(IntentionEntity::class.java)
                updateIntentionView()
            }
        }, null, false)
    }

    /**
     * Both options start unselected, and payMoney defaults to the small price until the user taps
     * one. With neither selected, createOrder uses the small API.
     */
    private fun updateIntentionView() {
        // A null intention leaves the price texts and click handlers unset, so neither layout can
        // be selected.
        intention?.let {
            payMoney = it.small?.price ?: 0.0
            // Prices are truncated for display, so 19999.9 shows as "¥19999". A missing price
            // shows "¥0".
            binding.officialPriceTextView.text = "¥${(it.big?.price ?: 0.0).toInt()}"
            binding.intentionPriceTextView.text = "¥${(it.small?.price ?: 0.0).toInt()}"

            binding.bigLayout.isSelected = false
            binding.officialAgreementCheckBox.isSelected = false
            binding.smallLayout.isSelected = false
            binding.intentionAgreementCheckBox.isSelected = false

            // Builds "同意" plus a clickable agreement title that opens the big-order terms page.
            // The transparent highlight stops the tapped span from showing a tinted background.
            val officialBuilder = SpanUtils.with(binding.officialAgreementCheckBox)
                .append("同意")
                .append("《认购书（正式定）通用条款》").setClickSpan(
                    ColorUtils.getColor(R.color.theme_deep_blue),
                    false,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ZZWebActivity.startActivity(
                                this@PurchaseOrderActivity,
                                "认购书（正式定）通用条款",
                                H5UrlUtil.BIG_ORDER_AGREEMENT
                            )
                        }
                    })
            binding.officialAgreementCheckBox.text = officialBuilder.create()
            binding.officialAgreementCheckBox.highlightColor = Color.TRANSPARENT
            // Selecting big shows the payment-method and hand-over rows and sets payMoney to the
            // big price. isSelected on bigLayout is what checkInput, createOrder and
            // createOrderParams read.
            binding.bigLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    binding.payWayDivider.visibility = View.VISIBLE
                    binding.payWayLayout.visibility = View.VISIBLE
                    binding.bigLayout.isSelected = true
                    binding.handOverLayout.visibility = View.VISIBLE
                    binding.smallLayout.isSelected = false
                    payMoney = it.big?.price ?: 0.0
                    binding.intentionAgreementCheckBox.isSelected = false
                    binding.officialAgreementCheckBox.isSelected = true
                }
            })

            // Builds the intention-agreement text in the same way, with the link opening the
            // small-order terms page.
            val intentionBuilder = SpanUtils.with(binding.intentionAgreementCheckBox)
                .append("同意")
                .append("《意向定通用条款》").setClickSpan(
                    ColorUtils.getColor(R.color.theme_deep_blue),
                    false,
                    object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ZZWebActivity.startActivity(
                                this@PurchaseOrderActivity,
                                "意向定通用条款",
                                H5UrlUtil.SMALL_ORDER_AGREEMENT
                            )
                        }
                    })
            binding.intentionAgreementCheckBox.text = intentionBuilder.create()
            binding.intentionAgreementCheckBox.highlightColor = Color.TRANSPARENT
            // Selecting small hides the payment-method and hand-over rows. handOverShop is not
            // cleared, so a shop picked earlier is still sent in the parameters.
            binding.smallLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    binding.payWayDivider.visibility = View.GONE
                    binding.payWayLayout.visibility = View.GONE
                    binding.bigLayout.isSelected = false
                    binding.handOverLayout.visibility = View.GONE
                    binding.smallLayout.isSelected = true
                    binding.intentionAgreementCheckBox.isSelected = true
                    binding.officialAgreementCheckBox.isSelected = false
                    payMoney = it.small?.price ?: 0.0
                }
            })
        }
    }

    /**
     * Dispatches every registered view by id. Clicks on other views fall through without effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.city_textView -> {
                // The city picker is built only after its data loads. The first tap fetches the
                // data, and later taps reuse the picker.
                if (addressPicker == null) {
                    getProvinceAndCity()
                } else {
                    addressPicker?.show()
                }
            }

            R.id.pay_textView -> {
                // Submission happens only when every check passes. checkInput returns at the first
                // failing field.
                if (!checkInput()) {
                    return
                }
                createOrder()
            }

            R.id.idType_textView -> {
                // The picker is created once. Its label order (ID card, passport, driving licence)
                // maps to idType 1, 2 and 3 in onComplete.
                if (idTypePicker == null) {
                    idTypePicker = TextPicker(this, arrayOf("身份证", "护照", "驾驶证"))
                    idTypePicker?.setOnComplete(this)
                }
                idTypePicker?.show()
            }

            R.id.optional_more_la -> {
                // Toggles the optional section and swaps the label and icon to match its state.
                if (binding.laMore.visibility == View.GONE) {
                    binding.laMore.visibility = View.VISIBLE
                    binding.optionalTextView.text = "收起"
                    binding.optionalImg.setImageResource(R.mipmap.icon_order_fold)
                } else {
                    binding.laMore.visibility = View.GONE
                    binding.optionalTextView.text = "填写更多（选填）"
                    binding.optionalImg.setImageResource(R.mipmap.icon_order_expand)
                }
            }

            R.id.store_textView -> {
                // Launches through the shared launcher, whose callback stores the "store" result.
                val intent = Intent(this, TestDriveStoreActivity::class.java)
                registerForActivityResult?.launch(intent)
            }

            R.id.hand_over_textView -> {
                // Also launches through the shared launcher, whose callback stores the
                // "hand_over_shop" result.
                val intent = Intent(this, HandOverShopActivity::class.java)
                registerForActivityResult?.launch(intent)
            }
        }
    }

    /**
     * Checks run in a fixed order: name, phone, phone format, city, ID type, ID number, ID-card
     * format and delivery shop. The method returns false at the first failure.
     */
    private fun checkInput(): Boolean {
        if (ZZUtil.checkInputIsEmpty(binding.nameEditText)) {
            return false
        }
        if (ZZUtil.checkInputIsEmpty(binding.phoneEditText)) {
            return false
        }
        if (!RegexUtils.isMobileSimple(binding.phoneEditText.text.toString())) {
            ZZToast.showInfo("请输入正确的手机号")
            return false
        }
        if (ZZValidator.isEmpty(provinceName) || ZZValidator.isEmpty(cityName)) {
            ZZToast.showInfo("请选择上牌城市")
            return false
        }

        // An idType of 0 means no type was chosen, either from the picker or from the order
        // prefill.
        if (idType == 0) {
            ZZToast.showInfo("请选择证件类型")
            return false
        }
        if (ZZUtil.checkInputIsEmpty(binding.idCardEditText)) {
            return false
        }
        //判断下证件是不是正确的
        val idCard = binding.idCardEditText.text.toString()
        // Only ID cards are checked against the 15- and 18-digit formats. A passport or
        // driving-licence number just needs to be non-empty.
        if (idType == 1) {
            if (!(RegexUtils.isIDCard15(idCard) || RegexUtils.isIDCard18(idCard))) {
                ZZToast.showInfo("请输入正确的身份证号码")
                return false
            }
        }
        //判断是否选择了交付门店
        if (handOverShop == null && (binding.bigLayout.isSelected || orderDetail != null)) {
            ZZToast.showInfo("请选择交付门店")
            return false
        }
        return true
    }

    /**
     * 生成订单
     */
    private fun createOrder() {
        // Upgrade mode always uses the upgrade API, whatever is selected. Otherwise the big API is
        // used only when bigLayout is selected, so having nothing selected falls to the small API.
        val api: ZZApi = if (orderDetail != null) {
            OrderUpgradeAdvanceApi()
        } else {
            if (binding.bigLayout.isSelected) {
                PurchaseOrderBigApi()
            } else {
                PurchaseOrderSmallApi()
            }
        }
        netController.getData(api, createOrderParams(), object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val code =
                    if (orderDetail != null || binding.bigLayout.isSelected) "大定" else "小定"
                // An upgrade response is read as a plain data string. A new order reads
                // value.orderCode, falling back to orderNo. If data or its value object is
                // missing, the callback returns without opening payment. The statistics event is
                // only sent for new orders.
                val value = if (orderDetail != null) {
                    data?.getDataString()
                } else {
                    UmengEventUtil.eventObject(StatEvent.生成订单, code, true, "")
                    data?.let { zzData ->
                        zzData.getJSONObject("value")?.let { json ->
                            if (json.has("orderCode")) {
                                json.getString("orderCode")
                            } else {
                                json.getString("orderNo")
                            }
                        }
                    } ?: return
                }
                // Upgrades always go to payment as big orders.
                val isBig = if (orderDetail != null) {
                    true
                } else {
                    binding.bigLayout.isSelected
                }
                // The amount is truncated, so 5000.99 is sent as "5000". A null order number
                // becomes an empty string.
                PurchasePayActivity.openActivity(
                    this@PurchaseOrderActivity,
                    value ?: "",
                    payMoney.toInt().toString(),
                    isBig,
                    true
                )
            }
        }, object : OnFailedListener {
            override fun faild(message: String?, data: ZZData?) {
                // The failure label depends only on the bigLayout selection, so an upgrade failure
                // with nothing selected is logged as "小定".
                val code =
                    if (binding.bigLayout.isSelected) "大定" else "小定"
                UmengEventUtil.eventObject(
                    StatEvent.生成订单,
                    code,
                    false,
                    message ?: ""
                )
            }
        })
    }

    /**
     * createOrderParams uses this to turn the picked names into province and city codes. When no
     * city data has loaded, both codes are empty.
     */
    private var addressAdapter: NetAddressAdapter? = null
    private var addressPicker: AddressPicker? = null
    /**
     * Set only by onAddressPicked, and checkInput requires both to be non-empty before submitting.
     */
    private var provinceName: String? = null
    private var cityName: String? = null

    /**
     * A null data list returns early, and an empty list shows nothing. When data exists, the
     * picker is built once, given this activity as its listener and shown right away.
     */
    private fun getProvinceAndCity() {
        netController.getData(ProvinceCityApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val data = (data?.getDataList(AreaEntity::class.java) ?: return)
                if (ZZValidator.isNotEmpty(data)) {
                    addressAdapter = NetAddressAdapter(data)
                    addressPicker = AddressPicker(this@PurchaseOrderActivity, addressAdapter!!)
                    addressPicker!!.setOnDatePickListener(this@PurchaseOrderActivity)
                    addressPicker!!.show()
                }
            }
        })
    }

    override fun onAddressPicked(province: String, city: String) {
        // The names are stored only when both are non-empty. Otherwise the previous pick stays,
        // and a toast asks for another city.
        if (!ZZValidator.isEmpty(province) && !ZZValidator.isEmpty(city)) {
            provinceName = province
            cityName = city
            // Placeholder city names show the province instead. For example, province 北京 with city
            // 市辖区 displays 北京.
            binding.cityTextView.text =
                if (ZZValidator.isEmpty(cityName) || cityName == "直辖市" || cityName == "县" || cityName == "市辖区") {
                    provinceName
                } else {
                    cityName
                }
        } else {
            ZZToast.showInfo("暂不支持该城市，请选择其他上牌城市")
        }
    }

    /**
     * Set by updateIntentionView, by the big and small clicks, or by onCreate in upgrade mode. It
     * is only read when createOrder opens payment.
     */
    private var payMoney: Double = 0.0
    /**
     * 0 means not chosen. 1 to 3 follow the picker order.
     */
    private var idType: Int = 0
    private var idTypePicker: TextPicker? = null
    private var intention: IntentionEntity? = null

    /**
     * Relies on checkInput having passed, since provinceName, cityName and versionName are
     * force-unwrapped here. "sn" is added only in upgrade mode.
     */
    private fun createOrderParams(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        orderDetail?.let {
            map["sn"] = it.sn ?: ""
        }
        map["cloudToken"] = UserManager.getUser()?.cloudToken ?: ""
        map["productCode"] = productCode ?: ""
        map["skuCode"] = skuCode ?: ""
        map["buyerName"] = binding.nameEditText.text.toString()
        // Gender is sent as "1" when male is checked and "2" otherwise, including when neither
        // button is checked.
        map["buyerGender"] = if (binding.maleRadioButton.isChecked) "1" else "2"
        map["buyerPhone"] = binding.phoneEditText.text.toString()

        map["idType"] = idType.toString()
        map["identityCard"] = binding.idCardEditText.text.toString()
        // The province code is looked up first because the city lookup is scoped to it.
        val provinceCode = addressAdapter?.getProvinceByName(provinceName!!) ?: ""
        map["provinceCode"] = provinceCode
        map["cityCode"] = addressAdapter?.getCityByName(provinceCode, cityName!!) ?: ""
        // Uses the same placeholder-city substitution as the displayed text, so the sent name
        // matches what the user sees.
        map["cityName"] =
            if (ZZValidator.isEmpty(cityName) || cityName == "直辖市" || cityName == "县" || cityName == "市辖区") {
                provinceName!!
            } else {
                cityName!!
            }
        map["reference"] = binding.suggestNameEditText.text.toString()
        map["referencePhone"] = binding.suggestPhoneEditText.text.toString()

        map["productImageKey"] = logo ?: ""
        map["productName"] = versionName!!

        // With no add-ons, Gson serializes the empty list as "[]".
        val extraConfigs = Gson().toJson(extraConfigs)
        map["extraConfigs"] = extraConfigs

        // Dealer fields are sent only when a store was picked or prefilled.
        storeInfo?.let {
            map["dealerCode"] = it.dealerCode ?: ""
            map["dealerName"] = it.name ?: ""
        }
        handOverShop?.let {
            map["deliveryDealerName"] = it.name ?: ""
            map["deliveryDealerCode"] = it.dealerCode ?: ""
        }

        // 全款 1 分期 2
        map["carPaymentMethod"] = if (binding.fullRadioButton.isChecked) "1" else "2"
        // This uses the last-three-entries rule described at the features field. A shorter list
        // omits all three keys.
        features!!.apply {
            if (size >= 3) {
                map["color"] = get(size - 3)
                map["hubs"] = get(size - 2)
                map["interior"] = get(size - 1)
            }
        }
        return map
    }

    /**
     * 选择证件类型
     */
    override fun onComplete(currentPosition: Int, option: String) {
        // Turns the picker's 0-based position into the 1-based idType, so position 0 (ID card)
        // becomes 1.
        idType = currentPosition + 1
        binding.idTypeTextView.text = option
    }

    companion object {
        /**
         * With an empty skuCode it shows an error toast and starts nothing. Otherwise it passes
         * the extras that initView reads. optionAttr goes in as a Serializable inside a Bundle,
         * and orderDetail is added under "sn" only when it is given.
         */
        fun openActivity(
            context: Context,
            versionName: String,
            features: ArrayList<String>,
            productCode: String,
            skuCode: String,
            logo: String,
            optionAttr: List<ExtraConfigsEntity> = arrayListOf(),
            orderDetail: OrderDetailEntity? = null
        ) {
            if (ZZValidator.isEmpty(skuCode)) {
                ZZToast.showError("SKU库存错误，请稍后再试")
            } else {
                val intent = Intent(context, PurchaseOrderActivity::class.java)
                intent.putExtra("versionName", versionName)
                intent.putExtra("features", features)
                intent.putExtra("productCode", productCode)
                intent.putExtra("skuCode", skuCode)
                intent.putExtra("logo", logo)

                val bundle = Bundle()
                bundle.putSerializable("optionAttr", optionAttr as Serializable)
                intent.putExtras(bundle)
                orderDetail?.let {
                    intent.putExtra("sn", it)
                }
                context.startActivity(intent)
            }
        }
    }
}
