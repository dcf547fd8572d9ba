/*
 * One screen both adds and edits a delivery address; edit mode is chosen by whether the launching
 * intent carries an "address_data" extra. On start it requests the whole region tree from
 * MallViewModel, and buildDataList flattens it on an IO coroutine into parallel province name and
 * code lists plus maps keyed by province code and by city code. The three pickers read those
 * structures, and picking a level clears every level beneath it. save validates the form, builds a
 * request map from the fields and selected codes, and the save observer closes the screen on
 * success.
 */
package cn.solsarix.mall.moudle.address

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallAddAddressActivityBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * description ： 添加收货地址页面, 新增和编辑在一起，用数据来区分
 */
class AddAddressActivity : BaseActivity() {
    /**
     * Resolved lazily from this activity's own ViewModelProvider, so it is scoped to the activity
     * and created on first use.
     */
    private val viewModel: MallViewModel by lazy { ViewModelProvider(this).get(MallViewModel::class.java) }
    private lateinit var viewBinding: MallAddAddressActivityBinding
    /**
     * Set only in initViews. It decides whether buildDataList fills the picker labels from the
     * preset codes and whether save sends an "id".
     */
    private var isEditMode = false
    /**
     * Stays null in add mode. In edit mode it is sent as "id" only when the entity's id is
     * non-null.
     */
    private var editId: Long? = null
    /**
     * Together with the city and county codes, this is the current selection. In edit mode these
     * are preset from the entity before the tree loads. Re-picking a higher level resets the lower
     * ones to null.
     */
    private var selectProvinceCode: String? = null
    private var selectCityCode: String? = null
    private var selectCountyCode: String? = null

    // 省列表，点击弹出
    private val provinceNameList = ArrayList<String>()
    /**
     * Index i here matches index i in provinceNameList, so a picker index maps straight to a code.
     * Both lists are filled once by buildDataList, in tree order.
     */
    private val provinceCodeList = ArrayList<String>()

    // 城市列表根据省code找到
    private val cityMap = LinkedHashMap<String, List<Province3Entity>?>()

    // 区县列表根据城市code找到
    private val countyMap = LinkedHashMap<String, List<Province3Entity>?>()
    /**
     * This list and the county list are rebuilt each time their picker opens, so a picker index
     * maps to the list now shown. For example, with cities A and B, index 1 yields B's code.
     */
    private val selectCityCodeList = ArrayList<String>()
    private val selectCountyCodeList = ArrayList<String>()

    /**
     * This is the shared parent of both scopes. As a SupervisorJob, one failing child does not
     * cancel the others.
     */
    private val viewModelJob = SupervisorJob()

