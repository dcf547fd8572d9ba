/*
 * Lists the current user's bound vehicles in one non-paged load and handles each row's actions,
 * which CarAdapter sends back here through VehicleManagerListener. Every load calls
 * VehicleManagerListApi with the cloud user id, then copies the result into CarManager: the
 * records are saved, or the stored car data is cleared when none return. The unbind, set-default,
 * auth and password actions branch on the entity's certificationStatus and isDefault strings.
 * Unbinding removes the row locally, while setting a default reloads the whole list. The empty
 * state is built in code, with an add-car button, a hint and a guide link.
 */
package cn.solsarix.vehicle.manager

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.elbedor.ui.activity.ZZListActivity2
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi2
import cn.solsarix.R
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.entity.VehicleInfoRespEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.vehicle.manager.api.VehicleDefaultApi
import cn.solsarix.vehicle.manager.api.VehicleManagerListApi
import cn.solsarix.vehicle.manager.api.VehicleUnbindApi
import cn.solsarix.webview.InnerBrowser
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.ActivityListNormalBinding
import java.util.ArrayList

/**
 *@Description 车辆管理
 */
class VehicleManagerListActivity : ZZListActivity2<VehicleInfoRespEntity>(), VehicleManagerListener, OnItemClickListener {



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Load-more is turned off because the whole list arrives in one response.
        binding.listLayout.listViewRefresh.setEnableLoadMore(false)

        setTitleText("车辆管理")
        getFunctionTextView().apply {
            text = "添加"
            setOnClickListener {
                startActivity(Intent(this@VehicleManagerListActivity, VehicleAddActivity::class.java))
            }
        }
        alwaysRefresh = true

        with(binding.listLayout.empty){
            ivEmptyHint.visibility = View.GONE
            tvEmptyHint.text = "暂无车辆信息"
            val btnAddCar = TextView(this@VehicleManagerListActivity).apply {
                setBackgroundResource(R.drawable.shape_blue_button_r30)
                setTextColor(Color.WHITE)
                textSize = 14F
                gravity = Gravity.CENTER
                text = "添加车辆"
                layoutParams = LinearLayout.LayoutParams(
                    SizeUtils.dp2px(150F),
                    SizeUtils.dp2px(35F)
                ).apply {
                    topMargin = SizeUtils.dp2px(53F)
                }
            }

            // The 118dp top padding pushes the empty-state content down, and CENTER_HORIZONTAL
            // centres each child across llNoData.
            llNoData.setPadding(0,SizeUtils.dp2px(118F),0,0)
            llNoData.gravity = Gravity.CENTER_HORIZONTAL

            llNoData.addView(btnAddCar)

            btnAddCar.setOnClickListener {
                startActivity(Intent(this@VehicleManagerListActivity, VehicleAddActivity::class.java))
            }

            val unbindHint = TextView(this@VehicleManagerListActivity).apply {
                text = "车辆绑定需：完成绑定车辆和实名认证后才能展示"
                textSize = 12F
                gravity = Gravity.CENTER
                setTextColor(ColorUtils.getColor(R.color.black80))
            }
            llNoData.addView(unbindHint, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = SizeUtils.dp2px(37f)
            })

            // This zero-size view has weight 1, so it takes up the leftover space in llNoData.
            // That pushes the guide button added next to the far end, where END gravity and a 30dp
            // right margin place it.
            llNoData.addView(View(this@VehicleManagerListActivity), LinearLayout.LayoutParams(
                0,
                0
            ).apply {
                weight = 1f
            })

            val unbindGuide = TextView(this@VehicleManagerListActivity).apply {
                setTextColor(Color.parseColor("#4C6CE0"))
                textSize = 14F
                text = "绑车指引"
                setBackgroundResource(R.drawable.shape_blue_stroke_r6)
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_book_bind_car, 0, 0, 0)
                gravity = Gravity.CENTER
                setPadding(SizeUtils.dp2px(15f),0,0,0)

