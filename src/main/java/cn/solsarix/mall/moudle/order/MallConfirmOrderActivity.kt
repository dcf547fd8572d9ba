/*
 * Shows an order confirmation screen for the SKUs passed in, and turns it into an order that
 * continues to payment. initData reads the intent extras, observes the preview and create-order
 * LiveData of MallViewModel, then requests a preview. updateView fills the goods list and totals,
 * and on the first preview that holds a product needing installation it switches to store mode,
 * hiding the delivery address. The confirm button validates either the delivery address or the
 * province, city, store and contact fields, then calls createOrder. A successful result opens
 * MallPayActivity with the returned sn. Fields such as addressId, storeBean, cityCode and the
 * contact values are shared between these callbacks and hold whatever the user last picked.
 */
package cn.solsarix.mall.moudle.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.mall.R
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallActivityConfirmOrderBinding
import cn.solsarix.mall.entity.MallCreateOrderEntity
import cn.solsarix.mall.entity.ProductEntity
import cn.solsarix.mall.moudle.address.AddressEntity
import cn.solsarix.mall.moudle.address.AddressListActivity
import cn.solsarix.mall.moudle.store.MallChooseStoreListActivity
import cn.solsarix.mall.moudle.store.NetAddressAdapter
import cn.solsarix.mall.moudle.store.ProvinceCityApi
import cn.solsarix.mall.moudle.store.ProvinceCityEntity
import cn.solsarix.mall.moudle.store.StoreBean
import com.blankj.utilcode.util.SpanUtils
import java.io.Serializable

