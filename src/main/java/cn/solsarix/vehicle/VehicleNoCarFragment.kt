/*
 * Shows the vehicle screen for users without a car: an intro image plus four buttons that open
 * virtual control, purchase, test-drive booking and a web detail page. onCreateThenInit sets the
 * layout, routes every button to this fragment's onClick and loads the image. The sf5ImageKey
 * setter reloads the image only after initialization. onClick branches on the view id and logs
 * analytics events before starting the target screen.
 */
package cn.solsarix.vehicle

import android.content.Intent
import android.view.View
import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.CustomValueApi
import cn.solsarix.car.CarVirtualControlActivity
import cn.solsarix.databinding.FragmentVehicleNoCarBinding
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

/**
 * 无车时的车辆界面
 */
class VehicleNoCarFragment : ZZMainFragment<FragmentVehicleNoCarBinding>(), View.OnClickListener {

    /**
     * Key of the intro image; it may be assigned before or after the fragment is initialized.
     */
    var sf5ImageKey: String? = null
        set(value) {
            field = value
            // Before init nothing is loaded here, and onCreateThenInit calls showIntroImage
            // itself, so a key assigned early still takes effect.
            if (hasInit) {
                showIntroImage()
            }
        }

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setContentView(R.layout.fragment_vehicle_no_car)

        // All four buttons share this fragment as listener, and onClick tells them apart by view
        // id.
        binding.vrControlTextView.setOnClickListener(this)
        binding.purchaseNowTextView.setOnClickListener(this)
        binding.btnTestDrive.setOnClickListener(this)
        binding.btnSeeDetail.setOnClickListener(this)

        showIntroImage()
    }

    private fun showIntroImage() {
        // The key is turned into a URL by ImageUrlUtil, with bg_appointment_intro passed as the
        // local image resource.
        ZZWebImage.display(binding.carIntroImageView, ImageUrlUtil.getImageUrl(sf5ImageKey), R.mipmap.bg_appointment_intro)
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id){
            R.id.vr_control_textView -> // VR控车
                startActivity(Intent(requireContext(), CarVirtualControlActivity::class.java))
            R.id.purchase_now_textView -> {// 立即购买
                // Both purchase events are logged before the version chooser opens.
                UmengEventUtil.eventObject(StatEvent.购车点击, "无车首页")
                UmengEventUtil.eventObject(StatEvent.点击立即购买)
                startActivity(Intent(requireContext(), PurchaseChooseVersionActivity::class.java))
            }
            R.id.btn_test_drive -> {// 预约试驾
                UmengEventUtil.eventObject(StatEvent.打开预约试驾页面, "车辆模块，无车首页")
                UmengEventUtil.eventObject(StatEvent.点击预约试驾, "车辆模块，无车首页")
                startActivity(Intent(requireContext(), TestDriveActivity::class.java))
            }
            R.id.btn_see_detail -> {// 了解SF5 详情
                UmengEventUtil.eventObject(StatEvent.了解SF5详情)

                // The detail event is already logged, but the web page opens only if an Activity
                // is attached and not finishing or destroyed; otherwise the tap is dropped.
                val context = activity ?: return
                if (context.isDestroyed || context.isFinishing) {
                    return
                }
                // Activity 可用时再展示
                ZZWebActivity.startActivity(context, "SF5详情", "https://adminapp.example/h5/sf5.html", "", null, "url")
            }
        }
    }

    private fun isLotteryOpen(){
        val params = mutableMapOf<String, String>()
        params["name"] = "tryDrivingShowLottery20210915"
        netController.getNoAgencyData(CustomValueApi(), params, object : IApiResult {
            override fun succeed(message: String?, data: ZZData?) {
                data?.getDataString()?.let { if (it == "show"){
                    binding.hasLotteryImageView.visibility = View.VISIBLE
                }else{
                    binding.hasLotteryImageView.visibility = View.GONE
                } }
            }
            override fun failed(reason: String, message: String?, data: ZZData?) {
            }
        }, false)
    }


}
