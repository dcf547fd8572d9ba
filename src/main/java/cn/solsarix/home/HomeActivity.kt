/*
 * Runs the app's main screen: a ViewPager of six fragments, switched by a bottom tab bar that
 * hides either the message tab or the mall tab depending on a cached shopping switch. onCreate
 * sets up location, data binding, the tabs and pager, an update check, a logout broadcast receiver
 * and an app-status listener, starts the online-reward timer, and checks for a new privacy
 * agreement one second later. The reward timer shares lastOnlineTime and cumulativeTime with the
 * foreground and background callbacks, so only foreground time counts toward the ten-minute reward
 * interval. The companion holds the process-wide foreground flag and the chat helper, which exists
 * only between initView and onDestroy.
 */
package cn.solsarix.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.elbedor.bean.AppUpdateBean
import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.view.MainBottomTabGroupView
import cn.elbedor.ui.view.MainBottomTabItem
import cn.elbedor.ui.view.TabGroupView
import cn.elbedor.ui.view.TabItem
import cn.elbedor.zzkit.BroadcastUtils
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.CarApplication
import cn.solsarix.LogOutReceiver
import cn.solsarix.R
import cn.solsarix.api.CustomValueApi
import cn.solsarix.api.FirstAgreementPrivacyApi
import cn.solsarix.api.OnlineRewardApi
import cn.solsarix.api.QueryAppUpdateApi
import cn.solsarix.arouter.interceptor.AppStartInterceptor
import cn.solsarix.arouter.interceptor.HomeInterceptor
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.base.entity.CustomValueEntity
import cn.solsarix.baselibrary.utils.AppUpdateUtil
import cn.solsarix.databinding.ActivityHomeBinding
import cn.solsarix.entity.AgreementPrivacyEntity
import cn.solsarix.entity.AppVersionEntity
import cn.solsarix.event.ActivityRemindCountEvent
import cn.solsarix.find.FindFragment
import cn.solsarix.mall.entity.OpenServiceEvent
import cn.solsarix.mall.moudle.commodity.MallFragment
import cn.solsarix.message.MessageFragment
import cn.solsarix.other.OnPrivacyListener
import cn.solsarix.sdk.push.PushSdk
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.support.SupportFragment
import cn.solsarix.user.MeFragment
import cn.solsarix.util.PrivacyUtil
import cn.solsarix.util.PushHandler
import cn.solsarix.vehicle.VehicleFragment

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.m7.imkfsdk.KfStartHelper
import com.moor.imkf.requesturl.RequestUrl

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主页
 */
class HomeActivity : ZZMainActivity(),Utils.OnAppStatusChangedListener {

    companion object {

        /**
         * Shared by all instances; onCreate sets it true, and onForeground/onBackground act only
         * when it changes, so repeated notifications never add the same interval twice.
         */
        private var isForeground: Boolean = true // app是否在前台

        fun isForeground(): Boolean {
            return isForeground
        }

        fun setForeground(isForeground: Boolean) {
            this.isForeground = isForeground
        }

        /**
         * Created in initView and set to null in onDestroy; it lives in the companion so
         * startToKf, reached from the OpenServiceEvent subscriber, can use it without an instance.
         */
        private var kfStartHelper: KfStartHelper? = null
        fun startToKf(){
            UserManager.getUser()?.let {
                // An empty imageKey gives an empty avatar string instead of a URL; the nickname
                // falls back to a default label, and with no logged-in user nothing is started.
                val avatar = if (ZZValidator.isEmpty(it.imageKey)) "" else ImageUrlUtil.getAvatarUrl(it.imageKey)
                kfStartHelper?.initSdkChat(it.nickname?:"诺瓦用户", avatar, it.userId.toString())
            }
        }

        fun launch() {
            ARouter.getInstance().build("/app/main").navigation()
        }

        /**
         * 在线超过多少毫秒可领取奖励
         */
        const val ONLINE_REWARD_TIME = 1000 * 60 * 10L

    }

