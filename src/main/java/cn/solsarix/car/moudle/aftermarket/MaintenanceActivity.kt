/*
 * Runs a maintenance booking form: it collects owner name and phone, a bound vehicle, a service
 * type, a shop and a time slot, then submits them through CarViewModel. Dialogs and the shop
 * picker activity write their picks into both the visible text and the fields serviceType,
 * selectVin, selectShopEntity and selectDate. Choosing a service type clears the shop and date,
 * and choosing a different shop clears the date, because the date dialog queries by both. On start
 * it requests the bound car list and blocks with a dialog if it is empty. The submit result
 * arrives as raw data, is parsed with Gson, and leads to the success screen or an error toast.
 */
package cn.solsarix.car.moudle.aftermarket

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarMaintenanceActivityBinding
import cn.solsarix.car.moudle.aftermarket.entity.MaintenanceDetailEntity
import cn.solsarix.car.moudle.aftermarket.entity.MarketCloudBaseEntity
import cn.solsarix.car.moudle.aftermarket.entity.OrderDateItemEntity
import cn.solsarix.car.moudle.aftermarket.entity.ShopEntity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken

/**
 * 预约维保
 */
class MaintenanceActivity : BaseActivity() {

    /**
     * Assigned in getContentView; every other method reads views through it, so it must be set
     * before initViews or initData run.
     */
    private lateinit var viewBinding: CarMaintenanceActivityBinding
    /**
     * Lazily created and scoped to this activity; it handles the order submission and its
     * LiveData.
     */
    private val viewModel: CarViewModel by lazy {
        ViewModelProvider(this).get(CarViewModel::class.java)
    }
    /**
     * Separate activity-scoped model, used here only to load the bound car list.
     */
    private val carViewModel: CarControlViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }

    /**
     * Sent as-is in the order; it is replaced by the code returned from ServiceDialog and is also
     * passed to the date dialog.
     */
    private var serviceType = 10 //服务类型
    /**
     * Empty until a car is picked; submitOrder checks editCar's text, not this value.
     */
    private var selectVin: String = ""  //维修车辆
    /**
     * Null until ShopSelectActivity returns; its dealerCode feeds the date dialog and the order.
     */
    private var selectShopEntity: ShopEntity? = null
    /**
     * Kept in step with editTime's text; reset whenever the shop or service type changes.
     */
    private var selectDate: OrderDateItemEntity? = null //预约日期

    override fun getContentView(): View {
        viewBinding = CarMaintenanceActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("预约维保")

        setItemTitleText()
        viewBinding.btnSubmit.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                submitOrder()
            }
        })

        //服务类型
        val serviceListener = object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                ServiceDialog(this@MaintenanceActivity, object : ServiceDialog.ServiceSelectListener {
                    override fun onSelect(code: Int, name: String) {
                        viewBinding.editService.text = name
                        serviceType = code
                        // Slots depend on the service type, so an earlier shop and date may no
                        // longer fit and are cleared.
                        clearAssociatedView()
                    }
                }).show()
            }
        }
        viewBinding.editService.setOnClickListener(serviceListener)
        viewBinding.imgArrowService.setOnClickListener(serviceListener)

        //维修车辆
        val carListener = object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                BindCarListDialog(this@MaintenanceActivity, object : BindCarListDialog.CarSelectListener {
                    override fun onSelect(name: String, vin: String) {
                        viewBinding.editCar.text = name
                        // Changing the car leaves the shop and date as they are.
                        selectVin = vin
                    }
                }).show()
            }
        }
        viewBinding.editCar.setOnClickListener(carListener)
        viewBinding.imgArrowCar.setOnClickListener(carListener)

        //预约时间
        val dateListener = object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // The date dialog needs both serviceType and a dealerCode, so it is opened only
                // after both are chosen.
                if (TextUtils.isEmpty(viewBinding.editService.text)) {
                    ZZToast.showInfo("请先选择服务类型")
                    return
                }

                // Both the text and the entity are checked; selectShop and clearAssociatedView
                // always set or clear them together.
                if (TextUtils.isEmpty(viewBinding.editShop.text) || selectShopEntity == null) {
                    ZZToast.showInfo("请先选择门店")
                    return
                }

                MaintenanceDateDialog(selectShopEntity?.dealerCode ?: "", serviceType, this@MaintenanceActivity, object : MaintenanceDateDialog.DateSelectListener {
                    override fun onSelect(selectItem: OrderDateItemEntity) {
                        selectDate = selectItem
                        // Null date or period parts show as empty, and two spaces separate them.
                        viewBinding.editTime.text = "${selectItem.date ?: ""}  ${selectItem.timePeriod ?: ""}"
                    }
                }).show()
            }
        }
        viewBinding.editTime.setOnClickListener(dateListener)
        viewBinding.imgArrowTime.setOnClickListener(dateListener)

        val user = UserManager.getUser()
        viewBinding.editPhone.setText(user?.phone.toString())

        // Must run during initViews: registerForActivityResult has to be called before the
        // activity is started, so registering from a click would throw.
        selectShop()
    }

    /**
     * Resets shop and date as a pair, so no slot from an earlier shop survives.
     */
    private fun clearAssociatedView() {
        viewBinding.editShop.text = ""
        selectShopEntity = null
        viewBinding.editTime.text = ""
        selectDate = null
    }

    /**
     * Each label is plain text plus a red asterisk and a full-width colon, marking all six fields
     * as required.
     */
    private fun setItemTitleText() {
        viewBinding.txtName.text = SpanUtils()
            .append("车主姓名").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
        viewBinding.txtPhone.text = SpanUtils()
            .append("手机号码").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
        viewBinding.txtCar.text = SpanUtils()
            .append("维修车辆").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
        viewBinding.txtService.text = SpanUtils()
            .append("服务类型").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
        viewBinding.txtShop.text = SpanUtils()
            .append("选择门店").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
        viewBinding.txtTime.text = SpanUtils()
            .append("预约时间").append("*").setForegroundColor(Color.parseColor("#CF1C1C")).append("：")
            .create()
    }

    private fun selectShop() {
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                // ShopSelectActivity returns the shop under the key "data"; if the result carries
                // no intent, nothing changes.
                val shopData = it.getSerializableExtra("data") as ShopEntity
                viewBinding.editShop.text = shopData.displayName
                // Only a different dealer clears the date. Re-picking the same shop keeps the
                // chosen slot; on the first pick the old value is null, so the already empty date
                // is cleared.
                if (selectShopEntity?.dealerCode != shopData.dealerCode) {
                    viewBinding.editTime.text = ""
                    selectDate = null
                }
                selectShopEntity = shopData
            }
        }

        val listener = object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                launcher.launch(Intent(this@MaintenanceActivity, ShopSelectActivity::class.java))
            }
        }
        viewBinding.editShop.setOnClickListener(listener)
        viewBinding.imgArrowShop.setOnClickListener(listener)
    }

    override fun initData() {
        // Only an empty records list on success shows the no-car dialog; failures and null data
        // are ignored.
        carViewModel.bindCarListLiveData.observe(this) { data ->
            when (data) {
                is BaseResult.Success -> {
                    data.data?.let { carEntity ->
                        if (ZZValidator.isEmpty(carEntity.records)) {
                            showNoCarDialog()
                        }
                    }
                }
                else -> {
                }
            }
        }

        // Requested after the observer is attached.
        carViewModel.getBindCarList()

        viewModel.submitMaintenanceLiveData.observe(this) {
            when (it) {
                is BaseResult.Success -> {
                    // The payload is turned into a string and parsed as
                    // MarketCloudBaseEntity<MaintenanceDetailEntity>; the TypeToken keeps the
                    // generic type for Gson.
                    it.data?.let { data ->
                        val result = GsonUtils.fromJson<MarketCloudBaseEntity<MaintenanceDetailEntity>>(data.toString(), object : TypeToken<MarketCloudBaseEntity<MaintenanceDetailEntity>>() {}.type)

                        // Comparing with true treats a null success as failure.
                        if (true == result.success) {
                            val intent = Intent(this@MaintenanceActivity, OrderSucceedActivity::class.java)
                            intent.putExtra("order_num", result.resp?.reservationNo)//预约单号
                            intent.putExtra("shop_name", selectShopEntity?.displayName)
                            intent.putExtra("order_time", "${selectDate?.date} ${selectDate?.timePeriod}")
                            startActivity(intent)
                            // Closing the form stops the back button from returning to an order
                            // that was already submitted.
                            finish()
                        } else {
                            // A "401" msgCode inside the response body sends the app-wide logout
                            // broadcast, named from the package name plus ".user.logout", before
                            // the error toast.
                            if (result.msgCode == "401") {
                                BroadcastUtils.sendBroadcast(BaseApplication.INSTANCE, Intent().apply { action = "${BaseApplication.INSTANCE.packageName}.user.logout" })
                            }

                            ZZToast.showError(result.msg)
                        }
                    }
                }
                else -> {
                }
            }

            // Runs for every emission, success or not, and closes the loading dialog opened in
            // submitOrder.
            dismissAllDialog()
        }
    }

    private fun showNoCarDialog() {
        // Both buttons finish this activity; the negative one first routes to the buy-car page, so
        // the user cannot stay on the form without a car.
        ZZDialog(this).setTitleText("")
            .setMessage("当前无预约维保车辆，不能使用该功能", true)
            .setPositive("确定", Color.parseColor("#333333"), object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }

            })
            .setNegative("立即购买", Color.parseColor("#333333"), object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    ARouter.getInstance().build("/app/vehicle/buyCar").navigation()
                    finish()
                }

            }).apply {
                // Touches outside the dialog do not dismiss it, so the user must choose a button.
                setCanceledOnTouchOutside(false)
                // Any exception from show() is printed, and the dialog is then not shown.
                try {
                    show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Checks the fields in form order and stops at the first empty one with a toast; the remark
     * field is optional.
     */
    private fun submitOrder() {
        if (TextUtils.isEmpty(viewBinding.editName.text)) {
            ZZToast.showInfo("请填写车主姓名")
            return
        }

        if (TextUtils.isEmpty(viewBinding.editPhone.text)) {
            ZZToast.showInfo("请填写手机号码")
            return
        }

        if (TextUtils.isEmpty(viewBinding.editCar.text)) {
            ZZToast.showInfo("请选择维修车辆")
            return
        }

        if (TextUtils.isEmpty(viewBinding.editService.text)) {
            ZZToast.showInfo("请选择服务类型")
            return
        }

        if (TextUtils.isEmpty(viewBinding.editShop.text)) {
            ZZToast.showInfo("请选择门店")
            return
        }

        if (TextUtils.isEmpty(viewBinding.editTime.text)) {
            ZZToast.showInfo("请选择预约时间")
            return
        }

        // serviceType is qualified with this@MaintenanceActivity because the entity has its own
        // serviceType, and an unqualified name would assign the entity's value to itself.
        val entity = MaintenanceDetailEntity().apply {
            customerName = viewBinding.editName.text.toString()
            customerPhone = viewBinding.editPhone.text.toString()
            serviceType = this@MaintenanceActivity.serviceType
            vin = selectVin
            dealerCode = selectShopEntity?.dealerCode
            appointmentDate = selectDate?.date
            timeSlot = selectDate?.timePeriod
            faultDesc = viewBinding.editMark.text.toString()
        }

        // The loading dialog stays up until the submitMaintenanceLiveData observer calls
        // dismissAllDialog.
        showLoadingDialog()
        viewModel.submitMaintenanceOrder(entity)
    }

}
