/*
 * Collects a contact name, phone, province, city and store, then hands them back to the caller as
 * an activity result. On creation it reads two service extras and requests the province/city tree.
 * When that tree arrives it builds the address picker, whose callback fills the province and city
 * labels and codes. The store button opens a store list for the chosen city code and keeps the
 * StoreBean it returns, and picking a different city drops that store. Confirm checks every field
 * and returns an AddressEntity built from the store and city code, along with the name and phone.
 */
package cn.solsarix.mall.moudle.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.AddressAdapter
import cn.elbedor.ui.view.AddressPicker
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.mall.databinding.MallDialogChooseStoreBinding
import cn.solsarix.mall.moudle.address.AddressEntity

import androidx.fragment.app.FragmentActivity

class StoreChooseActivity : ZZMainActivity() {
    /**
     * Empty until the picker sets it, and may become null if the picked province has no matching
     * child. The store list refuses to open while it is empty.
     */
    var cityCode: String? = ""
    var provinceCode: String? = ""
    private var serviceItem: String = ""
    private var serviceItemBrand: String = ""
    /**
     * Set only from the store list result and reset to null whenever the city code changes, so it
     * always belongs to the current city.
     */
    private var storeBean: StoreBean? = null
    lateinit var addressNetAdapter: NetAddressAdapter
    lateinit var addressPicker: AddressPicker
    lateinit var chooseStoreBinding: MallDialogChooseStoreBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chooseStoreBinding = MallDialogChooseStoreBinding.inflate(layoutInflater)
        setContentView(chooseStoreBinding.root)
        // Listeners are attached before the network request, so the province and city taps must
        // tolerate a picker that does not exist yet.
        initViews()
        initData()
    }

    private fun initData() {
        // Missing extras become empty strings, which are passed unchanged to the store list.
        serviceItem = intent.getStringExtra("serviceItem") ?: ""
        serviceItemBrand = intent.getStringExtra("serviceItemBrand") ?: ""
        getProvinceAndCity()
    }


    @SuppressLint("SetTextI18n")
    fun initViews() {
        chooseStoreBinding.close.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                finish()
            }
        })

        chooseStoreBinding.chooseStore.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                if (TextUtils.isEmpty(chooseStoreBinding.chooseProvince.text.toString())) {
                    ZZUtil.showToast("请选择门店所在省")
                    return
                }
                if (TextUtils.isEmpty(chooseStoreBinding.chooseCity.text.toString())) {
                    ZZUtil.showToast("请选择门店市")
                    return
                }
                // The labels can be filled while the code is still empty, for example when the
                // picked province entity has no child at the picked index.
                if (TextUtils.isEmpty(cityCode)) {
                    ZZUtil.showToast("暂不支持该城市")
                    return
                }

                // The check above guarantees that cityCode is non-null here. The current store id
                // is passed on, or null if no store has been chosen.
                launch.launch(
                    MallChooseStoreListActivity.getLaunch(
                        view.context,
                        cityCode!!, serviceItem, serviceItemBrand, storeBean?.id
                    )
                )
            }
        })

        chooseStoreBinding.confirm.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                val userName = chooseStoreBinding.inputName.text.toString()
                if (TextUtils.isEmpty(userName)) {
                    ZZUtil.showToast("请输入姓名")
                    return
                }
                val phone = chooseStoreBinding.inputPhone.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ZZUtil.showToast("请输入电话")
                    return
                }
                if (TextUtils.isEmpty(chooseStoreBinding.chooseProvince.text.toString())) {
                    ZZUtil.showToast("请选择门店所在省")
                    return
                }
                if (TextUtils.isEmpty(chooseStoreBinding.chooseCity.text.toString())) {
                    ZZUtil.showToast("请选择门店所在市")
                    return
                }
                // The store label is set only together with storeBean and cleared together with
                // it, so a non-empty label means a store was returned for this city.
                if (TextUtils.isEmpty(chooseStoreBinding.chooseStore.text.toString())) {
                    ZZUtil.showToast("请选择门店")
                    return
                }
                var intent = Intent()
                var addressEntity = AddressEntity()
                // If no store is held, the entity keeps its defaults apart from cityCode and
                // installed.
                storeBean?.let {
                    addressEntity.id = it.id.toLong()
                    addressEntity.name = it.name
                    addressEntity.phone = it.phone
                    addressEntity.fullAddress = it.address
                }

                addressEntity.cityCode = cityCode
                addressEntity.installed = true
                intent.putExtra("address_data", addressEntity)
                intent.putExtra("userName", userName)
                intent.putExtra("userPhone", phone)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        chooseStoreBinding.chooseProvince.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // The picker exists only after a non-empty province list has loaded, so taps
                // before then do nothing. Both labels open the same two-level picker.
                if (::addressPicker.isInitialized) {
                    addressPicker.show()
                }
            }
        })
        chooseStoreBinding.chooseCity.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                if (::addressPicker.isInitialized) {
                    addressPicker.show()
                }
            }
        })
    }

    private fun getProvinceAndCity() {
        netController.getData(ProvinceCityApi(), null, object : OnSuccessListener {
            override fun succeed(
                message: String?,
                data: ZZData?
            ) {
                var dataList =
                    data?.getDataList(ProvinceCityEntity::class.java)
                if (ZZValidator.isNotEmpty(dataList)) {
                    // The isNotEmpty check above guarantees that dataList is non-null.
                    addressNetAdapter = NetAddressAdapter(dataList!!)

                    // 初始化地址选择器
                    addressPicker = AddressPicker(
                        this@StoreChooseActivity,
                        addressNetAdapter
                    ).apply {
                        setCanceledOnTouchOutside(false)//设置弹出层关闭点击外部禁用

                        setOnDatePickListener(object : AddressPicker.OnProvinceCityPickListener2 {
                            @SuppressLint("SetTextI18n")
                            override fun onAddressPicked(
                                provinceName: String,
                                cityName: String,
                                selectYearIndex: Int,
                                selectMonthIndex: Int
                            ) {
                                // An empty name leaves the previous labels, codes and store
                                // untouched.
                                if (ZZValidator.isEmpty(provinceName) || ZZValidator.isEmpty(cityName)) {
                                    ZZToast.showInfo("暂不支持该城市")
                                    return
                                }
                                // The previous code is kept so that a change of city can be
                                // detected after the new codes are read.
                                val oldCityCode = cityCode
                                chooseStoreBinding.chooseProvince.text = provinceName
                                chooseStoreBinding.chooseCity.text = cityName
                                (dataList?.get(selectYearIndex) as? ProvinceCityEntity)?.apply {
                                    provinceCode = this.code
                                    cityCode = children?.get(selectMonthIndex)?.code
                                }
                                // Switching from one city to another clears the chosen store and
                                // its label. Picking the same city again keeps them.
                                if (oldCityCode != cityCode) {
                                    storeBean = null
                                    chooseStoreBinding.chooseStore.text = ""
                                }
                            }
                        })

                    }
                }
                // Reached whether or not the list was empty. It runs only on success, so a failed
                // request leaves the picker unbuilt.
                dismissAllDialog()
            }
        })
    }

    // 跳转选择门店页面
    val launch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only an OK result replaces the store, and a null extra clears storeBean while
                // leaving the old label visible.
                storeBean =
                    result.data?.getParcelableExtra<StoreBean>("data")
                storeBean?.let {
                    chooseStoreBinding.chooseStore.text = it.name
                }
            }
        }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the activity ends only through the close or confirm
        // buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Starts this screen for a result under request code 923. On success the caller receives
         * the "address_data", "userName" and "userPhone" extras.
         */
        fun selectAddress(activity: Activity, serviceItem: String, serviceItemBrand: String) {
            val intent = Intent(activity, StoreChooseActivity::class.java)
            intent.putExtra("serviceItem", serviceItem)
            intent.putExtra("serviceItemBrand", serviceItemBrand)
            activity.startActivityForResult(intent, 923)
        }
    }
}