class MallConfirmOrderActivity : BaseActivity() {
    companion object {
        /**
         * When addressId is null the extra is left out, so initData reads 0 and no address is
         * preselected.
         */
        fun openActivity(context: Context, skus: String, addressId: Long?) {
            val intent = Intent(context, MallConfirmOrderActivity::class.java)
            intent.putExtra("skus", skus)
            if (addressId != null) {
                intent.putExtra("addressId", addressId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getContentView and used by every later callback.
     */
    private lateinit var binding: MallActivityConfirmOrderBinding
    var skus: String? = null
    /**
     * 0 means no address; refreshData then leaves it out, and the confirm button refuses to order
     * in delivery mode.
     */
    private var addressId: Long = 0
    var goodsAdapter: MallGoodsAdapter? = null
    private var addressEntity: AddressEntity? = null

    private val viewModel: MallViewModel by lazy { ViewModelProvider(this).get(MallViewModel::class.java) }

    /**
     * Holds the first product that needs installation and has a non-empty service item and brand;
     * non-null puts the screen in store mode.
     */
    private var productEntity: ProductEntity? = null
    /**
     * Makes install-mode detection run at most once, although updateView runs again after every
     * preview refresh.
     */
    private var hadShowNeedInstall = false

    override fun setStatusBar() {
        StatusBarUtil.setStatusBarBottomInput(this)
    }

    override fun getContentView(): View {
        binding = MallActivityConfirmOrderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setActivityTitle("确认订单")
        binding.chooseAddressLayout.setOnClickListener {
            AddressListActivity.selectAddress(this, addressEntity)
        }
        goodsAdapter = MallGoodsAdapter()
        binding.goodsRecyclerView.adapter = goodsAdapter
        binding.confirmButton.setOnClickListener {
            // isShown is true only when the layout and all its ancestors are visible, which
            // updateView arranges for store mode.
            if (binding.chooseInstallLayout.isShown) {//使用门店服务
                if (TextUtils.isEmpty(binding.chooseProvince.text.toString())) {
                    ZZUtil.showToast("请选择门店所在省")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.chooseCity.text.toString())) {
                    ZZUtil.showToast("请选择门店所在市")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(binding.chooseStore.text.toString())) {
                    ZZUtil.showToast("请选择门店")
                    return@setOnClickListener
                }
                // Kept in fields because createOrder reads the contact values from there rather
                // than from parameters.
                contactName = binding.inputName.text.toString()
                if (TextUtils.isEmpty(contactName)) {
                    ZZUtil.showToast("请输入姓名")
                    return@setOnClickListener
                }
                contactPhone = binding.inputPhone.text.toString()
                if (TextUtils.isEmpty(contactPhone)) {
                    ZZUtil.showToast("请输入电话")
                    return@setOnClickListener
                }
                // createOrder sends the dealer and contact fields only when the id is greater than
                // 0; otherwise it falls back to sending addressId.
                if (storeBean != null) {
                    createOrder(storeBean!!.id)
                } else {
                    ZZUtil.showToast("请检查所选门店地址")
                }
                return@setOnClickListener
            } else {
                // Delivery mode needs an address id, either from the intent, the preview or the
                // address list result.
                if (addressId == 0L) {
                    ZZToast.showInfo("请选择收货地址")
                    return@setOnClickListener
                }
            }
            createOrder()
        }
        // Province and city share one picker that sets both at once; until getProvinceAndCity has
        // built it, taps do nothing.
        binding.chooseProvince.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                if (this@MallConfirmOrderActivity::addressPicker.isInitialized) {
                    addressPicker.show()
                }
            }
        })
        binding.chooseCity.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                if (this@MallConfirmOrderActivity::addressPicker.isInitialized) {
                    addressPicker.show()
                }
            }
        })
        binding.chooseStoreLayout.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                // Runs only in store mode; serviceItem and serviceItemBrand come from the product
                // found in updateView.
                productEntity?.run {
                    if (TextUtils.isEmpty(binding.chooseProvince.text.toString())) {
                        ZZUtil.showToast("请选择门店所在省")
                        return
                    }
                    if (TextUtils.isEmpty(binding.chooseCity.text.toString())) {
                        ZZUtil.showToast("请选择门店市")
                        return
                    }
                    // cityCode stays empty when the picked city has no code in the province/city
                    // data.
                    if (TextUtils.isEmpty(cityCode)) {
                        ZZUtil.showToast("暂不支持该城市")
                        return
                    }
                    // Passes the current store id, null before any store was chosen; the picked
                    // store comes back through launch.
                    launch.launch(
                        MallChooseStoreListActivity.getLaunch(
                            v.context,
                            cityCode,
                            serviceItem,
                            serviceItemBrand,
                            storeBean?.id
                        )
                    )
                }
            }
        })
    }

    override fun initData() {
        // getLongExtra yields 0 when openActivity got a null addressId.
        intent?.apply {
            skus = getStringExtra("skus")
            addressId = getLongExtra("addressId", 0L)
        }
        // Each new preview rebuilds the goods list, totals and, in delivery mode, the address.
        viewModel.createOrderDataLiveData.observe(this) { it ->
            if (it is BaseResult.Success) {
                it.data?.run {
                    updateView(this)
                }
            }
        }
        viewModel.createOrderResultLiveData.observe(this) { it ->
            dismissAllDialog()
            if (it is BaseResult.Success) {
                it.data?.let { data ->
                    val sn: String? = data["sn"]?.toString()
                    if (sn != null) {
                        MallPayActivity.openActivity(this, sn)
                        // Finishing means going back from payment skips this screen.
                        finish()
                    }
                }
            } else if (it is BaseResult.Error) {
                ZZToast.showError(it.error?.errMsg)
            }
        }
        refreshData()
    }

    private fun updateView(createOrderData: MallCreateOrderEntity) {
        // setNewInstance replaces the whole list with the preview products.
        goodsAdapter?.setNewInstance(createOrderData.products?.toMutableList())
        createOrderData.totalAmounts?.run {
            // The non-empty check matters because reduce throws on an empty list.
            if (ZZValidator.isNotEmpty(this)) {
                // Sums all amounts and formats by the first entry's currency: 10.5 and 4.5 give "¥
                // 15.00" for currency 0, while any other currency shows truncated points, so 120.9
                // gives "120积分".
                val totalAmount = this.map { it.amount }.reduce { z, x -> z!! + x!! }
                binding.totalPriceTextView.text =
                    if (this[0].currency == 0) String.format(
                        "¥ %.2f",
                        totalAmount
                    ) else String.format(
                        "%d积分",
                        totalAmount!!.toInt()
                    )
            }
        }
        // Only the first preview with a matching product switches the layout; later previews keep
        // it.
        if (!hadShowNeedInstall) {
            createOrderData.products?.run {
                if (isNotEmpty()) {
                    productEntity = find { it.needInstall && !TextUtils.isEmpty(it.serviceItem) && !TextUtils.isEmpty(it.serviceItemBrand) }
                    productEntity?.run {
                        binding.chooseAddressLayout.gone()
                        binding.chooseInstallLayout.show()
                        // Builds the province/city picker used by the store selection fields.
                        getProvinceAndCity()
                        hadShowNeedInstall = true
                    }
                }
            }
        }
        // In store mode the address section stays hidden, so the preview address is not applied.
        if (productEntity == null) {
            setAddressView(createOrderData.address)
        }
        // The amount to pay is summed and formatted the same way as the total above.
        createOrderData.topayAmounts?.let {
            if (ZZValidator.isNotEmpty(it)) {
                val totalAmount = it.map { it.amount }.reduce { z, x -> z!! + x!! }
                val span = SpanUtils()
                    .append("合计：")
                    .append(
                        if (it[0].currency == 0) String.format(
                            "¥ %.2f",
                            totalAmount
                        ) else String.format(
                            "%d积分",
                            totalAmount!!.toInt()
                        )
                    )
                    .setForegroundColor(Color.parseColor("#4C6CE0"))
                // Appends a red asterisk and a smaller-font note telling the user the product
                // needs store installation.
                if (productEntity != null) {
                    span.append("\n")
                        .append("*").setForegroundColor(Color.RED)
                        .append("该商品需要门店安装服务")
                        .setFontSize(12, true)
                }
                binding.totalScoreTextView.text = span.create()
            }
        }
    }

    private fun refreshData() {
        // The preview request always sends skus, falling back to an empty string.
        viewModel.getCreateOrderData(LinkedHashMap<String, Any>().apply {
            put("skus", skus ?: "")
            if (addressId != 0L) {
                put("addressId", addressId)
            }
        })
    }

    private var contactName: String? = null
    private var contactPhone: String? = null

    /**
     * The default of 0 makes the order a delivery order using addressId.
     */
    private fun createOrder(dealerId: Int = 0) {
        showLoadingDialog()
        viewModel.createOrderData(LinkedHashMap<String, Any>().apply {
            // An empty token is sent when no user is logged in.
            put("cloudToken", UserManager.getUser()?.cloudToken ?: "")
            if (dealerId > 0) {
                put("dealerId", dealerId)
                put("serviceContactName", contactName ?: "")
                put("serviceContactPhone", contactPhone ?: "")
            } else {
                put("addressId", addressId)
            }
            put("skus", skus!!)
            put("userNotes", binding.remarkEditText.text.toString())
        })
    }

    /**开启选择门店界面*/
    private val launch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // If the result has no "data" extra, storeBean becomes null even when a store was
                // chosen before.
                storeBean = result.data?.getParcelableExtra<StoreBean>("data")
                storeBean?.apply {
                    binding.chooseStore.text = this.name
                }
            }
        }

    /**接收返回结果*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The address list result arrives here; only an AddressEntity under "address_data" is
        // used.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val extras: Serializable? = data.getSerializableExtra("address_data")
            if (extras is AddressEntity) {//选择了一个地址
                val addressData = extras
                setAddressView(addressData)
                // Runs after setAddressView so that the new preview request already carries the
                // new addressId.
                refreshData()
            }
        }
    }

    private fun setAddressView(addressData: AddressEntity?) {
        addressEntity = addressData
        // A null address resets addressId to 0, so confirming in delivery mode asks for an address
        // again.
        addressId = addressData?.id ?: 0
        if (addressData == null) {
            binding.addAddressHintTextView.show()
            binding.addressInfoLayout.gone()
        } else {
            binding.addAddressHintTextView.gone()
            binding.addressInfoLayout.show()
            binding.receiveNameTextView.text = addressData.name
            binding.receivePhoneTextView.text = addressData.phone
            binding.addressTextView.text = addressData.fullAddress
        }
    }

    /**
     * Only set after the province/city request succeeds with a non-empty list, so every use checks
     * isInitialized first.
     */
    private lateinit var addressPicker: AddressPicker

    private var storeBean: StoreBean? = null
    /**
     * Code of the last picked city; empty until a city with a code is picked, which blocks opening
     * the store list.
     */
    var cityCode: String = ""
    private lateinit var addressNetAdapter: NetAddressAdapter

    private fun getProvinceAndCity() {
        // The picker is built once; later calls reuse it.
        if (this::addressPicker.isInitialized) {
            return
        }
        netController.getData(ProvinceCityApi(), null, object : OnSuccessListener {
            override fun succeed(
                msg: String?,
                data: ZZData?
            ) {
                // A null or empty list leaves the picker unbuilt, so the province and city fields
                // stay inert.
                data?.getDataList(ProvinceCityEntity::class.java)?.run {
                    if (ZZValidator.isNotEmpty(this)) {
                        addressNetAdapter = NetAddressAdapter(this)
                        addressPicker = AddressPicker(this@MallConfirmOrderActivity, addressNetAdapter).apply {
                                setCanceledOnTouchOutside(false)
                                setOnDatePickListener(object: AddressPicker.OnProvinceCityPickListener2 {
                                    override fun onAddressPicked(
                                        province: String,
                                        city: String,
                                        selectYearIndex: Int,
                                        selectMonthIndex: Int
                                    ) {
                                        if (!ZZValidator.isEmpty(province) && !ZZValidator.isEmpty(city)) {
                                            binding.chooseProvince.text = province
                                            binding.chooseCity.text = city
                                            // The arrow icons change only on the first pick, while
                                            // cityCode is still empty.
                                            if (TextUtils.isEmpty(cityCode)) {
                                                binding.chooseProvince.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0,
                                                    0,
                                                    R.drawable.mall_icon_p_up,
                                                    0
                                                )
                                                binding.chooseCity.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                    0,
                                                    0,
                                                    R.drawable.mall_icon_p_up,
                                                    0
                                                )
                                            }
                                            // selectYearIndex indexes the province list and
                                            // selectMonthIndex that province's children.
                                            val children = this@run[selectYearIndex].children
                                            val city = children?.get(selectMonthIndex)
                                            // Picking a different city clears the store label, so
                                            // confirm again asks for a store.
                                            if (!TextUtils.equals(
                                                    cityCode,
                                                    city?.code
                                                )
                                            ) {
                                                binding.chooseStore.text = ""
                                            }
                                            // A missing city or code leaves cityCode empty, which
                                            // the store chooser rejects.
                                            cityCode = city?.code ?: ""
                                        } else {
                                            ZZToast.showInfo("暂不支持该城市")
                                        }
                                    }
                                })
                            }
                    }
                }
                // Any open dialog is dismissed once the province/city response has been handled.
                dismissAllDialog()
            }
        })
    }
}