    // 在IO 线程中使用的协程
    private val workScope: CoroutineScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    // 在主线程的协程
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * viewBinding is lateinit, so any use of it before this runs throws.
     */
    override fun getContentView(): View {
        viewBinding = MallAddAddressActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        if (intent.hasExtra("address_data")) {
            setActivityTitle("修改收货地址")
            isEditMode = true
            // Only the key's presence selects edit mode; the value is then cast straight to
            // AddressEntity.
            val addressEntity = intent.getSerializableExtra("address_data") as AddressEntity
            initEditData(addressEntity)
        } else {
            setActivityTitle("新增收货地址")
        }

        viewBinding.txtPrince.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // The picker is built from provinceNameList at click time. Until the tree arrives,
                // it has no entries.
                val textPicker = TextPicker(this@AddAddressActivity, provinceNameList.toTypedArray())
                textPicker.setOnComplete(object : TextPicker.OnComplete {
                    override fun onComplete(complete: Int, option: String) {
                        // complete is the chosen index in the picker array, used on the parallel
                        // code list.
                        selectProvinceCode = provinceCodeList[complete]
                        viewBinding.txtPrince.text = option
                        // Clearing the city and county, both text and code, stops a new province
                        // from keeping a city of the old one. save checks the text, so the user
                        // must pick again.
                        viewBinding.txtCity.text = ""
                        selectCityCode = null
                        viewBinding.txtCounty.text = ""
                        selectCountyCode = null
                    }
                })
                textPicker.show()
            }
        })
        viewBinding.txtCity.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                if (TextUtils.isEmpty(selectProvinceCode)) {
                    ZZToast.showInfo("请先选择省份")
                    return
                }
                // If the map has no entry, or the province has null children, the click does
                // nothing and shows no message.
                val list = cityMap[selectProvinceCode!!]
                if (list != null) {
                    val cityNames = ArrayList<String>()
                    selectCityCodeList.clear()
                    for (province in list) {
                        // Null names and codes become empty strings, so names and codes keep the
                        // same indices.
                        cityNames.add(province.name ?: "")
                        selectCityCodeList.add(province.code ?: "")
                    }
                    val textPicker = TextPicker(this@AddAddressActivity,cityNames.toTypedArray())
                    textPicker.setOnComplete(object : TextPicker.OnComplete {
                        override fun onComplete(complete: Int, option: String) {
                            selectCityCode = selectCityCodeList[complete]
                            viewBinding.txtCity.text = option
                            viewBinding.txtCounty.text = ""
                            selectCountyCode = null
                        }
                    })
                    textPicker.show()
                }
            }
        })
        viewBinding.txtCounty.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                if (TextUtils.isEmpty(selectProvinceCode)) {
                    ZZToast.showInfo("请先选择省份")
                    return
                }
                // A county list needs a chosen city code, because countyMap is keyed by city code.
                if (TextUtils.isEmpty(selectCityCode)) {
                    ZZToast.showInfo("请先选择城市")
                    return
                }
                val list = countyMap[selectCityCode!!]
                if (list != null) {
                    val countyNames = ArrayList<String>()
                    selectCountyCodeList.clear()
                    for (province in list) {
                        countyNames.add(province.name ?: "")
                        selectCountyCodeList.add(province.code ?: "")
                    }
                    val textPicker = TextPicker(this@AddAddressActivity,countyNames.toTypedArray())
                    textPicker.setOnComplete(object : TextPicker.OnComplete {
                        override fun onComplete(complete: Int, option: String) {
                            selectCountyCode = selectCountyCodeList[complete]
                            viewBinding.txtCounty.text = option
                        }
                    })
                    textPicker.show()
                }
            }
        })
        viewBinding.btnSave.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                save()
            }

        })
    }

    override fun initData() {
        // On success it shows a toast and finishes. Any other result shows an error and leaves the
        // form as it was. Either way, the loading dialog opened by save is closed.
        viewModel.saveAddressListLiveData.observe(this) { result ->
            if (result is BaseResult.Success) {
                ZZToast.showOk("保存成功")
                finish()
            } else {
                ZZToast.showError("保存地址失败，请稍后再试")
            }
            dismissAllDialog()
        }
        viewModel.countriesAddressListLiveData.observe(this) { result ->
            if (result is BaseResult.Success) {
                val data = result.data
                // An empty tree never reaches buildDataList, so the loading dialog opened in
                // initData is dismissed here in that case.
                if (!ZZValidator.isEmpty(data)) {
                    buildDataList(data)
                } else {
                    dismissAllDialog()
                }
            } else {
                dismissAllDialog()
            }
        }
        // The dialog opens before the request. It is closed at the end of buildDataList, or by the
        // observer on failure.
        showLoadingDialog()
        viewModel.getCountriesAddressName()
    }

    /**
     * 初始化编辑数据
     */
    private fun initEditData(addressEntity: AddressEntity) {
        // Only the codes are preset here. The province, city and county labels are filled later by
        // buildDataList, once the names are known.
        editId = addressEntity.id
        selectProvinceCode = addressEntity.provinceCode
        selectCityCode = addressEntity.cityCode
        selectCountyCode = addressEntity.countyCode
        viewBinding.editUserName.setText(addressEntity.name)
        // Places the cursor at the end of the prefilled name.
        viewBinding.editUserName.setSelection(addressEntity.name.length)
        viewBinding.editPhone.setText(addressEntity.phone)
        viewBinding.editDetailAddress.setText(addressEntity.detail)
        viewBinding.setDefault.isChecked = addressEntity.defaultFlag
    }


    /**
     * 构建列表数据
     */
    private fun buildDataList(list: List<Province3Entity>?) {
        // The tree is walked on the IO dispatcher. Each label update is posted through mainScope,
        // because views must be touched on the main thread.
        workScope.launch {
            if (list != null) {
                for (province in list) {
                    provinceCodeList.add(province.code ?: "")
                    provinceNameList.add(province.name ?: "")
                    // A province matches by code. For example, if selectProvinceCode equals this
                    // province.code, its name becomes the province label.
                    if (isEditMode && selectProvinceCode == province.code) {
                        mainScope.launch {
                            viewBinding.txtPrince.text = province.name
                        }
                    }
                    // A province with a null code is stored under the empty-string key.
                    cityMap[province.code ?: ""] = province.children
                    // 城市
                    val cityProvinceList = province.children
                    if (cityProvinceList != null) {
                        for (cityProvince in cityProvinceList) {
                            countyMap[cityProvince.code ?: ""] = cityProvince.children
                            // 设置默认的的城市名称
                            if (isEditMode) {
                                if (selectCityCode == cityProvince.code) {
                                    mainScope.launch {
                                        viewBinding.txtCity.text = cityProvince.name
                                    }
                                }
                                val countyProvinceList = cityProvince.children
                                if (countyProvinceList != null) {
                                    for (countyProvince in countyProvinceList) {
                                        if (selectCountyCode == countyProvince.code) {
                                            mainScope.launch {
                                                viewBinding.txtCounty.text = countyProvince.name
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // Runs after the walk, even when list is null.
            dismissAllDialog()
        }
    }

    /**
     * 保存
     */
    private fun save() {
        // The checks run in order: name, phone, province, city, county, detail. The first empty
        // one shows a toast and aborts. The region checks test the label text, not the codes.
        if (TextUtils.isEmpty(viewBinding.editUserName.text)) {
            ZZToast.showInfo("请填写收货人姓名")
            return
        }
        if (TextUtils.isEmpty(viewBinding.editPhone.text)) {
            ZZToast.showInfo("请填写收货人电话")
            return
        }
        if (TextUtils.isEmpty(viewBinding.txtPrince.text)) {
            ZZToast.showInfo("请选择省份")
            return
        }
        if (TextUtils.isEmpty(viewBinding.txtCity.text)) {
            ZZToast.showInfo("请选择城市")
            return
        }
        if (TextUtils.isEmpty(viewBinding.txtCounty.text)) {
            ZZToast.showInfo("请选择地区")
            return
        }
        if (TextUtils.isEmpty(viewBinding.editDetailAddress.text)) {
            ZZToast.showInfo("请填写准确的楼栋+门牌号")
            return
        }
        // Closed by the saveAddressListLiveData observer.
        showLoadingDialog()
        val requestBodyMap: MutableMap<String, Any> = LinkedHashMap()
        if (isEditMode) {
            // The id is added only in edit mode with a known id. In add mode the map has no "id"
            // key.
            editId?.let { requestBodyMap["id"] = it }
        }
        requestBodyMap["name"] = viewBinding.editUserName.text.toString()
        requestBodyMap["phone"] = viewBinding.editPhone.text.toString()
        val addressDetail: String = viewBinding.editDetailAddress.text.toString()
        // The parts are joined with no separator, so province "P", city "C", county "D" and detail
        // "5-2" give "PCD5-2".
        val fullAddress = viewBinding.txtPrince.text.toString() + viewBinding.txtCity.text + viewBinding.txtCounty.text + addressDetail
        requestBodyMap["fullAddress"] = fullAddress
        requestBodyMap["detail"] = addressDetail
        requestBodyMap["defaultFlag"] = viewBinding.setDefault.isChecked
        // Each code is added only if non-null. The LinkedHashMap keeps the keys in insertion
        // order.
        selectProvinceCode?.let { requestBodyMap["provinceCode"] = it }
        selectCityCode?.let { requestBodyMap["cityCode"] = it }
        selectCountyCode?.let { requestBodyMap["countyCode"] = it }
        viewModel.saveAddress(requestBodyMap)
    }
}
