/*
 * Hosts the discovery screen: a four-page view pager with a sliding tab strip, a top banner, a
 * refresh layout and an optional floating lottery entry. initView builds the pages once, in
 * FIND_CATEGORY order, and wires up the tabs, buttons and refresh callbacks. onLazyLoad then
 * requests banner data, and its success handler fills the banner, passes quick entries to the
 * first page and sets lotteryEntry, which attaches or removes the floating view. Refresh and
 * load-more go to the page under the current tab, and the indicators stop in onNetFinish, reached
 * directly or through a NetFinishEvent on the default EventBus.
 */
package cn.solsarix.find

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.ui.view.BannerLayout
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FindBannerApi
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.databinding.FragmentFindBinding
import cn.solsarix.entity.BannerEntity
import cn.solsarix.entity.BannerQuickEntity
import cn.solsarix.entity.FindGalleryEntity
import cn.solsarix.entity.LotteryEntryEntity
import cn.solsarix.find.activity.ActivityFragment
import cn.solsarix.find.post.ActivityPublishActivity
import cn.solsarix.find.video.VideoFragment
import cn.solsarix.home.OnScrollerTopAndRefreshListener
import cn.solsarix.search.SearchActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.BannerClickUtil
import cn.solsarix.util.OneKeyUtil
import com.blankj.utilcode.util.SizeUtils
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 发现主页面,推荐，此刻，活动，视频
 */