                setOnClickListener {
                    InnerBrowser.loadUrl(it.context,"https://adminapp.carmaker.example/dist/#/h5/how-bind-car")
                }
            }
            llNoData.addView(unbindGuide, LinearLayout.LayoutParams(
                SizeUtils.dp2px(117F),
                SizeUtils.dp2px(40F)
            ).apply {
                gravity = Gravity.END
                bottomMargin = SizeUtils.dp2px(37f)
                rightMargin = SizeUtils.dp2px(30f)
            })


        }

    }


    /**
     * The only request parameter is the cloud user id from CarManager.
     */
    override fun getParams_2(): MutableMap<String, String> {
        return mutableMapOf(
            "userId" to CarManager.getCloudUserId()
        )
    }

    override fun getZZListApi(): ZZListApi2 {
        return VehicleManagerListApi()
    }

    /**
     * Sets this activity as the adapter's managerListener, so a row's buttons call unbind,
     * changeLicense, toAuth, changePassword and setDefault here.
     */
    override fun getZZAdapter(): ZZAdapter<VehicleInfoRespEntity> {
        val adapter = CarAdapter()
        adapter.managerListener = this

        return adapter
    }

    /**
     * A null records value and an empty list are handled the same way: stored car data is cleared
     * and an empty list is returned, which leads to the empty state. A non-empty list is saved to
     * CarManager before it is returned.
     */
    override fun getListData(data: ZZData?): ArrayList<VehicleInfoRespEntity> {
        val list = ArrayList<VehicleInfoRespEntity>()
        val records = data?.getDataObject(BindVehicleRespEntity::class.java)?.records
        if (ZZValidator.isNotEmpty(records)){
            CarManager.saveBindCarList(records!!)
            list.addAll(records)
        }else{
            CarManager.clearCarData()
        }

        return list
    }

    /**
     * The confirmation dialog only goes on to confirmUnbind when the confirm button is pressed;
     * cancelling does nothing.
     */
    override fun unbind(t: VehicleInfoRespEntity) {
        ZZDialogUtil.showMessageDialog(this, "", "您是否确认解绑?", "确定", {
            confirmUnbind(t)
        }, "取消")
    }

    private fun confirmUnbind(t: VehicleInfoRespEntity){
        // For status "2", the value toAuth reports as certified, unbinding goes to
        // VehicleUnbindActivity. For any other status, VehicleUnbindApi is called with the vin,
        // and on success only that row is removed from the adapter, with no reload.
        if(t.certificationStatus == "2"){
            VehicleUnbindActivity.openActivity(this, t)
        }else{
            val params = mutableMapOf<String,String>(
                "vin" to t.vin
            )
            netController.getData(VehicleUnbindApi(), params, object: OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    ZZToast.showOk(message)
                    adapter?.remove(t)
                }
            })
        }

    }

    override fun changeLicense(t: VehicleInfoRespEntity) {
        VehicleLicenseActivity.openActivity(this, t)
    }

    override fun toAuth(t: VehicleInfoRespEntity) {
        // "1" and "2" only show a toast. Any other value, including null, opens
        // VehicleAuthActivity.
        when(t.certificationStatus){
            "1" -> ZZToast.showInfo("实名认证审核中")
            "2" -> ZZToast.showInfo("实名认证已认证")
            else -> VehicleAuthActivity.openActivity(this, t)
        }


    }

    override fun changePassword(t: VehicleInfoRespEntity) {
        // For any status other than "2", nothing happens and no message is shown.
        if(t.certificationStatus == "2"){
            VehiclePwdActivity.openActivity(this, t)
        }

    }

    override fun setDefault(t: VehicleInfoRespEntity) {
        // A vehicle whose isDefault is already "1" is ignored, and no dialog appears.
        if(t.isDefault != "1"){
            ZZDialogUtil.showMessageDialog(this, "", "是否设置为默认车辆?", "确定", {
                setDefaultVehicle(t)

            }, "取消")
        }
    }

    private fun setDefaultVehicle(t: VehicleInfoRespEntity){
        val params = mutableMapOf<String,String>(
            "vin" to t.vin.toString(),
            "isDefault" to "1"
        )
        netController.getData(VehicleDefaultApi(), params, object: OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // A full refresh follows success so that every row's isDefault is read again from
                // the server, not just this one.
                refresh()
            }
        })

    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Every row opens VehicleExamActivity with no extras; position and the clicked item are
        // not used.
        startActivity(Intent(this, VehicleExamActivity::class.java))

    }
}
