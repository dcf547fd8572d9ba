/*
 * Builds the car-control screen: it inflates the layout, wires its panels and buttons to
 * overridable action hooks, and mirrors each CarLiveDataBean snapshot into button states and
 * summary texts. Creation runs in the order inflate, initData, initViews, initListener, so state
 * set in initData is already in place when the listeners are built. updateView stores the snapshot
 * and copies climate, seat and light values into fields. The panel launches pass those fields as
 * extras, and onActivityResult writes the returned values back into them. A successful charge
 * result disables the charge panel and starts a 30-second timer, which then restarts polling and
 * re-enables charging.
 */
package cn.solsarix.car

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import androidx.lifecycle.ViewModelProvider

import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.activity.ZZWebActivity
import cn.elbedor.ui.dialog.OnOperationListener
import cn.elbedor.ui.dialog.ZZOperationPopup
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.baselibrary.base.BaseFragment
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.databinding.CarControlLayoutBinding
import cn.solsarix.car.entity.CarLiveDataBean
import cn.solsarix.car.service.CarPollingScheduler
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.OnControlClickListener
import cn.solsarix.car.view.CarControlLoadingDialog
import cn.solsarix.car.view.DashBordView
import cn.solsarix.shareandpush.UmengEvents

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open base class whose action hooks are all empty here, so a subclass supplies the real
 * behaviour. This class keeps the panel state and the request codes 1515 to 1517 that tie each
 * panel launch to its result branch.
 */
open class BaseControlFragment : BaseFragment() , BaseControlView{

    protected lateinit var viewBinding: CarControlLayoutBinding
    /**
     * Defaults to true. OnControlClickListener receives this value when initListener builds it, so
     * changing the flag later does not reach those buttons, while the lambda listeners read the
     * current value on every click.
     */
    protected var isVirtualControl = true
    /**
     * Holds the last snapshot passed to updateView and stays null until the first call. While it
     * is null, setChargeText returns early and setUpdateText shows the "not yet fetched" text.
     */
    var tempDataBean: CarLiveDataBean? = null

    //空调
    private var conditioningMode = 0
    /**
     * Starts at 26, but updateView overwrites it with the driver temperature, or with 0 when that
     * field is empty.
     */
    private var conditioningTemperature = 26f

    //座椅加热
    private var masterHotLevel = 0
    /**
     * updateView only ever sets the seat levels to 0 or 3, while a seat result can store any int
     * from the returned bundle.
     */
    private var copilotHotLevel = 0

    //充电
    private var chargeOrderTime: String = ""
    private var chargeMode = 0

    //光照
    private var openLightId = 0

    /**
     * Reloaded in initViews from CustomValue and defaults to true when the car config is missing.
     * In real mode it gates the charge panel and the dashboard stop-charge action.
     */
    private var isChargeFunOpen = true