class FindFragment : ZZMainFragment<FragmentFindBinding>(),
    OnTabSelectListener, OnRefreshLoadMoreListener {
    /**
     * 页面集合
     */
    val fragmentList: MutableList<Fragment> = ArrayList()

    /**
     * 页面分类
     */
    companion object {
        // Tab titles, whose indices must match fragmentList: onTabSelect treats index 3 as the
        // video page, and getBannerList casts index 0 to RecommendFragment.
        val FIND_CATEGORY = arrayOf("推荐", "此刻", "活动", "视频")
    }

    override fun onCreateThenInit() {
        // Registers before the view is built so the @Subscribe onNetFinish receives events; the
        // matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)
        setContentView(R.layout.fragment_find)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // getBannerList returns early if the net controller is not initialized yet.
        getBannerList()
    }

    private fun initView() {
        // 添加页面
        if (fragmentList.isEmpty()) {
            // The empty check stops a repeated initView from adding the four pages again. This
            // order must match FIND_CATEGORY.
            fragmentList.add(RecommendFragment())
            fragmentList.add(NowFragment())
            fragmentList.add(ActivityFragment())
            fragmentList.add(VideoFragment())
        }

        val adapter = FindAdapter(childFragmentManager)
        // The pager then sets offscreenPageLimit to the page count (four here), so it keeps every
        // page instead of recreating off-screen ones.
        binding.findViewPage.adapter = adapter
        // 是否缓存
        binding.findViewPage.offscreenPageLimit = fragmentList.size
        // 下划线颜色渐变
        binding.findTabLayout.setIndicatorColors(
            intArrayOf(Color.parseColor("#67B3FF"), Color.parseColor("#3329C2"))
        )
        // Titles come from FIND_CATEGORY, one for each page in fragmentList.
        binding.findTabLayout.setViewPager(binding.findViewPage, FIND_CATEGORY)

        // Tab 0 starts selected, so its title gets the 20sp selected size here. onTabSelect only
        // changes sizes later, so the fake bold stays on this first title only.
        val textView = binding.findTabLayout.getTitleView(0)

        // 推荐页面被选中的时候，设置字体样式和大小
        textView.paint.isFakeBoldText = true
        textView.textSize = 20F

        // 发布活动的页面
        binding.publishImageView.setOnClickListener {
            // Publishing needs a logged-in user; without login the user is sent to the login flow
            // instead.
            if (!ZZUserHelper.isLogin()) {
                OneKeyUtil.startToLogin(it.context)
            } else {
                startActivity(Intent(it.context, ActivityPublishActivity::class.java))
            }
        }
        // 搜索
        binding.searchImageView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                startActivity(SearchActivity.getLaunch(view.context))
            }
        })

        binding.findTabLayout.setOnTabSelectListener(this)
        // Load-more is switched off, so only pull-to-refresh triggers onRefresh in practice.
        binding.findRefreshLayout.setEnableLoadMore(false)
        binding.findRefreshLayout.setOnRefreshLoadMoreListener(this)

    }

    /**
     * 显示抽奖入口
     */
    var lotteryEntry: LotteryEntryEntity? = null
        set(value) {
            // The value is always stored. The floating view is updated only once the binding
            // exists; otherwise nothing is attached until the setter runs again.
            field = value
            if (isBindingInit()) {
                addLotteryViewOrRemove()
            }
        }
    /**
     * Inflated on the first show and kept afterwards. Closing or hiding only detaches it, and
     * later shows reuse the same instance.
     */
    var lotteryView: View? = null

    private fun addLotteryViewOrRemove() {
        // The local copy lets the null-safe show check work on a single snapshot of the property.
        val lotteryEntry = lotteryEntry
        if (lotteryEntry?.show == true) {
            if (lotteryView == null) {
                lotteryView = layoutInflater.inflate(
                    R.layout.layout_lottery_entry,
                    rootBinding.contentView,
                    false
                )
            }
            val lottery = lotteryView!!
            // Attaches only when detached, because adding a view that already has a parent throws,
            // and the setter can run more than once.
            if (lottery.parent == null) {
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.BOTTOM or Gravity.END
                // Floats in the bottom-end corner of the content view, 52dp above the bottom edge
                // and 10dp from the right.
                layoutParams.bottomMargin = SizeUtils.dp2px(52f)
                layoutParams.rightMargin = SizeUtils.dp2px(10f)
                rootBinding.contentView.addView(lotteryView, layoutParams)
            }
            val closeImageView = lottery.findViewById<ImageView>(R.id.lottery_close_imageView)
            // Close only detaches the view. lotteryEntry keeps its value, so setting an entry with
            // show == true attaches it again.
            closeImageView.setOnClickListener {
                rootBinding.contentView.removeView(lotteryView)
            }
            val lotteryImageView = lottery.findViewById<ImageView>(R.id.lottery_imageView)
            // The image key is resolved into a full URL before loading; the listener overrides
            // nothing.
            val imageUrl = ImageUrlUtil.getImageUrl(this.lotteryEntry!!.imageKey)
            ZZWebImage.display(
                lotteryImageView, imageUrl,
                object : ZZWebImage.ImageLoadingListener {

                })
            lottery.setOnClickListener {
                val login = ZZUserHelper.isLogin()
                if (login) {
                    val user = UserManager.getUser()
                    // Fills LOTTERY_ACTIVITY with the lottery serial and the current user's token.
                    // A null user formats as the text "null" in the token slot.
                    val url = String.format(
                        H5UrlUtil.LOTTERY_ACTIVITY, this.lotteryEntry!!.lotterySn, user?.token
                    )
                    ActivityWebActivity.openActivity(it.context, url)
                } else {
                    OneKeyUtil.startToLogin(it.context)
                }
            }
        } else {
            // Hide path: when the entry is null or show is not true, the view is removed only if
            // it is attached.
            val lottery = lotteryView
            if (lottery?.parent != null) {
                rootBinding.contentView.removeView(lotteryView)
            }
        }
    }

    /**
     * 页面切换
     */
    override fun onTabSelect(position: Int) {
        // The selected title grows to 20sp and every other one drops to 16sp. Titles the strip
        // returns as null are skipped.
        val length = FIND_CATEGORY.size
        for (i in 0 until length) {
            val title = binding.findTabLayout.getTitleView(i) ?: continue
            title.textSize = if (i == position) 20F else 16F
        }

        // 统计视频
        if (3 == position) {
            // Index 3 is the video page in FIND_CATEGORY, so only switching to that tab is logged.
            UmengEventUtil.eventObject(StatEvent.首页点击视频)
        }
    }

    override fun onTabReselect(position: Int) {

    }

    /**
     * 获取广告图和快捷入口
     */
    private fun getBannerList() {

        // Without an initialized net controller the banner request is skipped silently.
        if (!isNetControllerInit()) {
            return
        }

        netController.getData(FindBannerApi(),
            null,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    // A null result, from missing data or a failed parse into BannerQuickEntity,
                    // hides the whole top banner area in the else branch.
                    val entity = data?.getDataObject(BannerQuickEntity::class.java)
                    if (entity != null) {
                        val bannerList = entity.banners
                        binding.topBannerLayout.findBanner.setBannerData(bannerList)
                        // 点击事件
                        binding.topBannerLayout.findBanner.onClickBanner = object : BannerLayout.OnBannerListener {
                            override fun clickBanner(position: Int, banner: BannerLayout.Banner) {
                            // Records the banner index and its value, or an empty string when
                            // value is null, before routing by type and value.
                            if (banner is BannerEntity) {
                                // 统计
                                UmengEventUtil.eventObject(
                                    StatEvent.焦点图点击, position, banner.value ?: ""
                                )
                                BannerClickUtil.onClick(
                                    requireContext(), banner.type, banner.value, null
                                )
                            }
                            }
                        }

                        // Quick entries are used only with two or more items; they then become the
                        // first page's gallery, replacing whatever it had.
                        val quickEntries = entity.quickEntries
                        // 快捷入口至少2个才显示
                        if (!ZZValidator.isEmpty(quickEntries) && quickEntries!!.size >= 2) {
                            (fragmentList[0] as RecommendFragment).galleryEntity =
                                FindGalleryEntity(quickEntries.toMutableList())

                            // The lottery entry is applied only on this path, so a response with
                            // fewer than two quick entries leaves the lottery state unchanged.
                            lotteryEntry = entity.lotteryEntry
                        }
                    } else {

                        binding.topBannerLayout.root.visibility = View.GONE
                    }
                }
            },
            null,
            false)
    }

    /**
     * 刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh goes to the page under the current tab. A page that doesn't implement
        // OnScrollerTopAndRefreshListener gets nothing, and the indicator waits for onNetFinish.
        val current = binding.findTabLayout.currentTab
        val fragment = fragmentList[current]
        if (fragment is OnScrollerTopAndRefreshListener) {
            fragment.refresh()

        }
    }

    /**
     * 加载
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // 加载的页面
        val currentTab = binding.findTabLayout.currentTab
        // Same delegation as onRefresh, but for loading the next batch.
        val fragment = fragmentList[currentTab]
        if (fragment is OnScrollerTopAndRefreshListener) {
            fragment.loadMore()
        }
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Both indicators are finished, since the caller doesn't say which one is running.
        binding.findRefreshLayout.finishRefresh()
        binding.findRefreshLayout.finishLoadMore()
    }

    /**
     * 网络请求结束
     */
    @Subscribe
    fun onNetFinish(event: NetFinishEvent) {

        // Any NetFinishEvent posted on the default bus while registered stops the indicators, with
        // an empty message.
        onNetFinish("")
    }


    fun goToTop() {
        // May be called before the view exists, in which case it does nothing.
        if (!isBindingInit()) {
            return
        }

        val currentItem = binding.findViewPage.currentItem
        if (currentItem > fragmentList.size || currentItem < 0) {
            return
        }
        // Asks the visible page to scroll to the top and refresh, if it supports that.
        val fragment = fragmentList[currentItem]
        if (fragment is OnScrollerTopAndRefreshListener) {
            fragment.onScrollerTopAndRefresh()
        }
    }


    /**
     * 发现主界面适配器
     */
    inner class FindAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            // Serves the same instances held in fragmentList, so the pages built in initView are
            // the ones shown.
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}

/**
 * The served tab layout draws its indicator in one colour: the first of the gradient's colours.
 */
private fun SlidingTabLayout.setIndicatorColors(colors: IntArray) = setIndicatorColor(colors.first())