    /**
     * Tab顺序
     */
    enum class Tab(val value: Int) {
        /**
         * value is at once the index into tabTitles and tabImageRes, the tab id and the ViewPager
         * position, so this order must match the order of fragments added in
         * initFragmentViewPager.
         */
        FIND(0), MESSAGE(1), MALL(2), CAR(3), SERVICE(4), ME(5)
    }

    /**
     * Assigned in onCreate before initView; any EventBus delivery that reads it earlier would
     * throw.
     */
    lateinit var binding: ActivityHomeBinding

    //退出登录广播接收器
    var logoutReceiver: LogOutReceiver? =null

    private val tabImageRes = intArrayOf(
        R.drawable.anim_home_find,
        R.drawable.anim_home_message,
        R.drawable.anim_home_mall,
        R.drawable.anim_home_car,
        R.drawable.anim_home_service,
        R.drawable.anim_home_user
    )
    private val tabTitles = arrayOf("发现","消息","商城", "NOVA","服务","我的")
    /**
     * Filled once with all six pages whatever the mall switch says, so each Tab.value is a valid
     * position here.
     */
    private val fragments = mutableListOf<Fragment>()


    /**
     * Start of the current foreground interval; reset when the app returns to the foreground and
     * after each reward.
     */
    var lastOnlineTime: Long = System.currentTimeMillis()
    /**
     * Foreground milliseconds banked before the last move to the background; cleared after each
     * reward.
     */
    var cumulativeTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PushHandler.init()
        //设置statusBar
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        // Registration is undone in onDestroy; without it the subscribers would keep the activity
        // alive.
        EventBus.getDefault().register(this)
        // The location manager is created only when the application has none; onDestroy clears it,
        // so a recreated home screen builds a fresh one.
        if (CarApplication.INSTANCE?.locationManager == null) {
            CarApplication.INSTANCE?.locationManager = LocationManager()
            CarApplication.INSTANCE?.locationManager?.initLocationClient(this.applicationContext)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        initView()
        checkAppUpdate()
        isForeground = true
        // Listens for the "<package>.user.logout" action; the receiver is kept in a field so
        // onDestroy can unregister it.
        logoutReceiver = LogOutReceiver().apply {
            val intentFilter = IntentFilter()
            intentFilter.addAction("$packageName.user.logout")
            BroadcastUtils.registerReceiver(this@HomeActivity, this, intentFilter)
        }
        needFastClick = false
        AppUtils.registerAppStatusChangedListener(this)
        onlineReward()
        // Posted to the root view one second after setup, so the privacy request runs after the
        // first layout pass has been queued.
        binding.root.postDelayed({ checkNewPrivacy() }, 1000)
        //启动推送
        PushSdk.appStart()
        HomeInterceptor.homeStart()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume; getCustomValue throttles itself, so most calls return at once.
        getCustomValue()
        BarUtils.setStatusBarLightMode(this,true)
    }

    /**
     * 检查服务协议与隐私政策
     */
    private fun checkNewPrivacy() {
        // Failures are ignored, so no dialog appears when the request fails.
        netController.getNoAgencyData(FirstAgreementPrivacyApi(), null,
            object : IApiResult {
                override fun succeed(message: String?, data: ZZData?) {
                    val entity = data?.getDataObject(AgreementPrivacyEntity::class.java)
                    // Falls back to id 3 when the entity has no id. Without an entity no dialog
                    // is shown, since there is nothing to display.
                    val id = entity?.id ?: 3
                    // A dialog appears only when the server returned an entity whose id is not yet
                    // permitted; refusing finishes the home screen, and agreeing needs no action
                    // here.
                    if (entity != null && !PrivacyUtil.isOnlinePrivacyPermitted(id)) {
                        ZZToast.showInfo("本应用协议有更新，请重新查看")
                        PrivacyUtil.showPrivacyDialog(this@HomeActivity, entity, object : OnPrivacyListener {
                            override fun onRefuse() {
                                finish()
                            }
                            override fun onAgree() {
                            }
                        })
                    }
                }

                override fun failed(reason: String, message: String?, data: ZZData?) {
                }
            }, false
        )
    }