    /**
     * A SupervisorJob keeps one failing child from cancelling the others. onDestroy cancels this
     * job, which also drops any pending ad-replay delay.
     */
    private val viewModelJob = SupervisorJob()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    /**
     * Lazy, so the ViewModel is obtained on first use and is scoped to this fragment.
     */
    protected val viewModel: CarControlViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initData and initViews, because both may touch
        // viewBinding.
        viewBinding = CarControlLayoutBinding.inflate(inflater, container, false)
        initData()
        initViews()
        return viewBinding.root
    }

    open fun initViews() {

        // Read here rather than at construction, so it reflects the config at the moment the view
        // is created.
        isChargeFunOpen = CustomValue.get?.car?.isChargeOpen ?: true

        // Passes the virtual-mode flag to the dashboard's animation.
        viewBinding.dashbord.showAnim(isVirtualControl)
        // Pads the root by the status-bar height so the content starts below the status bar.
        viewBinding.layoutRootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        //更多功能
        viewBinding.btnMore.visibility = if (isVirtualControl) View.INVISIBLE else View.VISIBLE
        viewBinding.btnMore.setOnClickListener {
            showMoreView()
        }
        //返回
        viewBinding.btnBack.visibility = if (isVirtualControl) View.VISIBLE else View.GONE
        viewBinding.btnBack.setOnClickListener {
            exitVirtualControl()
        }
        //车机广告
        initAdVideo()

        initListener()
    }


    /**
     * 更多功能
     */
    private fun showMoreView() {
        // These labels also serve as the keys matched in the when below. Changing one without the
        // other makes that menu entry do nothing.
        val list = arrayListOf(
            "车辆管理",
            "订购新车",
            "模拟操控体验"
        )
        val popups = ZZOperationPopup(requireContext(), list, object : OnOperationListener {
            override fun onOperation(operation: String) {
                when (operation) {
                    "车辆管理" -> {
                        ARouter.getInstance().build("/app/vehicle/manager").navigation()
                    }
                    "订购新车" -> {
                        ARouter.getInstance().build("/app/vehicle/buyCar").navigation()
                    }
                    "模拟操控体验" -> {
                        requireActivity().startActivity(
                            Intent(requireContext(), CarVirtualControlActivity::class.java)
                        )
                    }
                }
            }
        })
        popups.show(viewBinding.btnMore)
    }

    protected open fun initListener() {

        // Starting the exam is a no-op, and stopping it leaves virtual mode through
        // exitVirtualControl.
        viewBinding.dashbord.actionListener = object : DashBordView.ActionListener {
            override fun onStartExamClicked(view: View?) {
            }

            override fun onStopExamClicked(view: View?) {
                exitVirtualControl()
            }

            // In virtual mode this returns without any feedback. In real mode a disabled charge
            // function shows a toast, and otherwise the stop request goes through sendControlCode.
            override fun onStopChargeClicked(view: View?) {
                if (isVirtualControl) {
                    return
                }
                if (!isChargeFunOpen){
                    ZZToast.showInfo("敬请期待")
                    return
                }
                sendControlCode {
                    viewModel.controlCharge(false)
                }
            }
        }
        //充电
        viewBinding.layoutControlCarChargePanel.setOnClickListener {
            // The check is skipped in virtual mode, so the simulated charge screen always opens.
            if (!isVirtualControl && !isChargeFunOpen){
                ZZToast.showInfo("敬请期待")
                return@setOnClickListener
            }
            val intent = Intent(requireActivity(), ChargeControlActivity::class.java)
            intent.putExtra("is_virtual", isVirtualControl)
            // Each request code must match its branch in onActivityResult, or the returned values
            // are ignored.
            startActivityForResult(intent, 1515)
        }
        //空调
        viewBinding.layoutControlConditioningPanel.setOnClickListener {
            val intent = Intent(requireActivity(), AirConditioningControlActivity::class.java)
            // The current climate state goes along as extras, so the activity opens with what
            // updateView or the last result recorded.
            intent.putExtra("condition_mode", conditioningMode)
            intent.putExtra("condition_temperature", conditioningTemperature)
            intent.putExtra("is_virtual", isVirtualControl)
            startActivityForResult(intent, 1516)
        }
        //座椅加热
        viewBinding.layoutControlSeatTemperaturePanel.setOnClickListener {
            val intent = Intent(requireActivity(), SeatTemperatureControlActivity::class.java)
            intent.putExtra("master_seat_hot_level", masterHotLevel)
            intent.putExtra("copilot_seat_hot_level", copilotHotLevel)
            intent.putExtra("is_virtual", isVirtualControl)
            startActivityForResult(intent, 1517)
        }

        //车辆锁车
        viewBinding.btnCarLock.setOnClickListener(object : OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onCarLockClick(view, pwd)
            }
        })
        //寻车
        viewBinding.btnFindCar.setOnClickListener(object : OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onFindCar(view, pwd)
            }
        })
        //开启后备箱
        viewBinding.btnOpenCarTrunk.setOnClickListener(object : OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onOpenCarTrunk(view, pwd)
            }
        })
        //打开车窗
        viewBinding.btnOpenCarWindow.setOnClickListener(object :
            OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onOpenCarWindow(view, pwd)
            }
        })
        //打开天窗
        viewBinding.btnOpenSunProof.setOnClickListener(object :
            OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onOpenSunProof(view, pwd)
            }
        })
        //开启车灯
        viewBinding.btnOpenCarLight.setOnClickListener(object : OnControlClickListener(isVirtualControl) {
            override fun onControlClick(view: View, pwd: String) {
                onOpenLight(view, pwd)
            }
        })
        //车辆定位
        viewBinding.btnCarLocation.setOnClickListener(object : OnShakeClickListener() {
            // Location uses OnShakeClickListener, which gives no pwd, so the hook receives an
            // empty string.
            override fun onControlClick(view: View) {
                onCarLiveLocation(view, "")
            }
        })
        //刷新车辆实时数据
        viewBinding.btnRefresh.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                refreshLiveData(view)
            }
        })
        //查看实时数据
        viewBinding.btnSeeCarLive.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                onOpenCarLiveData(view)
            }
        })
    }

    open fun initData() {}

    /**
     * 退出虚拟操控
     */
    open fun exitVirtualControl() {

    }

    /**
     * 锁车解锁
     */
    open fun onCarLockClick(view: View, pwd: String) {

    }

    /**
     * 车灯
     */
    open fun onOpenLight(view: View, pwd: String) {


    }

    /**
     * 开启天窗
     */
    open fun onOpenSunProof(view: View, pwd: String) {

    }

    /**
     * 开启车窗
     */
    open fun onOpenCarWindow(view: View, pwd: String) {


    }

    /**
     * 开启尾部行李箱
     */
    open fun onOpenCarTrunk(view: View, pwd: String) {

    }

    /**
     * 寻车
     */
    open fun onFindCar(view: View, pwd: String) {

    }

    /**
     * 车辆定位
     */
    open fun onCarLiveLocation(view: View, pwd: String) {

    }

    /**
     * 刷新车辆数据
     */
    open fun refreshLiveData(view: View) {

    }

    /**
     * 查看车辆实时数据
     */
    open fun onOpenCarLiveData(view: View) {

    }

    /**
     * Must run after onCreateView, because it writes to viewBinding. It assigns every derived
     * field first and only then calls updateFunctionView, since those texts read the fields.
     */
    fun updateView(dataBean: CarLiveDataBean) {
        tempDataBean = dataBean
        //锁车
        viewBinding.btnCarLock.isSelected = (dataBean.lockStatus == "1")
        //车窗
        viewBinding.btnOpenCarWindow.isSelected =
            (dataBean.rrWindowStatus == "2"
                    || dataBean.rfWindowStatus == "2"
                    || dataBean.lrWindowStatus == "2"
                    || dataBean.lfWindowStatus == "2")
        //天窗
        viewBinding.btnOpenSunProof.isSelected = (dataBean.roofWindowStatus == "2")
        //后备箱
        viewBinding.btnOpenCarTrunk.isSelected = (dataBean.trunkDoorStatus == "2")

        //空调状态
        conditioningMode = if ("2" == dataBean.airConditionStatus) 1 else 0
        // An empty or null value gives 0. Otherwise toFloat parses the string, so "24.5" becomes
        // 24.5 and is later shown as "24.5℃"; text that is not a number makes toFloat throw out of
        // updateView.
        conditioningTemperature = if (TextUtils.isEmpty(dataBean.acDriverC)) 0f else dataBean.acDriverC?.toFloat() ?: 0f
        //座椅加热
        masterHotLevel = if ("2" == dataBean.masterHeat) 3 else 0
        copilotHotLevel = if ("2" == dataBean.slaveHeat) 3 else 0
        //光照
        openLightId = if ("2" == dataBean.highBeam) 2 else if ("2" == dataBean.lowBeam) 1 else 0
        // Only the low beam drives the selected state, so a snapshot with just the high beam on
        // leaves the light button unselected.
        viewBinding.btnOpenCarLight.isSelected = dataBean.lowBeam == "2"

        updateFunctionView()
        //仪表盘
        viewBinding.dashbord.updateView(dataBean, isVirtualControl)

        // In virtual mode the update time is cleared and refresh is hidden. In real mode the
        // location button follows the service config and stays visible when that config is
        // missing.
        if (isVirtualControl) {
            viewBinding.txtUpdateTime.text = ""
            viewBinding.btnRefresh.visibility = View.GONE
        } else {
            //未配置时默认显示车辆定位
            viewBinding.btnCarLocation.visibility =
                if (CustomValue.get?.service?.carPositioningIsOpen ?: true) View.VISIBLE else View.GONE
            setUpdateText()
        }
    }

    /**
     * Picks one of three texts: "syncing" while the charge countdown runs, the snapshot's receive
     * time, or "not yet fetched". Any exception is printed and leaves the previous text in place.
     */
    private fun setUpdateText() {
        var timeStr = ""
        try {
            timeStr = if (isSyncIng) {
                "车辆状态更新：正在同步车辆状态"
            } else {
                if (tempDataBean != null && !TextUtils.isEmpty(tempDataBean?.receiveTime)) {
                    val time = tempDataBean?.receiveTime ?: ""
                    String.format("车辆状态更新：%s", time)
                } else {
                    "车辆状态更新：暂未获取"
                }
            }
            viewBinding.txtUpdateTime.text = timeStr
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateFunctionView() {
        //空调状态显示
        setAirConditionText()
        //充电状态显示
        setChargeText()
        //座椅加热显示
        setSeatHeatText()
    }

    /**
     * Uses the application instance as the context when the fragment is detached and context is
     * null.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            CarControlLoadingDialog.getInstance().createLoadingDialog(context ?: BaseApplication.INSTANCE,"车辆正在执行操作，请稍等", false)
        } else {
            CarControlLoadingDialog.getInstance().dismiss()
        }
    }

    /**
     * Polling starts only when CarManager returns a non-empty default VIN. The lambda captures the
     * VIN read at this moment, so a later change of default VIN is not picked up until
     * startPolling runs again.
     */
    override fun startPolling(start: Boolean) {
        println("------------startPolling---$start")
        if (start) {
            //开启轮询
            val defaultVin = CarManager.getDefaultVin()
            if (!TextUtils.isEmpty(defaultVin)) {
                println("------------startPolling---not null")
                CarPollingScheduler.getInstance()
                    .startPolling{viewModel.getCarLiveData(defaultVin)}
            }
        } else {
            //清理轮询
            CarPollingScheduler.getInstance().endPolling()
        }
    }

    /**
     * Delegates straight to the BaseControlView default, as does the variant without loading
     * below.
     */
    override fun sendControlCode(method: () -> Unit) {
        super.sendControlCode(method)
    }

    override fun sendControlCodeWithoutLoading(method: () -> Unit) {
        super.sendControlCodeWithoutLoading(method)
    }

    /**
     * Stays null in virtual mode because initAdVideo returns before building it; onDestroy
     * releases it when present.
     */
    private var adPlayer: SimpleExoPlayer?=null

    private fun initAdVideo() {
        // Virtual mode hides the ad views and skips the click handlers and the player entirely.
        if (isVirtualControl){
            hideAd()
            return
        }

        viewBinding.btnSeeDetail.setOnClickListener {
            ZZWebActivity.startActivity(
                requireContext(), "SF5详情",
                "https://app.carmaker.example/h5/sf5.html", "", null, "url"
            )
            UmengEvents.eventObject(requireContext(),"S_002")
        }
        viewBinding.btnBuyNow.setOnClickListener {
            ARouter.getInstance().build("/app/vehicle/buyCar").navigation()
            UmengEvents.eventObject(requireContext(),"S_003")
        }

        // Tapping the buy overlay hides it again, and tapping the video surface below shows it.
        viewBinding.layoutBuy.setOnClickListener(object:OnShakeClickListener(){
            override fun onControlClick(view: View) {
                viewBinding.layoutBuy.visibility =View.GONE
            }
        })

        // Builds an android.resource URI from the package name and the raw resource id of the
        // bundled video.
        val videoROUri =
            Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.car_ad_sf5_huawei)


        adPlayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
            //播放器监听事件
            addListener(object : Player.EventListener {
                //播放器状态监听
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    Log.i(
                        "ExoPlayer",
                        "playWhenReady: $playWhenReady  +$playbackState"
                    )
                    //当播放结束时，循环播放
                    if (playbackState == Player.STATE_ENDED) {
                        //将播放进度回调到0
                        adPlayer?.seekTo(0)
                        adPlayer?.pause()
                        //播放时间间隔
                        uiScope.launch {
                            delay(5000)
                            adPlayer?.play()
                        }
                    }
                }
            })
        }

        //把exoPlayer绑定到控件
        viewBinding.playerAdView.apply {
            player = adPlayer
            // Rounds the player to a 6 dp corner radius. The outline clipping and the transparent
            // shutter are applied only on Lollipop and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        if (view == null) {
                            return
                        }
                        outline?.setRoundRect(
                            0,
                            0,
                            view.width,
                            view.height,
                            UIUtils.dip2px(context,6f).toFloat()
                        )
                    }
                }
                clipToOutline = true
                setShutterBackgroundColor(Color.TRANSPARENT)
            }
        }
        viewBinding.playerAdView.videoSurfaceView?.setOnClickListener(object:OnShakeClickListener(){
            override fun onControlClick(view: View) {
                viewBinding.layoutBuy.visibility =View.VISIBLE
                UmengEvents.eventObject(requireContext(),"S_001")
            }
        })



        // Playback starts right after setup, once the media item is set and prepared.
        adPlayer?.apply {
            setMediaItem(MediaItem.fromUri(videoROUri))
            prepare()
            play()
        }
    }

    private fun hideAd() {
        viewBinding.playerAdView.visibility =View.GONE
        viewBinding.txtAdRight.visibility =View.GONE
        viewBinding.layoutBuy.visibility =View.GONE
    }

    /**
     * Runs for 30 s with 1 s ticks. Each tick sets isSyncIng and refreshes the text, and onFinish
     * clears the flag, restarts polling and re-enables charging. onFinish does not call
     * setUpdateText, so the "syncing" text stays until the next updateView.
     */
    private val countDownTimer = object : CountDownTimer(1000 * 30, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            //更新文字
            isSyncIng =true
            setUpdateText()
        }

        override fun onFinish() {
            isSyncIng =false
            //轮询车实时状态。
            startPolling(true)
            //恢复充电功能
            enableCharge(true)
        }
    }
    private var isSyncIng = false

    /**
     * Releases the player, cancels coroutines and stops the countdown, so no tick or replay
     * touches views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        adPlayer?.release()
        viewModelJob.cancel()
        countDownTimer.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch acts only on RESULT_OK, so a cancelled activity leaves the state unchanged.
        if (requestCode == 1515) {
            if (resultCode == Activity.RESULT_OK) {
                //充电
                //30s后开启轮询
                //暂停充电功能
                enableCharge(false)
                countDownTimer.start()
                // Each result reads its values from the "bundle_data" extra, and a missing bundle
                // leaves the fields as they were.
                val bundle = data?.getBundleExtra("bundle_data")
                if (bundle != null) {
                    chargeMode = bundle.getInt("charge_mode", 0)
                }


            }
        } else if (requestCode == 1516) {
            if (resultCode == Activity.RESULT_OK) {
                //空调
                val bundle = data?.getBundleExtra("bundle_data")
                if (bundle != null) {
                    conditioningMode = bundle.getInt("condition_mode", 0)
                    // If the key is missing, the temperature becomes 0 rather than keeping its
                    // previous value.
                    conditioningTemperature = bundle.getFloat("condition_temperature", 0f)
                    setAirConditionText()
                }
            }
        } else if (requestCode == 1517) {
            if (resultCode == Activity.RESULT_OK) {
                //座椅加热
                val bundle = data?.getBundleExtra("bundle_data")
                if (bundle != null) {
                    masterHotLevel = bundle.getInt("master_seat_hot_level", 0)
                    copilotHotLevel = bundle.getInt("copilot_seat_hot_level", 0)
                    setSeatHeatText()
                }
            }
        }


    }

    private fun setAirConditionText() {
        // The label reads "on" only for mode 1, but the temperature shows for any mode above 0.
        // For example, mode 1 with 26 shows "26.0℃", because a Float prints with a decimal.
        viewBinding.txtConditioningItem.text = if (conditioningMode == 1) "空调已开" else "空调"
        viewBinding.txtConditioningTemperature.text = "${conditioningTemperature}℃"
        viewBinding.txtConditioningTemperature.visibility =
            if (conditioningMode > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun setSeatHeatText() {
        // With both levels above 0 the text becomes the combined driver and passenger message;
        // with only one, that seat's message. With neither it is empty and hidden with INVISIBLE.
        var temp = if (masterHotLevel > 0) "主驾加热中" else ""
        if (copilotHotLevel > 0) {
            temp = if (temp.isNotEmpty()) {
                "主驾、副驾加热中"
            } else {
                "副驾加热中"
            }
        }
        viewBinding.txtHotSeatTips.text = temp
        viewBinding.txtHotSeatTips.visibility =
            if (TextUtils.isEmpty(temp)) View.INVISIBLE else View.VISIBLE
    }

    private fun setChargeText() {
        if (tempDataBean == null) return
        tempDataBean?.let {
            // chargeStatus "3" together with rechargeType "1" gives the immediate-charge text, and
            // rechargeType "2" gives the scheduled text whatever the status. Anything else clears
            // the text.
            viewBinding.txtCarChargeTips.text = if (it.chargeStatus == "3" && it.rechargeType == "1") {
                "立即充电"
            } else if (it.rechargeType == "2") {
                "预约充电"
            } else {
                ""
            }

        }

    }

    private fun enableCharge(enable: Boolean) {
        // Only the panel and its direct children are toggled; deeper descendants keep their own
        // enabled state.
        viewBinding.layoutControlCarChargePanel.isEnabled = enable
        val childCount: Int = viewBinding.layoutControlCarChargePanel.childCount
        for (i in 0 until childCount) {
            val v: View = viewBinding.layoutControlCarChargePanel.getChildAt(i)
            v.isEnabled = enable
        }
    }


}
