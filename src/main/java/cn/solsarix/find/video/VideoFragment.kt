/*
 * Shows a paged, category-filtered list of videos in which one shared inline player plays inside
 * whichever row was tapped. Categories load first, from onLazyLoad or refresh, and fill a
 * single-select flow layout in a header row. Picking a category sets categoryId and reloads page 0
 * through getVideoList, and load-more then asks for pageIndex, which each response sets to the
 * server's page index plus one. GSYVideoHelper owns the DanmakuVideoPlayer, and its callbacks map
 * the play position back to an adapter entity by subtracting the header count before sending stat
 * events. Scrolling the playing row away, refreshing, finishing a video or destroying the view
 * releases the player, while pausing or hiding the fragment only pauses it.
 */
package cn.solsarix.find.video

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FindVideoListApi
import cn.solsarix.api.VideoCategoryApi
import cn.solsarix.databinding.ItemHeaderVideoBinding
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.entity.VideoCategoryEntity
import cn.solsarix.find.NetFinishEvent
import cn.solsarix.find.util.PostPraiseUtil
import cn.solsarix.home.OnScrollerTopAndRefreshListener
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elbedor.databinding.LayoutListVideoBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper
import org.greenrobot.eventbus.EventBus
import tv.danmaku.ijk.media.player.IjkMediaPlayer

/**
 * Acts as its own scroll-to-top target and as the row listener that the adapter calls for praise,
 * share and comment taps.
 */