    private var lastGetCustomValue = 0L
    /**
     * 获取服务开关
     */
    private fun getCustomValue() {
        // Skips the request if less than 180,000 ms have passed since the last one began. Example:
        // a resume at t=0 requests, a tab tap at t=100 s returns here, and a tap at t=200 s
        // requests again. The timestamp is set before the call, so a failed request still blocks
        // retries for three minutes.
        if (System.currentTimeMillis() - lastGetCustomValue < 3 * 60 * 1000) {
            return
        }
        lastGetCustomValue = System.currentTimeMillis()
        val params: MutableMap<String, String> = LinkedHashMap()
        params["name"] = "appConfigure1"
        netController.getData(CustomValueApi(), params,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    data?.let {
                        val dataString = data.getDataString()
                        dataString?.let {
                            try {
                                // All newlines and spaces are stripped from the raw string before
                                // Gson parses it; the parsed entity is re-serialised and cached
                                // under "seres_custom_value", and a parse error is printed and
                                // leaves the earlier cache untouched.
                                val entity = Gson().fromJson<CustomValueEntity>(it.replace("\n", "").replace(" ", ""),
                                    CustomValueEntity::class.java)
                                entity?.let {
                                    SPUtils.getInstance().put("seres_custom_value", Gson().toJson(it))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }, null, false
        )
    }

    private fun initView() {
        initTabs()
        initFragmentViewPager()
        // Created after the tabs and pager exist; the static startToKf works only from here until
        // onDestroy clears it.
        kfStartHelper = KfStartHelper(this)
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST)
        kfStartHelper!!.setUSE_ForegroundService(false)
    }

    /**
     * 初始化Tabs
     */
    private fun initTabs() {
        val list: MutableList<TabItem> = ArrayList()
        // Read once, so the tab set is fixed for this activity. Open: FIND, MALL, CAR, SERVICE,
        // ME. Closed: FIND, MESSAGE, CAR, SERVICE, ME. Five tabs in either case.
        val isMallOpen = isMallOpen()
        for (i in Tab.values()) {
            if (isMallOpen && i.value == Tab.MESSAGE.value) {
                continue
            }
            if (!isMallOpen && i.value == Tab.MALL.value) {
                continue
            }
            val tabItem = TabItem()
            // The id is the Tab value, not the visible slot. With the mall open, MALL is the
            // second visible tab but still selects pager page 2.
            tabItem.id = i.value
            tabItem.text = tabTitles[i.value]
            tabItem.drawable = tabImageRes[i.value]
            tabItem.setNormalTextColor(Color.parseColor("#8F9CAA"))
            tabItem.setSelectedTextColor(Color.parseColor("#465BD8"))
            list.add(tabItem)
        }
        binding.homeTabLayout.initView(list, object : TabGroupView.OnTabSelectedListener {
            override fun onSelected(view: View, item: TabItem) {
                // Jumps without animation, and only when the page differs, so reselecting the same
                // tab leaves the pager alone.
                if (binding.homeViewPager.currentItem != item.id) {
                    binding.homeViewPager.setCurrentItem(item.id, false)
                }
                // Every tab tap also tries to refresh the service switches, within the
                // three-minute throttle.
                getCustomValue()
                // MALL has no branch here, so selecting it records no stat event.
                when (item.id) {
                    Tab.FIND.value -> {
                        UmengEventUtil.eventObject(StatEvent.点击发现)
                    }
                    Tab.MESSAGE.value -> {
                        UmengEventUtil.eventObject(StatEvent.点击消息)
                    }
                    Tab.CAR.value -> {
                        UmengEventUtil.eventObject(StatEvent.点击车辆)
                    }
                    Tab.SERVICE.value -> {
                        UmengEventUtil.eventObject(StatEvent.点击服务)
                    }
                    Tab.ME.value -> {
                        UmengEventUtil.eventObject(StatEvent.点击我的)
                    }
                }
            }
        })
        binding.homeTabLayout.setOnTabDoubleClickListener(object :
            MainBottomTabGroupView.OnTabDoubleClickListener {
            override fun onDoubleClick(item: TabItem, view: View) {
                val index = binding.homeViewPager.currentItem
                // The bounds check matters after onDestroy empties fragments, and it guards any
                // position outside the list.
                if (index >= 0 && index < fragments.size) {
                    val fragment = fragments[index]
                    // Only the discover page reacts to a double tap, by scrolling back to its top.
                    if (fragment is FindFragment) {
                        fragment.goToTop()
                    }
                }
            }
        })
        binding.homeViewPager.setLocked(true)
        // Page 0, FIND, starts selected; onPageSelected and onNewIntent also pass pager positions
        // to setSelected.
        binding.homeTabLayout.setSelected(0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // Only the "mall" value is handled; any other value, or a missing extra, leaves the
            // current page unchanged.
            val position = intent.getStringExtra("position")

            if (it.hasExtra("position")) {
                when (position) {
                    "mall" -> {
                        // The selection uses the fragment's index in the pager list, which is 2
                        // for MallFragment.
                        val mallFragment = fragments.firstOrNull { it is MallFragment }
                        mallFragment?.let {
                            binding.homeTabLayout.setSelected(fragments.indexOf(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化Fragment ViewPager切换
     */
    private fun initFragmentViewPager() {
        fragments.add(FindFragment()) //发现
        fragments.add(MessageFragment()) //消息
        fragments.add(MallFragment()) //商城
        fragments.add(VehicleFragment()) //车辆
        fragments.add(SupportFragment()) //服务

        fragments.add(MeFragment()) //我的

        val adapter: FragmentPagerAdapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
        binding.homeViewPager.adapter = adapter
        // A limit equal to the page count keeps every page's fragment alive once it is created, so
        // switching tabs does not destroy their views.
        binding.homeViewPager.offscreenPageLimit = fragments.size
        binding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the page changes from code.
                binding.homeTabLayout.setSelected(position)
                // Fast-click handling is turned off on the discover page (index 0), matching the
                // needFastClick = false set in onCreate.
                needFastClick = position != 0
            }
            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * 查看商城是否打开
     */
    private fun isMallOpen(): Boolean {
        return try {
            // A missing config, missing service section or missing flag counts as open, and so
            // does any exception.
            CustomValue.get?.service?.shoppingIsOpen ?: true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private var firstTime:Long = 0L
    override fun onBackPressed() {
        val secondTime = System.currentTimeMillis()
        // The first press shows a toast and records the time; a second press within 2,000 ms
        // exits. Example: press at 10.0 s shows the toast, 11.5 s exits, 13.0 s would show the
        // toast again.
        if (secondTime - firstTime > 2 * 1000) {
            //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            firstTime = secondTime//更新firstTime
        } else {
            //两次按键小于2秒时，退出应用
            finish()
            // Ends the whole process after finishing, so onDestroy may not run completely before
            // the exit.
            System.exit(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Nulling the companion helper turns later startToKf calls into no-ops instead of using a
        // dead activity's context.
        kfStartHelper = null
        // The emptied list makes the double-tap bounds check fail for the rest of this instance.
        fragments.clear()
        logoutReceiver?.let { BroadcastUtils.unregisterReceiver(this, it) }
        AppUtils.unregisterAppStatusChangedListener(this);
        // Clearing the application's location manager lets the next onCreate build a new one.
        CarApplication.INSTANCE?.locationManager = null
        BaseApplication.INSTANCE.aMapLocationManager?.stopLocation()
        BaseApplication.INSTANCE.aMapLocationManager = null
        HomeInterceptor.homeExit()
        AppStartInterceptor.appExit()
    }

    /**
     * 查看版本更新
     */
    private fun checkAppUpdate() {
        val appVersionCode = AppUtils.getAppVersionCode()
        val params: MutableMap<String, String> = LinkedHashMap()
        // The request carries a platform code and the installed version code as "sn".
        params["platform"] = "2"
        params["sn"] = appVersionCode.toString()
        netController.getData(QueryAppUpdateApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                data?.let {
                    val entity = it.getDataObject(AppVersionEntity::class.java)
                    entity?.let {
                        // A missing server sn counts as 0, so no dialog. Example: installed 120
                        // and server 125 passes this check; server 120 does not.
                        if ((it.sn ?: 0L)  > appVersionCode) {
                            val vo = AppUpdateBean().apply {
                                isForceUpdate = if (it.forceUpdate == true) 1 else 0
                                isLatestVersion = 0
                                tips = it.name
                                url = it.downloadUrl
                                note = it.note
                                sn = it.sn
                            }

                            val spUtils = SPUtils.getInstance("check_update_version_v2", Context.MODE_PRIVATE)
                            // If the value stored under "check_update_version_v2" equals the
                            // server's sn, the dialog is skipped unless that version is a forced
                            // update.
                            val isUpdateCancel = spUtils.getLong("check_update_version_v2", 0L) == (it.sn ?: 0L)
                            if (it.forceUpdate == true || !isUpdateCancel) {
                                AppUpdateUtil.showAppUpdateDialog(this@HomeActivity, vo, null)
                            }
                        }
                    }
                }
            }
        }, null, false
        )
    }

    /**
     * Fires once a full reward interval of foreground time has passed; it reports the reward only
     * when the user is logged in, then resets both counters and schedules the next round.
     */
    private val onlineRunnable = object : Runnable {
        override fun run() {
            if (ZZUserHelper.isLogin()) {
                netController.getNoAgencyData(OnlineRewardApi(), null, null, false)
            }
            cumulativeTime = 0
            lastOnlineTime = System.currentTimeMillis()
            onlineReward()
        }
    }

    /**
     * 计时10分钟可领取
     */
    private fun onlineReward() {
        // Removing first keeps at most one pending runnable. The delay is 600,000 ms minus the
        // banked time, but never below 1,000 ms. Example: 7 minutes in the foreground, then
        // background, banks 420,000, so the return schedules 180,000 ms; a bank of 599,500 gives
        // 1,000 ms.
        this.handler.removeCallbacks(onlineRunnable)
        this.handler.postDelayed(onlineRunnable, maxOf(ONLINE_REWARD_TIME - cumulativeTime, 1000))
    }

    override fun onForeground(activity: Activity?) {
        if(!isForeground){
            // A new interval starts now, so time spent in the background is never counted.
            lastOnlineTime = System.currentTimeMillis()
            isForeground = true
            onlineReward()
        }
    }

    override fun onBackground(activity: Activity?) {
        if (isForeground) {
            isForeground = false
            // The pending reward is cancelled and the elapsed foreground time banked; onForeground
            // reschedules using what remains.
            this.handler.removeCallbacks(onlineRunnable)
            cumulativeTime = cumulativeTime + System.currentTimeMillis() - lastOnlineTime
        }
    }

    /**
     * 监听主页消息红点提示
     */
    @Subscribe
    fun onActivityRemindCountChanged(event: ActivityRemindCountEvent){
        (binding.homeTabLayout.getView(Tab.ME.value) as MainBottomTabItem).setRedVisibility(if(event.count>0) View.VISIBLE else View.GONE)
    }

    /**
     * With the default EventBus thread mode this runs on the posting thread; it opens the chat
     * only while the helper exists.
     */
    @Subscribe
    fun onOpenService(event: OpenServiceEvent){
        startToKf()
    }

}
