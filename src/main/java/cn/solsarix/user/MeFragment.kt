/*
 * Builds the profile tab: a header with avatar, nickname, gender icon, signature and counters,
 * plus bound-car, unread-message and activity-remind counts, and an entry point for each feature
 * screen. Setup registers this fragment with EventBus, wires every entry to onClick and paints the
 * header from the locally saved user. Each refresh requests user info, which also clears and
 * reloads the bound-car data, and requests the unread message totals. Both setup and every
 * ActivitySignInEvent reload the activity-remind count, which is shown and posted again as
 * ActivityRemindCountEvent. Every tap checks login first, so a logged-out user only reaches the
 * login flow.
 */
package cn.solsarix.user

import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.R
import cn.solsarix.api.ActivityRemindApi
import cn.solsarix.api.CheckInApi
import cn.solsarix.api.MessageListApi
import cn.solsarix.api.UserInfoApi
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.data.CarControlViewModel
import cn.solsarix.car.entity.BindVehicleRespEntity
import cn.solsarix.car.utils.CarManager
import cn.solsarix.databinding.FragmentMeBinding
import cn.solsarix.entity.UserInfoEntity
import cn.solsarix.event.ActivityRemindCountEvent
import cn.solsarix.event.ActivitySignInEvent
import cn.solsarix.find.ActivityWebActivity
import cn.solsarix.home.HomeActivity
import cn.solsarix.mall.moudle.address.AddressListActivity
import cn.solsarix.message.MessageSingleEntity
import cn.solsarix.mine.AboutActivity
import cn.solsarix.mine.MyAgreementActivity
import cn.solsarix.mine.MyCollectionActivity
import cn.solsarix.mine.MyFansActivity
import cn.solsarix.mine.MyFollowActivity
import cn.solsarix.mine.MyPointsActivity
import cn.solsarix.mine.SettingActivity
import cn.solsarix.mine.module.wallet.WalletActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.util.UserBadgeUtil
import cn.solsarix.util.showVerifiedOrHide
import cn.solsarix.vehicle.manager.VehicleManagerListActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MeFragment : ZZMainFragment<FragmentMeBinding>(), View.OnClickListener {
    /**
     * Scoped to this fragment through ViewModelProvider. Its bindCarListLiveData is observed in
     * initView and filled by getBindCarList, which getUserInfo calls.
     */
    private val carViewModel: CarControlViewModel by lazy {
        ViewModelProvider(this).get(CarControlViewModel::class.java)
    }
    /**
     * Both request objects are kept as fields and reused on every refresh instead of being built
     * per call.
     */
    private val infoApi = UserInfoApi()
    private val messageListApi = MessageListApi()
    /**
     * The layout is set before initView touches binding. Registering with EventBus lets
     * onActivitySignInChanged receive events. updateView(null) shows the cached user before any
     * network answer arrives.
     */
    override fun onCreateThenInit() {
        setContentView(R.layout.fragment_me)
        EventBus.getDefault().register(this)
        initView()
        updateView(null)
        getActivityRemindMessageCount()
    }

    private fun initView() {
        // A Success result shows the number of records, and null data or null records count as 0.
        // Any other result shows "0". For example, a Success with 3 records shows "3".
        carViewModel.bindCarListLiveData.observe(this) {
            if (it is BaseResult.Success) {
                val carTotal = it.data?.records?.size ?: 0
                binding.bindCarTextView.text = carTotal.toString()
            } else {
                binding.bindCarTextView.text = "0"
            }
        }
        binding.settingImageView.setOnClickListener(this)
        binding.signInTextView.setOnClickListener(this)
        binding.focusLayout.setOnClickListener(this)
        binding.fansLayout.setOnClickListener(this)
        binding.publishLayout.setOnClickListener(this)
        binding.storeLayout.setOnClickListener(this)
        binding.myScoreLayout.setOnClickListener(this)
        binding.growUpLayout.setOnClickListener(this)
        binding.bindCarLayout.setOnClickListener(this)
        binding.myOrderLayout.setOnClickListener(this)
        binding.myActivityLayout.setOnClickListener(this)
        binding.myServiceLayout.setOnClickListener(this)
        binding.avatarImageView.setOnClickListener(this)
        binding.myScoreLayout.setOnClickListener(this)
        binding.aboutOurLayout.setOnClickListener(this)
        binding.myAgreementLayout.setOnClickListener(this)
        binding.myAddressLayout.setOnClickListener(this)
        binding.walletRebateLayout.setOnClickListener(this)
        binding.imLayoutView.setOnClickListener(this)
        // The message entry is visible only when isMallOpen returns true, which it also does when
        // no setting is present.
        binding.imLayoutView.isVisible = isMallOpen()
        binding.switchEnv.isVisible = false
    }

    /**
     * Unregistering here pairs with the register call in onCreateThenInit.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event's contents are not read. Any sign-in change simply triggers a fresh
     * activity-remind count request.
     */
    @Subscribe
    fun onActivitySignInChanged(event: ActivitySignInEvent) {
        getActivityRemindMessageCount()
    }

    /**
     * Both network loads run on every refresh. The message count is requested even when the user
     * is logged out.
     */
    override fun onFragmentRefresh() {
        getUserInfo()
        getMessageUnReadCounts()
    }

    /**
     * Any tap while logged out records a stat event and opens login, and no entry's own action
     * runs. Otherwise the when yields an Intent to start, or null for branches that act directly
     * (sign-in, customer service) and for unknown views.
     */
    override fun onClick(v: View?) {
        if (!ZZUserHelper.isLogin()) {
            UmengEventUtil.eventObject(StatEvent.启动数, "我的")
            OneKeyUtil.startToLogin(requireContext())
            return
        }
        val intent = when (v?.id) {
            // 设置
            R.id.setting_imageView -> {
                UmengEventUtil.eventObject(StatEvent.点击设置)
                Intent(v.context, SettingActivity::class.java)
            }
            // 签到
            R.id.sign_in_textView -> {
                UmengEventUtil.eventObject(StatEvent.点击签到)
                signInToday()
                null
            }
            // 我的发布
            R.id.publish_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击发布)
                Intent(v.context, PublishListActivity::class.java)
            }
            // 去编辑用户
            R.id.avatar_imageView -> {
                UmengEventUtil.eventObject(StatEvent.点击头像)
                // Opens the user screen for the saved user id, falling back to 0 when none is
                // stored.
                UserInfoActivity.getOpenIntent(v.context, UserManager.getUserId() ?: 0)
            }
            // 我的积分
            R.id.my_score_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击我的积分)
                Intent(v.context, MyPointsActivity::class.java)
            }
            // 我的关注
            R.id.focus_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击关注)
                Intent(v.context, MyFollowActivity::class.java)
            }
            // 我的粉丝
            R.id.fans_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击粉丝)
                Intent(v.context, MyFansActivity::class.java)
            }
            // 我的收藏
            R.id.store_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击收藏)
                Intent(v.context, MyCollectionActivity::class.java)
            }
            // 关于我们
            R.id.about_our_layout -> {
                Intent(v.context, AboutActivity::class.java)
            }
            // 我的订单
            R.id.my_order_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击我的订单)
                Intent(v.context, OrderListActivity::class.java)
            }
            // 我的客服
            R.id.my_service_layout -> {
                if (!ZZUserHelper.isLogin()) {
                    OneKeyUtil.startToLogin(requireContext())
                    // This return leaves onClick entirely, so the startActivity step below is
                    // skipped.
                    return
                }
                UmengEventUtil.eventObject(StatEvent.点击我的客服)
                HomeActivity.startToKf()
                null
            }
            // 我的活动
            R.id.my_activity_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击我的活动)
                Intent(v.context, UserActivityListActivity::class.java)
            }
            // 绑定车辆
            R.id.bind_car_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击车辆管理)
                Intent(v.context, VehicleManagerListActivity::class.java)
            }
            // 返利钱包
            R.id.wallet_rebate_layout -> {
                UmengEventUtil.eventObject(StatEvent.点击返利钱包)
                if (!ZZUserHelper.isLogin()) {
                    OneKeyUtil.startToLogin(requireContext())
                    return
                }
                Intent(v.context, WalletActivity::class.java)
            }
            // 我的地址
            R.id.my_address_layout -> {
                if (!ZZUserHelper.isLogin()) {
                    OneKeyUtil.startToLogin(requireContext())
                    return
                }
                Intent(v.context, AddressListActivity::class.java)
            }
            // 我的协议
            R.id.my_agreement_layout -> {
                Intent(v.context, MyAgreementActivity::class.java)
            }
            // 消息列表入口
            R.id.im_layout_view -> {
                Intent(v.context, UserMessageActivity::class.java)
            }
            else -> {
                null
            }
        }
        // Only a non-null intent is started. Action branches and unmatched ids end here without
        // navigation.
        intent?.let {
            startActivity(it)
        }
    }

    /**
     * 获取个人详细信息
     */
    private fun getUserInfo() {
        // A logged-out user gets an empty entity, so updateView takes its logged-out branch. No
        // user or car requests are sent.
        if (!ZZUserHelper.isLogin()) {
            updateView(UserInfoEntity())
            return
        }
        // The cached car data is cleared and the list is requested again. The LiveData observer in
        // initView writes the count when the result arrives.
        CarManager.clearCarData()
        carViewModel.getBindCarList()
        netController.getData(
            infoApi,
            null,
            { _, data ->
                val dataObject = data?.getDataObject(UserInfoEntity::class.java)
                // Only imageKey and nickname of the saved user are replaced and saved, so a later
                // updateView(null) shows the fresh avatar and name.
                UserManager.getUser().apply {
                    this?.imageKey = dataObject?.imageKey
                    this?.nickname = dataObject?.nickname
                    UserManager.saveUser(this)
                }
                updateView(dataObject)
            },
            null,
            false
        )
    }

    /**
     * With null, only the avatar and nickname from the saved user are drawn, and every other view
     * is left as it was. With an entity, the whole header is filled, with login state choosing
     * between the user's data and the placeholders.
     */
    private fun updateView(userEntity: UserInfoEntity?) {
        if (userEntity == null) {
            val user = UserManager.getUser()
            ZZWebImage.display(
                binding.avatarImageView,
                ImageUrlUtil.getImageUrl(user?.imageKey),
                R.mipmap.icon_head_default_avatar
            )
            binding.nicknameTextView.text = user?.nickname ?: "示例用户"
            return
        }
        // 用户性别
        val icon = if (userEntity.gender == 2)
            R.mipmap.icon_user_gender_female
        else
            R.mipmap.icon_user_gender_male
        // 用户是否登录
        if (ZZUserHelper.isLogin()) {
            ZZWebImage.display(
                binding.avatarImageView,
                ImageUrlUtil.getImageUrl(userEntity.imageKey),
                R.mipmap.icon_head_default_avatar
            )
            binding.nicknameTextView.text = userEntity.nickname ?: "示例用户"
            binding.nicknameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, icon, 0
            )
            binding.vipUserLogo.showVerifiedOrHide(
                binding.avatarImageView,
                userEntity.userVerifyType,
                userEntity.userCarOwnerType
            )
        } else {
            ZZWebImage.display(
                binding.avatarImageView,
                R.mipmap.icon_head_default_avatar
            )
            binding.nicknameTextView.text = "请先登录"
            binding.nicknameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            // The logged-out state clears the remind text and broadcasts a count of 0, so
            // listeners of ActivityRemindCountEvent reset too.
            binding.activityRemindCount.text = ""
            binding.vipUserLogo.isVisible = false
            binding.avatarImageView.setBackgroundResource(0)
            EventBus.getDefault().post(ActivityRemindCountEvent(0))
        }
        // An empty signature shows the prompt text instead.
        binding.signatureTextView.text = if (ZZValidator.isEmpty(userEntity.signature)) {
            "添加一句个性简介，让别人更懂你~"
        } else {
            userEntity.signature
        }
        // 关注人数
        binding.focusNumberTextView.text = (userEntity.subscriptions ?: 0).toString()
        // 粉丝人数
        binding.fansNumberTextView.text = (userEntity.fans ?: 0).toString()
        // 发布数量
        binding.publishNumberTextView.text = (userEntity.posts ?: 0).toString()
        // 收藏数量
        binding.storeNumberTextView.text = (userEntity.favs ?: 0).toString()
        // 我的积分
        binding.scoreTextView.text = (userEntity.points ?: 0).toString()
        // 我的经验成长
        binding.growUpTextView.text = (userEntity.exp ?: 0).toString()
        // 我的绑定车辆
        val bindCarList = CarManager.getBindCarList()
        // This reads CarManager's cache at the moment of drawing. The bindCarListLiveData observer
        // may overwrite this count when its result arrives.
        binding.bindCarTextView.text = (bindCarList?.size ?: 0).toString()
        // 待支付订单数
        if ((userEntity.pendingOrders ?: 0) > 0) {
            binding.orderNumberTextView.isVisible = true
            binding.orderNumberTextView.text = userEntity.pendingOrders.toString()
        } else {
            binding.orderNumberTextView.isVisible = false
        }
        // 是否签到了
        binding.signInTextView.isSelected = userEntity.todayCheckedIn == true
        binding.signInTextView.text = if (userEntity.todayCheckedIn == true) {
            "今日已签到"
        } else {
            "立即签到"
        }
        // 徽章
        UserBadgeUtil.showBadges(binding.meBadgeLayout, userEntity.userBadges)
    }

    /**
     * 今日签到，已签到则直接打开签到页面
     */
    private fun signInToday() {
        // A selected button means today's check-in is done. The token is formatted into
        // USER_SIGN_IN and the sign-in page opens without a new request.
        if (binding.signInTextView.isSelected) {
            val url = H5UrlUtil.USER_SIGN_IN.format(UserManager.getUser()?.token)
            ActivityWebActivity.openActivity(requireContext(), url)
            return
        }
        // When data is non-null, the button is marked as done, the sign-in page opens, and the
        // user info is reloaded to update points and counters. With null data, nothing changes.
        netController.getData(
            CheckInApi(),
            null,
            { message, data ->
                if (data != null) {
                    data.getInt("value")
                    binding.signInTextView.isSelected = true
                    binding.signInTextView.text = "今日已签到"
                    val url = H5UrlUtil.USER_SIGN_IN.format(UserManager.getUser()?.token)
                    ActivityWebActivity.openActivity(requireContext(), url)
                    // 刷新用户信息
                    getUserInfo()
                }
            }
        )
    }

    /**
     * 获取消息未读数量
     */
    private fun getMessageUnReadCounts() {
        netController.getListData(
            messageListApi,
            mutableMapOf(),
            { _, data ->
                data?.let {
                    val entity = it.getDataObject(MessageSingleEntity::class.java)
                    entity?.let {
                        // The three unread counts are summed, with null taken as 0. For example, 5
                        // + 0 + 120 = 125 is shown as "99". A total of 0 hides the badge.
                        val unreadTotal = (it.unreadSurveyMessages ?: 0) +
                                (it.unreadInteractionMessages ?: 0) +
                                (it.unreadSystemMessages ?: 0)
                        binding.unreadTextView.isVisible = unreadTotal > 0
                        binding.unreadTextView.text = if (unreadTotal > 99) {
                            "99"
                        } else {
                            unreadTotal.toString()
                        }
                    }
                }
            },
            false
        )
    }

    /**
     * A missing config value or any exception gives true, so the message entry stays visible by
     * default.
     */
    private fun isMallOpen(): Boolean {
        return try {
            CustomValue.get?.service?.shoppingIsOpen ?: true
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private fun getActivityRemindMessageCount() {
        netController.getData(
            ActivityRemindApi(),
            null,
            { message, data ->
                val count = data?.optInt("value", 0) ?: 0
                // A count of 0 shows blank text, and for example 3 shows "3". The same count is
                // then posted so other screens can show it too.
                binding.activityRemindCount.text = if (count == 0) "" else count.toString()
                EventBus.getDefault().post(ActivityRemindCountEvent(count))
            },
            null,
            false
        )
    }


}