class VideoFragment : ZZMainFragment<LayoutListVideoBinding>()
    , OnScrollerTopAndRefreshListener
    , OnVideoClickListener {
    /**
     * 视频播放TAG
     */
    val PLAY_TAG = "find_video_play"

    /**
     * 视频列表Api
     */
    val listApi = FindVideoListApi()

    /**
     * 当前分页
     */
    private var pageIndex = 0

    /**
     * 视频分类ID
     */
    var categoryId = 0L
    var isShare :Boolean = false
    /**
     * 公共头部binding
     */
    lateinit var headerBinding: ItemHeaderVideoBinding

    /**
     * 视频适配器
     */
    lateinit var videoAdapter: VideoAdapter


    /**
     * 列表播放器
     */
    lateinit var videoPlayer: DanmakuVideoPlayer

    /**
     * 小视频辅助类
     */
    lateinit var smallVideoHelper: GSYVideoHelper


    /**
     * 初始化小视频辅助类
     */
    private fun initVideoHelper() {
        // Writes the companion's currentPosition, which every instance shares, back to 0 each time
        // the helper is built.
        currentPosition = 0
        // A single player instance is created here and handed to the helper, which reuses it for
        // every row that plays.
        videoPlayer = DanmakuVideoPlayer(requireContext())
        videoPlayer.showToggleDanmaku(false)
        smallVideoHelper = GSYVideoHelper(requireContext(), videoPlayer)
        val gsyVideoOption = GSYVideoHelper.GSYVideoHelperBuilder()
        // In full screen the player hides the status bar, locks to landscape and does not rotate
        // with the device, and it caches the stream while playing.
        gsyVideoOption.setHideStatusBar(true)
            .setNeedLockFull(true)
            .setCacheWithPlay(true)
            .setShowFullAnimation(false)
            .setRotateViewAuto(false)
            .setLockLand(true)
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    //把正在播放的条目交给播放器
                    try {
                        val position: Int = videoPlayer.playPosition
                        // The player's play position, less the header rows, is taken as an index
                        // into the adapter data; an out-of-range index lands in the catch and the
                        // entity is simply not attached.
                        val entity: FindVideoEntity = videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        // Stores the entity of the row being played on the player itself.
                        videoPlayer.videoEntity = entity
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    // The position is an adapter position that includes header rows, so it is used
                    // as-is to find the view holder, while the data index subtracts
                    // headerLayoutCount: with one header, position 3 maps to data[2].
                    val position: Int = GSYVideoManager.instance().playPosition
                    val viewByPosition: BaseViewHolder? =
                        binding.lvNormalList.findViewHolderForAdapterPosition(position) as? BaseViewHolder?
                    //开始播放后隐藏时长
                    viewByPosition?.apply {
                        // Any exception from the holder lookup is swallowed, so a row without the
                        // duration view does not disturb playback.
                        try {
                            setGone(R.id.video_duration_textView, true)
                        } catch (_: Exception) {
                        }
                    }
                    // A position that does not map into the data, such as -1 or the header row,
                    // throws here, and then no stat event is sent.
                    try {
                        val entity: FindVideoEntity =
                            videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        // A missing user id is reported as 0.
                        UmengEventUtil.eventObject(
                            StatEvent.点击视频首页开始播放按钮, entity.id, UserManager.getUserId() ?: 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    // This handler takes the position from the helper rather than from the global
                    // manager.
                    val position: Int = smallVideoHelper.playPosition
                    val viewByPosition: BaseViewHolder? =
                        binding.lvNormalList.findViewHolderForAdapterPosition(position) as? BaseViewHolder?
                    //播放完成后重新显示时长
                    viewByPosition?.apply {
                        try {
                            setGone(R.id.video_duration_textView, false)
                        } catch (_: Exception) {
                        }
                    }
                    // Leaves full screen first. The release runs 300 ms later, and
                    // notifyDataSetChanged then rebinds every row without the player attached.
                    smallVideoHelper.backFromFull()

                    //自动完成之后，释放视频
                    binding.lvNormalList.postDelayed(Runnable {
                        smallVideoHelper.releaseVideoPlayer()
                        GSYVideoManager.releaseAllVideos()
                        videoAdapter.notifyDataSetChanged()
                    }, 300)
                }

                override fun onClickStop(url: String?, vararg objects: Any?) {
                    try {
                        val position: Int = videoPlayer.playPosition
                        val entity: FindVideoEntity =
                            videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        UmengEventUtil.eventObject(
                            StatEvent.点击视频首页暂停播放按钮, entity.id, UserManager.getUserId() ?: 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The full-screen, quit-full-screen, stop and seek handlers share one pattern: map
                // the play position to an entity and send that action's stat event, silently
                // skipping positions that do not map.
                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    try {
                        val position: Int = videoPlayer.playPosition
                        val entity: FindVideoEntity =
                            videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        UmengEventUtil.eventObject(
                            StatEvent.点击视频首页视频全屏, entity.id, UserManager.getUserId() ?: 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    try {
                        val position: Int = videoPlayer.playPosition
                        val entity: FindVideoEntity =
                            videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        UmengEventUtil.eventObject(
                            StatEvent.点击视频首页视频恢复原屏, entity.id, UserManager.getUserId() ?: 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
                    try {
                        val position: Int = videoPlayer.playPosition
                        val entity: FindVideoEntity =
                            videoAdapter.data[position - videoAdapter.headerLayoutCount];
                        UmengEventUtil.eventObject(
                            StatEvent.视频首页视频进度条拖拉, entity.id, UserManager.getUserId() ?: 0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        // The builder's options take effect only once they are set on the helper, and this must
        // happen before VideoAdapter receives the helper.
        smallVideoHelper.setGsyVideoOptionBuilder(gsyVideoOption)
    }

    // The order matters: player options, then the helper, then the adapter that wraps the helper,
    // and the header last, because its listener reloads through the adapter.
    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setContentView(R.layout.layout_list_video)
        //准备播放器模块使用
        val option = VideoOptionModel(
            //兼容IjkPlayer
            IjkMediaPlayer.OPT_CATEGORY_PLAYER,
            //seek准确
            "enable-accurate-seek", 1
        )
        val videoOptionModels = ArrayList<VideoOptionModel>()
        videoOptionModels.add(option)
        // Replaces the option list on the shared GSYVideoManager instance, so the accurate-seek
        // setting applies to every player using that manager.
        GSYVideoManager.instance().optionModelList = videoOptionModels

        initVideoHelper()
        //小视频的监听
        binding.lvNormalList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast throws if the list is ever given a layout manager other than
                // LinearLayoutManager.
                val linearLayoutManager: LinearLayoutManager = recyclerView.layoutManager
                    .run {
                        this as LinearLayoutManager
                    }
                val firstVisibleItem: Int = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem: Int = linearLayoutManager.findLastVisibleItemPosition()
                // 当前播放的位置
                val position: Int = smallVideoHelper.playPosition

                // A negative play position means nothing is playing, so there is nothing to
                // release.
                if (position >= 0) {
                    //播放位置滑出可见范围且不在全屏时释放播放器
                    if (position < firstVisibleItem || position > lastVisibleItem) {
                        // Playback is not released while it is full screen, or when the scroll
                        // happens while the fragment is not resumed or not visible.
                        if (!smallVideoHelper.isFull && isResumed && isVisible) {
                            smallVideoHelper.releaseVideoPlayer()
                            GSYVideoManager.releaseAllVideos()
                            // Only the row that was playing is rebound, so it shows its cover
                            // again.
                            videoAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        })


        //绑定视频Adapter
        videoAdapter = VideoAdapter(smallVideoHelper, PLAY_TAG)
        videoAdapter.setEmptyView(R.layout.layout_empty)
        videoAdapter.listener = this
        // Tapping a row opens the video's detail page.
        videoAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.apply {
                if (this is FindVideoEntity) {
                    val activity = requireActivity()
                    // The +1 lines the data index up with the adapter position behind the single
                    // category header: data index 2 matches play position 3. When that row is
                    // playing, its current playback position and keys are passed on.
                    if (videoPlayer.isInPlayingState && smallVideoHelper.playPosition == position + 1) {
                        VideoDetailActivity.openActivity(
                            activity,
                            this.id,
                            videoPlayer.gsyVideoManager.currentPosition,
                            this.imageKey,
                            this.videoKey
                        )
                    } else {
                        VideoDetailActivity.openActivity(activity, id, cover = this.imageKey)
                    }
                    // The inline player is released once the detail page is opened.
                    smallVideoHelper.releaseVideoPlayer()
                    videoAdapter.notifyDataSetChanged()
                    UmengEventUtil.eventObject(StatEvent.点击视频首页视频标题, id,
                        UserManager.getUserId() ?: 0
                    )
                }
            }
        }
        binding.lvNormalList.adapter = videoAdapter
        // The divider is inset 20dp on both sides.
        binding.lvNormalList.addItemDecoration(
            CommonItemDecoration.createVertical(
                Color.parseColor("#EEEEEE"),
                decorationView = object : CommonItemDecoration.DecorationView {
                    private val padding = SizeUtils.dp2px(20f)
                    override fun getPaddingLeft(position: Int): Int = padding

                    override fun getPaddingRight(position: Int): Int = padding

                    // No divider is drawn at position 0 or at the last position. With itemCount 6,
                    // lines are drawn for positions 1 to 4.
                    override fun needDrawLine(position: Int): Boolean =
                        position != 0 && position != videoAdapter.itemCount - 1
                }
            )
        )
        // The header is only inflated here. It is attached to the adapter later, when the
        // categories arrive.
        initHeaders()
        //设置分页
        binding.refreshLayout.setOnLoadMoreListener { loadMore() }

    }

    /**
     * 初始化Header
     */
    private fun initHeaders() {
        headerBinding = ItemHeaderVideoBinding.inflate(layoutInflater)
        // Only one category can be selected. A deselection delivers an empty list, which is
        // ignored, so the current list stays.
        headerBinding.videoCategoryFlowLayout.setMaxSelectCount(1)
        headerBinding.videoCategoryFlowLayout.setOnSelectListener { list ->
            if (list.isEmpty()) {
                return@setOnSelectListener
            }
            val adapter = headerBinding.videoCategoryFlowLayout.adapter
            val entity: VideoCategoryEntity = adapter.getItem(list.first()) as VideoCategoryEntity
            categoryId = entity.id
            // A new category always starts again from page 0 in refresh mode.
            getVideoList(true, 0)
            // Two specific category names send an extra stat event of their own. All other names
            // send nothing extra.
            when (entity.name) {
                "老斯机课堂" ->
                    UmengEventUtil.eventObject(StatEvent.点击老斯机课堂)
                "我与赛力斯" ->
                    UmengEventUtil.eventObject(StatEvent.点击我与赛力斯)
                else -> {
                }
            }
        }

    }

    // The first visible load fetches categories, and the video list follows from their success
    // handler.
    override fun onLazyLoad() {
        getVideoCategory()
    }

    override fun onScrollerTopAndRefresh() {
        binding.lvNormalList?.scrollToPosition(0)
    }

    override fun refresh() {
        // Before the header is inflated, a refresh only sends the stat event. After that, it
        // reloads the current category, or fetches categories again if none are loaded yet.
        if (this::headerBinding.isInitialized) {
            val adapter = headerBinding.videoCategoryFlowLayout.adapter
            if (adapter.count > 0) {
                getVideoList(true, 0)
            } else {
                getVideoCategory()
            }
        }
        UmengEventUtil.eventObject(StatEvent.视频首页下拉更新更多)
    }

    override fun loadMore() {
        // pageIndex holds the page after the one the last response reported.
        getVideoList(false, pageIndex)
        UmengEventUtil.eventObject(StatEvent.视频首页上拉加载更多)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released whenever the view goes, so no playback outlives the list.
        smallVideoHelper.releaseVideoPlayer()
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * 获取视频分类
     */
    private fun getVideoCategory() {
        // If netController is not ready, nothing is requested and nothing is retried from here.
        if (isNetControllerInit()) {
            netController.getData(VideoCategoryApi(), onSuccessListener = object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    val categories = data?.getDataList(VideoCategoryEntity::class.java)
                    if (ZZValidator.isNotEmpty(categories)) {
                        // The header is added only once, even when categories are fetched again on
                        // a later refresh.
                        if (videoAdapter.headerLayoutCount == 0) {
                            videoAdapter.addHeaderView(headerBinding.root)
                        }
                        // A fresh category adapter is built each time. The first category is
                        // preselected and its list is loaded.
                        val adapter = VideoCategoryAdapter(categories!!)
                        headerBinding.videoCategoryFlowLayout.adapter = adapter
                        adapter.setSelectedList(intArrayOf(0))
                        categoryId = categories[0].id
                        getVideoList(true, 0)
                    }
                }
            })
        }
    }

    /**
     * 获取视频列表
     * @param isRefresh 是否为刷新
     * @param page 分页
     */
    private fun getVideoList(isRefresh: Boolean, page: Int) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["categoryId"] = categoryId.toString()
        params["pageIndex"] = page.toString()
        // isRefresh is passed on to getListData together with the success callback.
        netController.getListData(listApi, params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val newsList = data?.getDataList("list", FindVideoEntity::class.java)
                if (isRefresh) {
                    // A refresh replaces all rows, so any playing row is stale and the player is
                    // released.
                    videoAdapter.setNewInstance(newsList as MutableList<FindVideoEntity>?)
                    smallVideoHelper.releaseVideoPlayer()
                    GSYVideoManager.releaseAllVideos()
                } else {
                    // On load-more a null page appends nothing.
                    videoAdapter.addData(newsList ?: emptyList())
                }
                // An empty or null page marks the end of paging, and any other page only ends the
                // current load.
                if (ZZValidator.isEmpty(newsList)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // For example, a response with pageIndex 2 makes the next load-more request page
                // 3. A missing value gives 1, and a parsing failure gives 0.
                pageIndex = try {
                    (data?.getJSONObject("value")?.optInt("pageIndex", 0) ?: 0) + 1
                } catch (e: Exception) {
                    0
                }
            }
        }, isRefresh)
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Other screens learn about finished requests through a NetFinishEvent posted on the
        // default EventBus.
        EventBus.getDefault().post(NetFinishEvent())
    }


    // The current liked state is sent, and only on server success does it flip locally. For
    // example, liked false with 10 likes becomes liked true with 11, and then that row is rebound.
    override fun onPraiseClick(position: Int, t: FindVideoEntity) {
        PostPraiseUtil.praiseVideo(
            netController,
            t.id,
            t.liked,
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    t.liked = !t.liked
                    if (t.liked) {
                        t.likes = t.likes + 1
                    } else {
                        t.likes = t.likes - 1
                    }
                    videoAdapter.notifyItemChanged(position)
                }

            })
        // The stat event is sent straight away, whether or not the praise request succeeds.
        UmengEventUtil.eventObject(StatEvent.点击视频首页点赞, t.id, UserManager.getUserId() ?: 0)
    }

    override fun onShareClick(position: Int, t: FindVideoEntity) {
        FindShareUtil.shareVideo(requireActivity(), t)
        UmengEventUtil.eventObject(StatEvent.点击视频首页转发, t.id, UserManager.getUserId() ?: 0)
    }


    override fun onCommentClick(position: Int, t: FindVideoEntity) {
        // A comment tap only sends the stat event.
        UmengEventUtil.eventObject(StatEvent.点击视频首页评论, t.id, UserManager.getUserId() ?: 0)
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the player, so playback can continue, unlike the release paths.
        smallVideoHelper.gsyVideoPlayer.onVideoPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The isInitialized check covers visibility changes that arrive before the helper exists.
        if (hidden && this::smallVideoHelper.isInitialized) {
            smallVideoHelper.gsyVideoPlayer.onVideoPause()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser && this::smallVideoHelper.isInitialized) {
            smallVideoHelper.gsyVideoPlayer.onVideoPause()
        }
    }

    override fun onFragmentRefresh() {
        super.onFragmentRefresh()
        if (this::videoAdapter.isInitialized) {
            // The 300 ms delay before releasing and rebinding matches the one used after
            // auto-complete.
            binding.lvNormalList.postDelayed(Runnable {
                smallVideoHelper.releaseVideoPlayer()
                GSYVideoManager.releaseAllVideos()
                videoAdapter.notifyDataSetChanged()
            }, 300)
        }
    }

    companion object {
        /**
         * Shared by every instance of the fragment, and reset to 0 by initVideoHelper.
         */
        var currentPosition = 0L
        var isShareBack = false
    }
}
