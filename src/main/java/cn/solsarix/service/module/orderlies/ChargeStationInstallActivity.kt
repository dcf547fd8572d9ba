/*
 * Runs a charging-station install request form. The user picks an order from a dialog, enters a
 * contact name and phone, chooses province, city and county from chained pickers, types a detailed
 * address, ticks the agreement and submits. initData asks the view model for the address tree, and
 * buildDataList flattens it into province lists and code-keyed city and county maps. The pickers
 * read those maps and write the shared select*Code fields. checkParams sends the codes to the view
 * model, and the order-result observer either swaps to the success layout or shows the error.
 */
package cn.solsarix.service.module.orderlies

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.elbedor.ui.view.TextPicker
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseDataBindingActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.AndroidBug5497Workaround
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.service.R
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.CarOrderEntity
import cn.solsarix.service.data.entity.Province3Entity
import cn.solsarix.service.databinding.ServiceChargeStationInstallActivityBinding
import cn.solsarix.webview.InnerBrowser

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ChargeStationInstallActivity : BaseDataBindingActivity<ServiceChargeStationInstallActivityBinding, ServiceViewModel>() {

    /**
     * One SupervisorJob is the parent of both scopes below, so a failing child coroutine in one
     * scope does not cancel work in the other.
     */
    private val mViewModelJob = SupervisorJob()
    /**
     * Runs buildDataList off the main thread.
     */
    private val workScope = CoroutineScope(Dispatchers.IO + mViewModelJob)
    /**
     * Used by buildDataList to update views from inside its IO coroutine.
     */
    val mainScope = CoroutineScope(Dispatchers.Main + mViewModelJob)

    /**
     * provinceNameList and provinceCodeList are parallel: the picker returns a position in the
     * name list, and the same index in the code list gives that province's code. Only
     * buildDataList fills them, and it only appends.
     */
    val provinceNameList = ArrayList<String>()
    val provinceCodeList = ArrayList<String>()
    /**
     * Maps a province code to that province's children, the cities, which may be null. Entries
     * whose code is null are stored under "" and replace one another.
     */
    val cityMap = mutableMapOf<String, List<Province3Entity>?>()
    /**
     * Maps a city code from any province to that city's counties.
     */
    val countyMap = mutableMapOf<String, List<Province3Entity>?>()

    /**
     * A null code means nothing is chosen at that level. Picking a province clears city and
     * county, and picking a city clears county, so a lower-level code never belongs to another
     * parent.
     */
    var selectProvinceCode: String? = null
    var selectCityCode: String? = null
    var selectCountyCode: String? = null
    /**
     * Rebuilt each time the city or county picker opens, so a picker position indexes the codes of
     * exactly the names just shown.
     */
    val selectCityCodeList = ArrayList<String>()
    val selectCountyCodeList = ArrayList<String>()

    private var selectBigOrder: CarOrderEntity? = null


    override fun getLayoutId(): Int {
        return R.layout.service_charge_station_install_activity
    }

    override fun getViewModel(): ServiceViewModel {
        return ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun initViews() {
        setActivityTitle("充电桩报装")
        //输入框上移
        AndroidBug5497Workaround.assistActivity(this)
        baseViewBinding.root.apply {
            // Caps the root height at the screen height minus the status bar, for example 2400 −
            // 80 = 2320 px.
            maxHeight = UIUtils.getScreenSize(this@ChargeStationInstallActivity).y - UIUtils.getStatusBarHeight(this@ChargeStationInstallActivity)
        }
        mBindingView.apply {
            // Builds the agreement label from plain text plus a clickable span that opens the
            // agreement page in InnerBrowser.
            checkboxInstallAgreement.text = SpanUtils.with(checkboxInstallAgreement)
                    .append("选择即表示同意 ")
                    .append("《家用充电桩安装权益及须知》")
                    .setClickSpan(Color.parseColor("#1C4B60"), false, View.OnClickListener {
                        InnerBrowser.loadUrl(this@ChargeStationInstallActivity, H5UrlUtil.INSTALL_STATION_AGREEMENT)
                    })
                    .create()
            // A highlight colour of 0 stops a coloured background from staying on the link after
            // it is tapped.
            checkboxInstallAgreement.highlightColor = 0
            txtPrince.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    // If the address data has not loaded yet, provinceNameList is empty and the
                    // picker has nothing to offer.
                    TextPicker(this@ChargeStationInstallActivity, provinceNameList.toTypedArray()).apply {
                        setOnComplete(object : TextPicker.OnComplete {
                            override fun onComplete(position: Int, text: String) {
                                // The position maps back to a code through the parallel
                                // provinceCodeList.
                                selectProvinceCode = provinceCodeList[position]
                                mBindingView.txtPrince.text = text
                                //重置市区
                                mBindingView.txtCity.text = ""
                                selectCityCode = null
                                mBindingView.txtCounty.text = ""
                                selectCountyCode = null
                            }
                        })
                        show()
                    }
                }
            })
            txtCity.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    if (TextUtils.isEmpty(selectProvinceCode)) {
                        ZZToast.showInfo("请先选择省份")
                        return
                    }
                    // When there is no entry or the city list is null, the tap does nothing and
                    // shows no message.
                    cityMap[selectProvinceCode!!]?.let { cityList ->
                        val selectNames = ArrayList<String>()
                        selectCityCodeList.clear()
                        cityList.forEach { item ->
                            selectNames.add(item.name ?: "")
                            selectCityCodeList.add(item.code ?: "")
                        }
                        TextPicker(this@ChargeStationInstallActivity, selectNames.toTypedArray()).apply {
                            setOnComplete(object : TextPicker.OnComplete {
                                override fun onComplete(position: Int, text: String) {
                                    selectCityCode = selectCityCodeList[position]
                                    mBindingView.txtCity.text = text
                                    //重置地区
                                    mBindingView.txtCounty.text = ""
                                    selectCountyCode = null
                                }
                            })
                            show()
                        }
                    }
                }
            })
            txtCounty.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    if (TextUtils.isEmpty(selectProvinceCode)) {
                        ZZToast.showInfo("请先选择省份")
                        return
                    }
                    if (TextUtils.isEmpty(selectCityCode)) {
                        ZZToast.showInfo("请先选择城市")
                        return
                    }
                    // The list here holds counties, found by the chosen city's code.
                    countyMap[selectCityCode!!]?.let { cityList ->
                        val selectNames = ArrayList<String>()
                        selectCountyCodeList.clear()
                        cityList.forEach { item ->
                            selectNames.add(item.name ?: "")
                            selectCountyCodeList.add(item.code ?: "")
                        }
                        TextPicker(this@ChargeStationInstallActivity, selectNames.toTypedArray()).apply {
                            setOnComplete(object : TextPicker.OnComplete {
                                override fun onComplete(position: Int, text: String) {
                                    selectCountyCode = selectCountyCodeList[position]
                                    mBindingView.txtCounty.text = text
                                }
                            })
                            show()
                        }
                    }
                }
            })
            btnSelectBigOrder.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    showSelectDialog()
                }
            })
            btnChangeOrder.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    showSelectDialog()
                }
            })
            btnSubmit.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    checkParams()
                }
            })
            btnSeeOrderDetail.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    // Opens the order list with select_index 1, then closes this screen.
                    ARouter.getInstance().build("/app/mine/orderList").withInt("select_index", 1).navigation()
                    finish()
                }
            })
            btnBackFront.setOnClickListener(object : OnShakeClickListener() {
                override fun onControlClick(view: View) {
                    finish()
                }
            })
        }
    }

    override fun initData() {
        // On success the form is replaced by the success layout. Otherwise the server message is
        // shown, or "提交订单失败" when there is none. The loading dialog is dismissed in both cases.
        mViewModel.createChargeStationInstallOrderLiveData.observe(this@ChargeStationInstallActivity) {
            if (it is BaseResult.Success) {
                toSuccessActivity()
            } else {
                val msg = it.error?.errMsg
                ZZToast.showError(msg ?: "提交订单失败")
            }
            dismissAllDialog()
        }
        // On success with a non-empty list, buildDataList takes over and dismisses the dialog
        // itself. On failure the dialog is dismissed here.
        mViewModel.countriesAddressListLiveData.observe(this@ChargeStationInstallActivity) {
            if (it is BaseResult.Success) {
                it.data.apply {
                    if (!ZZValidator.isEmpty(this)) {
                        buildDataList(this)
                    }
                }
            } else {
                dismissAllDialog()
            }
        }
        // The loading dialog stays up until the address observer or buildDataList dismisses it.
        showLoadingDialog()
        mViewModel.getCountriesAddressName()
    }

    /**
     * Checks the fields in screen order, and the first empty one shows a toast and stops.
     * Province, city and county are checked through their label text, but the stored codes are
     * what get sent, with null sent as "".
     */
    private fun checkParams() {
        val bigOrderNo = mBindingView.txtBigOrderNum.text.toString().trim()
        if (TextUtils.isEmpty(bigOrderNo)) {
            ZZToast.showInfo("请选择订单号")
            return
        }
        val userName = mBindingView.editUserName.text.toString().trim()
        if (TextUtils.isEmpty(userName)) {
            ZZToast.showInfo("请输入联系人")
            return
        }
        val phone = mBindingView.editPhone.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ZZToast.showInfo("请输入联系电话")
            return
        }
        val province = mBindingView.txtPrince.text.toString().trim()
        if (TextUtils.isEmpty(province)) {
            ZZToast.showInfo("请选择省份")
            return
        }
        val city = mBindingView.txtCity.text.toString().trim()
        if (TextUtils.isEmpty(city)) {
            ZZToast.showInfo("请选择城市")
            return
        }
        val area = mBindingView.txtCounty.text.toString().trim()
        if (TextUtils.isEmpty(area)) {
            ZZToast.showInfo("请选择地区")
            return
        }
        val detailAddress = mBindingView.editDetailAddress.text.toString().trim()
        if (TextUtils.isEmpty(detailAddress)) {
            ZZToast.showInfo("请输入详细地址")
            return
        }
        val isCheckedInstallAgreement = mBindingView.checkboxInstallAgreement.isChecked
        if (!isCheckedInstallAgreement) {
            ZZToast.showInfo("请同意权益须知")
            return
        }
        // LinkedHashMap keeps the keys in insertion order when the view model receives them.
        val hashMap = LinkedHashMap<String, String>()
        hashMap["salesnumber"] = bigOrderNo
        hashMap["province"] = selectProvinceCode ?: ""
        hashMap["city"] = selectCityCode ?: ""
        hashMap["area"] = selectCountyCode ?: ""
        hashMap["cellname"] = detailAddress
        hashMap["username"] = userName
        hashMap["userphone"] = phone
        mViewModel.createChargeStationInstallOrder(hashMap)
        // The createChargeStationInstallOrderLiveData observer dismisses this dialog.
        showLoadingDialog()
    }

    /**
     * Hides the scrolling form and the bottom bar and shows the success panel, whose buttons
     * either open the order list or close the screen.
     */
    private fun toSuccessActivity() {
        mBindingView.apply {
            viewScroll.visibility = View.GONE
            bottomLayout.visibility = View.GONE
            layoutSuccess.visibility = View.VISIBLE
        }
    }

    /**
     * Both the first-select and change buttons open this dialog. Choosing an order shows its code,
     * reveals the change button and replaces the panel's content with one item view.
     */
    private fun showSelectDialog() {
        CarOderListDialog(this, object : CarOderListDialog.OrderSelectListener {
            override fun onSelect(item: CarOrderEntity) {
                selectBigOrder = item
                mBindingView.apply {
                    txtBigOrderNum.text = item.orderCode
                    btnChangeOrder.visibility = View.VISIBLE
                    layoutOrderPanel.apply {
                        removeAllViews()
                        addView(createBigOrderItemView(this@ChargeStationInstallActivity, item))
                    }
                }
            }
        }).show()
    }

    /**
     * Inside the IO coroutine, each province appends its code and name, stores its cities in
     * cityMap, and stores each city's counties in countyMap. For example, province P1 with cities
     * C1 and C2 gives cityMap["P1"] = [C1, C2], countyMap["C1"] = C1's children and
     * countyMap["C2"] = C2's children.
     */
    private fun buildDataList(dataList: List<Province3Entity>?) {
        workScope.launch {
            dataList?.forEach {
                provinceCodeList.add(it.code ?: "")
                provinceNameList.add(it.name ?: "")
                // If a province code is already selected when the data arrives, its label is
                // refreshed on the main thread.
                if (selectProvinceCode == it.code) {
                    mainScope.launch {
                        mBindingView.txtPrince.text = it.name
                    }
                }
                cityMap.put(it.code ?: "", it.children)
                it.children?.forEach { cityItem ->
                    countyMap.put(cityItem.code ?: "", cityItem.children)
                }
            }
            // Called from the IO coroutine after every province has been processed.
            dismissAllDialog()
        }
    }

    /**
     * Inflates the order item with no parent, then fills a three-line text of owner, exterior
     * colour and interior colour.
     */
    private fun createBigOrderItemView(mContext: Context, item: CarOrderEntity): View {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.service_install_big_order_item, null, false)
        itemView.findViewById<TextView>(R.id.txt_car_owner).text = "车主：${item.carBuyerName}\n" +
                "外饰：${item.exteriorColour}\n内饰：${item.interiorColour}"
        val carImageView = itemView.findViewById<ImageView>(R.id.img_car)
        // The image URL goes through ImageUrlUtil, and the default car drawable is passed as the
        // fallback image.
        ImageLoader.loadFitCenterImage(mContext, carImageView, ImageUrlUtil.getImageUrl(item.imageUrl), R.drawable.service_icon_install_station_default_car)
        return itemView
    }
}
