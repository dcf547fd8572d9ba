/*
 * Shows the detail screen for one video: a player with danmaku, a title and counter bar, and a
 * paged comment list. onCreate reads the video id, an optional cover, URL and resume position from
 * the Intent, and wires the player, buttons and comment adapter. It then requests the detail. On
 * the first success, updateView fills the labels, starts the player if it has not started yet,
 * loads the danmaku queue and loads the first comment page. Comments are paged with a
 * lastCommentId cursor that a refresh, sort change or new reply resets. Like, favorite and share
 * act only once the detail has loaded, and they change local counters after the server answers.
 */
package cn.solsarix.find.video

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.view.MixRadioGroup
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.CommentListApi
import cn.solsarix.api.FindVideoDetailApi
import cn.solsarix.api.PostStoreApi
import cn.solsarix.api.RemoveStoreApi
import cn.solsarix.api.VideoAddPlayTimesApi
import cn.solsarix.api.VideoDanmuApi
import cn.solsarix.databinding.ActivityVideoDetailBinding
import cn.solsarix.databinding.LayoutNoVideoBinding
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.entity.VideoDanmuEntity
import cn.solsarix.find.ReportActivity
import cn.solsarix.find.comment.CommentConfig
import cn.solsarix.find.comment.CommentReplyDialog
import cn.solsarix.find.comment.OnCommentClickListener
import cn.solsarix.find.comment.OnReplyClickListener
import cn.solsarix.find.comment.OnVideoUmengEventListener
import cn.solsarix.find.post.ArticleDetailAdapter
import cn.solsarix.find.post.Element
import cn.solsarix.find.util.CommentDeleteUtil
import cn.solsarix.find.util.CommentPraiseUtil
import cn.solsarix.find.util.PostPraiseUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.random.Random

/**
 * The activity receives its own button clicks, sort radio changes, comment row actions, list item
 * clicks, comment dialog replies and the adapter's statistics callbacks, so all of these handlers
 * live in this one class.
 */
class VideoDetailActivity : ZZMainActivity(), View.OnClickListener,
    MixRadioGroup.OnCheckedChangeListener,
    OnCommentClickListener, OnItemClickListener, OnReplyClickListener,
    OnVideoUmengEventListener {
    /**
     * Set in onCreate before any other use, and unbound in onBackPressed.
     */
    lateinit var binding: ActivityVideoDetailBinding

    /**
     * Stays 0 when the Intent has no "videoId" extra. It is sent as "id", "objectId" or "sourceId"
     * in every request this screen makes.
     */
    var videoId = 0
    /**
     * The Intent's cover key at first, which the first detail load replaces with the entity's
     * imageKey.
     */
    var cover: String? = null
    /**
     * Read by initPlayer only when the player options are built, so a later change does not reach
     * a player that is already built.
     */
    var videoUrl: String? = null

    /**
     * Bound to the player in onCreate. Rotation stays disabled until the video is prepared.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * Null until getVideoDetail succeeds; onClick ignores taps while it is null.
     */
    var detailEntity: FindVideoEntity? = null

    val detailApi = FindVideoDetailApi()
    /**
     * Set to true when onCreate starts playback early from a resume position, so that updateView
     * does not build the player a second time.
     */
    var hasInitPlayer = false

    //评论相关
    private val listApi = CommentListApi()
    /**
     * 0 for the default order and 1 for newest first, set in onCheckedChanged and sent as
     * "sortType".
     */
    private var sortType = 0
    /**
     * Paging cursor: the commentId of the last comment received. Null asks for the first page.
     */
    var lastCommentId: Int? = null
    lateinit var articleDetailAdapter: ArticleDetailAdapter
    /**
     * Created on first use in showCommentDialog and then reused for every comment and reply.
     */
    private var commentDialog: CommentReplyDialog? = null
    /**
     * Queue of danmaku entries, consumed from the front by the progress listener. It stays null
     * until getVideoDetail's danmaku request succeeds.
     */
    private var danmuList: MutableList<VideoDanmuEntity>? = null
    /**
     * -1 when the Intent has no position, because openActivity puts the extra only when it is
     * non-null. Only a value above 0 triggers early playback and the seek in onPrepared.
     */
    var currentPosition = 0L

    /**
     * Thumbnail view that the player shows before playback. It is created here because initPlayer
     * may run later in this same method.
     */
    lateinit var coverImage: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setWhiteStatusBarWithoutFitsSystem(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_detail)
        orientationUtils = OrientationUtils(this, binding.detailPlayer)
        intent?.let {
            videoId = it.getIntExtra("videoId", 0)
            cover = it.getStringExtra("cover")
            videoUrl = ImageUrlUtil.getVideoUrl(it.getStringExtra(URL))
            // The -1 default tells "no position passed" apart from a real position, so opening
            // from a list without a position waits for the detail before building the player.
            currentPosition = it.getLongExtra("currentPosition", -1)
        }

        coverImage = ImageView(this)
        coverImage?.scaleType = ImageView.ScaleType.CENTER_CROP
        cover?.let {
            ZZWebImage.display(coverImage, ImageUrlUtil.getImageUrl(it))
        }

        val player = binding.detailPlayer
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE
        player.setShrinkImageRes(R.drawable.custom_shrink)
        player.setEnlargeImageRes(R.drawable.custom_enlarge)
        // On each progress tick, with a one in two chance, the listener shows the head of
        // danmuList and removes it. So each entry appears once, in list order, and on average two
        // ticks pass per entry; ten entries take about twenty ticks to use up.
        player.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
            if (ZZValidator.isEmpty(danmuList)) {
                return@setGSYVideoProgressListener
            }
            val currentPlayer = player.getCurrentPlayer()
            // 弹幕开启时随机取出下一条显示
            if (currentPlayer is DanmakuVideoPlayer && currentPlayer.getDanmaKuShow() && Random.nextBoolean()) {
                // The entry is removed after it is shown, so the same text is never added twice.
                val entity = danmuList!![0]
                currentPlayer.addDanmaku(entity.text)
                danmuList!!.remove(entity)
            }
        }
        // A positive resume position means the caller was already playing. The player is built and
        // started at once without waiting for the detail, and hasInitPlayer stops updateView from
        // building it again.
        if (currentPosition > 0) {
            hasInitPlayer = true
            initPlayer()
            player.startPlayLogic()
        }

        binding.praiseLayout.setOnClickListener(this)
        binding.storeLayout.setOnClickListener(this)
        binding.shareLayout.setOnClickListener(this)
        binding.backTextView.setOnClickListener(this)
        binding.commentTitleLayout.filtrateGroup.setOnCheckedChangeListener(this)

        articleDetailAdapter = ArticleDetailAdapter()
        binding.commentRecyclerView.run {
            // 去掉局部刷新动画
            itemAnimator?.changeDuration = 0
            // Both the adapter's load-more and the refresh layout's pull-up call
            // getComments(false), which uses the current cursor.
            articleDetailAdapter.setLoadMoreListener(object : LoadMoreListener {
                override fun onLoadMore() {
                    getComments(false)
                }
            })
            articleDetailAdapter.commentListener = this@VideoDetailActivity
            articleDetailAdapter.setMOnItemClickListener(this@VideoDetailActivity)
            articleDetailAdapter.umengListener = this@VideoDetailActivity
            adapter = articleDetailAdapter
            addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#E5E5E5"), 0, object : CommonItemDecoration.DecorationView {
                val padding = SizeUtils.dp2px(20F)
                val commentDividerColor = Color.parseColor("#E5E5E5")
                val dividerHeight = SizeUtils.dp2px(12F)
                // A gap of 12 dp follows Element rows; every other row gets a 1 px line.
                override fun getDividerHeight(position: Int): Int {
                    return if (articleDetailAdapter.getItem(position) is Element) {
                        dividerHeight
                    } else {
                        1
                    }
                }

                override fun getDividerColor(position: Int): Int {
                    // The position is shifted by the header count before lookup. Only comment rows
                    // get the grey line; other rows get color 0, which draws nothing visible.
                    return if (articleDetailAdapter.getItem(position - articleDetailAdapter.getHeaderCount()) is CommentEntity) {
                        commentDividerColor
                    } else {
                        0
                    }
                }

                override fun getPaddingLeft(position: Int): Int {
                    return padding
                }

                override fun getPaddingRight(position: Int): Int {
                    return padding
                }

                override fun needDrawLine(position: Int): Boolean {// 列表首部不需要显示间隔线
                    return position != 0
                }
            }))
        }
        // Pull-down reloads the first comment page by clearing the cursor; pull-up asks for the
        // next page.
        binding.videoRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getComments(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getComments(false)
            }
        })
        binding.joinCommentTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Type 3 with the video id makes a top-level comment on this video. onItemClick
                // uses type 1 with a comment id for replies.
                val config = CommentConfig(3)
                config.hintText = "请输入评论内容"
                config.objectId = videoId
                config.title = detailEntity?.title
                config.publisherId = detailEntity?.userId
                showCommentDialog(config)
                UmengEventUtil.eventObject(StatEvent.视频详情页评论框, videoId, UserManager.getUserId() ?: 0)
            }
        })
        // true so that the first successful load also sets up the player, the danmaku and the
        // comments.
        getVideoDetail(true)
    }

    /**
     * Builds the player options and callbacks. It runs once, either from onCreate on the resume
     * path or from the first updateView.
     */
    private fun initPlayer() {
        val player = binding.detailPlayer
        player.titleTextView.visibility = View.GONE
        player.backButton.visibility = View.GONE


        // Shown again because updateView may have replaced cover with the entity's imageKey just
        // before this call.
        cover?.let {
            ZZWebImage.display(coverImage, ImageUrlUtil.getImageUrl(it))
        }

        //设置返回按键功能
        player.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                orientationUtils?.backToProtVideo()
            }
        })

        // Rotates through orientationUtils first, then opens the fullscreen window with the action
        // bar hidden and the status bar shown.
        player.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                orientationUtils?.resolveByClick()
                player.startWindowFullscreen(this@VideoDetailActivity, false, true)
            }
        })

        // The URL is taken from videoUrl at build time. On the early resume path the player keeps
        // the URL passed in the Intent.
        val gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption
            .setThumbImageView(coverImage)
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setAutoFullWithSize(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setNeedOrientationUtils(false)
            .setVideoAllCallBack(object : GSYSampleCallBack() {

                // Rotation follows the player's system-rotation setting only once the player is
                // ready. The seek restores the resume position; -1 or 0 skips it, so playback
                // starts from the beginning.
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    orientationUtils?.isEnable = player.isRotateWithSystem
                    if (currentPosition > 0) {
                        binding.detailPlayer.seekTo(currentPosition)
                    }
                }

                // Each tap on start reports a play through VideoAddPlayTimesApi with no result
                // handler. The analytics call is wrapped so that a failure cannot interrupt
                // playback.
                override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    LinkedHashMap<String, String>().run {
                        put("videoId", videoId.toString())
                        VideoAddPlayTimesApi().request(this, null)
                    }
                    try {
                        UmengEventUtil.eventObject(StatEvent.视频详情页开始播放按钮, videoId, UserManager.getUserId() ?: 0)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                // When the video ends, the player leaves fullscreen and resets, so the cover and
                // start button show again.
                override fun onAutoComplete(url: String?, vararg objects: Any) {
                    GSYVideoManager.backFromWindowFull(this@VideoDetailActivity)
                    binding.detailPlayer.onVideoReset()
                }

                override fun onClickStop(url: String?, vararg objects: Any) {
                    try {
                        UmengEventUtil.eventObject(StatEvent.视频详情页暂停播放按钮, videoId, UserManager.getUserId() ?: 0)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    try {
                        UmengEventUtil.eventObject(StatEvent.视频详情页视频全屏, videoId, UserManager.getUserId() ?: 0)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any) {
                    try {
                        UmengEventUtil.eventObject(StatEvent.视频详情页视频进度条拖拉, videoId, UserManager.getUserId() ?: 0)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }

                // Leaving fullscreen also returns the activity to portrait before the event is
                // logged.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    orientationUtils?.backToProtVideo()
                    try {
                        UmengEventUtil.eventObject(StatEvent.视频详情页视频恢复原屏, videoId, UserManager.getUserId() ?: 0)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            }).build(binding.detailPlayer)
        binding.detailPlayer.setIsTouchWiget(true)

        //关闭自动旋转
        orientationUtils?.isEnable = false
    }

    /**
     * needRefreshPlayer is true only on the first load. After a comment is deleted it is false, so
     * only the labels and counts refresh, and the player and comment list are left alone.
     */
    private fun getVideoDetail(needRefreshPlayer: Boolean) {
        LinkedHashMap<String, String>().run {
            put("id", videoId.toString())
            netController.getData(detailApi, this, object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    detailEntity = data?.getDataObject(FindVideoEntity::class.java)
                    // An answer without a parsable entity is handled the same as a failed request:
                    // the screen switches to the empty layout.
                    if (detailEntity == null) {
                        showEmptyLayout()
                    } else {
                        updateView(needRefreshPlayer)
                    }
                }
            }, object : OnFailedListener {
                override fun faild(message: String?, data: ZZData?) {
                    showEmptyLayout()
                }
            })
        }
    }

    /**
     * Pauses the player, then replaces the whole content view with the no-video layout, so every
     * binding view is detached from the screen from then on.
     */
    private fun showEmptyLayout() {
        binding.detailPlayer.onVideoPause()
        BarUtils.setStatusBarLightMode(this@VideoDetailActivity, true)
        LayoutNoVideoBinding.inflate(layoutInflater).apply {
            setContentView(root)
            backHomeTextView.setOnClickListener {
                // Named by class name: the home screen belongs to the home part, which builds later.
                startActivity(Intent().setClassName(this@VideoDetailActivity, "cn.solsarix.home.HomeActivity"))
                finish()
            }
        }
    }

    private fun updateView(needRefreshPlayer: Boolean) {
        detailEntity?.run {
            if (needRefreshPlayer) {
                // Takes the playback URL and cover from the detail, overwriting the Intent values
                // before initPlayer reads them.
                videoUrl = ImageUrlUtil.getVideoUrl(videoKey)
                cover = imageKey
                ZZWebImage.display(coverImage, ImageUrlUtil.getImageUrl(imageKey))
                if (!hasInitPlayer) {
                    initPlayer()
                }
                // Danmaku and the first comment page load only on the first call, not on later
                // count refreshes.
                getVideoDanmu()
                getComments(true)
            }

            binding.nameTextView.text = title
            // A null total shows as 0 in the count label.
            binding.videoCountTextView.text = "共${totalGroupVideos ?: 0}个视频"
            // The group row shows when the total is null or nonzero and a group name is present.
            // For example, total 0 hides it, while total null with a non-empty group name shows
            // it.
            if ((totalGroupVideos == null || totalGroupVideos != 0) && !ZZValidator.isEmpty(groupName)) {
                binding.videoListLayout.visibility = View.VISIBLE
            } else {
                binding.videoListLayout.visibility = View.GONE
            }
            binding.moreVideoTextView.setOnClickListener {
                // A null group name is passed as an empty string.
                VideoListActivity.openActivity(it.context!!, groupName ?: "")
                UmengEventUtil.eventObject(StatEvent.视频详情页详情, UserManager.getUserId() ?: 0)
            }
            // A liked video shows its like count with the filled icon; otherwise a fixed label and
            // the outline icon are shown.
            if (liked) {
                binding.praiseTextView.text = likes.toString()
                binding.praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_find_praised, 0, 0, 0)
            } else {
                binding.praiseTextView.text = "点赞"
                binding.praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_find_praise_normal, 0, 0, 0)
            }
            // faved is nullable, and null is treated as not favorited.
            if (faved == true) {
                binding.storeTextView.text = favs.toString()
                binding.storeTextView.isSelected = true
            } else {
                binding.storeTextView.text = "收藏"
                binding.storeTextView.isSelected = false
            }

            // The comment count is appended after the title text in 14 sp type.
            binding.commentTitleLayout.commentTitleTextView.text =
                SpanUtils().run {
                    append("评论")
                    append("($comments)").setFontSize(14, true)
                    create()
                }
        }
    }

    /**
     * Loads one comment page for this video, sorted by sortType, starting after lastCommentId when
     * the cursor is set.
     */
    private fun getComments(isRefresh: Boolean) {
        // Clearing the cursor makes the request ask for the first page.
        if (isRefresh) {
            lastCommentId = null
        }
        LinkedHashMap<String, String>().run {
            put("objectType", "3")
            put("objectId", videoId.toString())
            put("sortType", sortType.toString())
            lastCommentId?.let {
                put("lastCommentId", it.toString())
            }
            netController.getListData(listApi, this, object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    val result: ArrayList<CommentEntity>? = data?.getDataList("list", CommentEntity::class.java)
                    // listApi.isUpdate decides whether the page replaces the comments already
                    // shown or is appended after them.
                    if (listApi.isUpdate) {
                        val newList = mutableListOf<ArticleDetailEntity>()
                        // Rows that are not comments are kept in their order and the new comments
                        // follow them. For example, [Element, c1, c2] with result [c3] becomes
                        // [Element, c3].
                        val oldList = articleDetailAdapter.list?.filter { it !is CommentEntity }

                        if (ZZValidator.isNotEmpty(oldList)) {
                            newList.addAll(oldList!!)
                        }

                        if (result != null) {
                            newList.addAll(result)
                        }

                        articleDetailAdapter.setList(newList)
                        // A refresh turns load-more back on for the new list.
                        articleDetailAdapter.setLoadMoreEnable(true)
                    } else {
                        articleDetailAdapter.addList(result)
                    }

                    //刷新，加载更多
                    if (!result.isNullOrEmpty()) {
                        val lastEntity = result.last()
                        lastCommentId = lastEntity.commentId
                    }
                }
            }, isRefresh)
        }
    }

    /**
     * Stops both the refresh and the load-more indicators after any request, whichever one started
     * it.
     */
    override fun onNetFinish(msg: String) {
        binding.videoRefreshLayout.finishRefresh()
        binding.videoRefreshLayout.finishLoadMore()
    }

    /**
     * Fetches the danmaku for this video and replaces the queue that the progress listener reads.
     */
    private fun getVideoDanmu() {
        LinkedHashMap<String, String>().run {
            put("id", videoId.toString())
            netController.getData(VideoDanmuApi(), this, object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    danmuList = data?.getDataList(VideoDanmuEntity::class.java)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        // The buttons below need the loaded entity, so taps before the detail arrives do nothing.
        if (detailEntity == null) {
            return
        }
        when (v?.id) {
            R.id.praise_layout -> {
                // Sends the current liked state. On success the state flips and likes moves by
                // one; for example, not liked with 5 likes becomes liked with 6, and the label
                // shows "6".
                PostPraiseUtil.praiseVideo(netController, videoId, detailEntity!!.liked, object : OnSuccessListener {
                    override fun succeed(message: String?, data: ZZData?) {
                        detailEntity?.run {
                            liked = !liked
                            if (liked) {
                                likes += 1
                            } else {
                                likes -= 1
                            }

                            if (liked) {
                                binding.praiseTextView.text = likes.toString()
                                binding.praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_find_praised, 0, 0, 0)
                            } else {
                                binding.praiseTextView.text = "点赞"
                                binding.praiseTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_find_praise_normal, 0, 0, 0)
                            }
                        }
                    }
                })
                UmengEventUtil.eventObject(StatEvent.视频详情页点赞, UserManager.getUserId() ?: 0)
            }
            R.id.store_layout -> {
                val storeApi: ZZApi
                // The current state is read from the view's selected flag, which updateView and
                // this handler keep equal to faved. That flag picks between removing and adding
                // the favorite.
                val fav = binding.storeTextView.isSelected
                storeApi = if (fav) {
                    RemoveStoreApi()
                } else {
                    PostStoreApi()
                }

                LinkedHashMap<String, String>().run {
                    put("source", "3")
                    put("sourceId", videoId.toString())
                    put("title", detailEntity?.title ?: "")
                    // Safe to force here because the method returned early when detailEntity was
                    // null.
                    put("imageKey", detailEntity!!.imageKey)
                    netController.getData(storeApi, this, object : OnSuccessListener {
                        override fun succeed(message: String?, data: ZZData?) {
                            ZZToast.showOk(message)
                            if (fav) {
                                detailEntity?.faved = false
                                binding.storeTextView.isSelected = false
                                binding.storeTextView.text = "收藏"
                            } else {
                                detailEntity?.faved = true
                                // The label shows favs plus 1, but favs itself is not changed.
                                // With favs 7 the label shows "8" after each favorite, and after
                                // an unfavorite the fixed label shows.
                                val fav = detailEntity?.favs ?: 0
                                binding.storeTextView.text = "${fav + 1}"
                                binding.storeTextView.isSelected = true
                            }
                        }
                    })
                }
                UmengEventUtil.eventObject(StatEvent.视频详情页收藏, UserManager.getUserId() ?: 0)
            }
            R.id.share_layout -> {
                FindShareUtil.shareVideo(this, detailEntity!!)
                UmengEventUtil.eventObject(StatEvent.视频详情页转发, UserManager.getUserId() ?: 0)
            }
            R.id.back_textView -> {
                // Only the screen closes here; unlike onBackPressed, no playback position is
                // saved.
                finish()
                UmengEventUtil.eventObject(StatEvent.视频详情页返回)
            }
        }
    }

    /**
     * Sets the sort order and reloads from the first page. Any other id keeps the current order
     * but still reloads.
     */
    override fun onCheckedChanged(group: MixRadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.default_radio -> {
                sortType = 0
                UmengEventUtil.eventObject(StatEvent.视频详情页评论默认排序, UserManager.getUserId() ?: 0)
            }
            R.id.newest_radio -> {
                sortType = 1
                UmengEventUtil.eventObject(StatEvent.视频详情页评论最新排序, UserManager.getUserId() ?: 0)
            }
        }
        getComments(true)
    }

    private fun showCommentDialog(config: CommentConfig) {
        if (commentDialog == null) {
            commentDialog = CommentReplyDialog(this, netController)
            commentDialog?.clickListener = this
        }
        commentDialog?.show(config)
    }

    /**
     * A null liked is treated as false. On success likes goes up from 0 when null, or down from 1
     * when null, so a null count becomes 1 or 0. The adapter position adds the header count
     * because the callback gives a data index.
     */
    override fun onCommentPraiseClick(position: Int, t: CommentEntity) {
        CommentPraiseUtil.praiseComment(netController, t.commentId!!, t.liked == true, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                t.liked = !(t.liked == true)
                if (t.liked == true) {
                    t.likes = (t.likes ?: 0) + 1
                } else {
                    t.likes = (t.likes ?: 1) - 1
                }

                articleDetailAdapter.notifyItemChanged(position + articleDetailAdapter.getHeaderCount())
            }
        })
    }

    /**
     * After the server deletes the comment, the row is removed locally and the detail is fetched
     * again without touching the player, which refreshes the comment count.
     */
    override fun onDeleteClick(position: Int, t: CommentEntity) {
        CommentDeleteUtil.deleteComment(this, netController, t.commentId!!, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message)
                articleDetailAdapter.remove(position)
                getVideoDetail(false)
            }
        })
    }

    override fun onReportClick(position: Int, t: CommentEntity) {
        ReportActivity.openActivity(this, t)
    }

    /**
     * Only comment rows open the reply dialog. Type 1 targets the comment's id and keeps the row
     * position and the replied-to user; the hint falls back to a default name when the nickname is
     * null.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val t = adapter.getItem(position)
        if (t is CommentEntity) {
            val config = CommentConfig(1)
            config.hintText = "回复${t.userNickname ?: "星云用户"}："
            config.objectId = t.commentId
            config.position = position
            config.repliedToUserId = t.userId
            showCommentDialog(config)
        }
    }

    /**
     * Called by the dialog after a reply is sent. It clears and closes the dialog, adds one to the
     * shown comment count and reloads the first page so the new reply appears.
     */
    override fun onReply(reply: String?, config: CommentConfig) {
        commentDialog?.clearInput()
        commentDialog?.dismiss()
        detailEntity?.run {
            comments += 1
            binding.commentTitleLayout.commentTitleTextView.text =
                SpanUtils().run {
                    append("评论")
                    append("($comments)").setFontSize(14, true)
                    create()
                }
        }

        UmengEventUtil.eventObject(StatEvent.视频详情页发送, UserManager.getUserId() ?: 0)
        getComments(true)
    }

    /**
     * Returns to portrait first. If a fullscreen window is open, backFromWindowFull closes it and
     * the press stops there.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }

        // While playing, the position is stored in VideoFragment's shared fields together with a
        // flag, so the screen that opened this one can continue from it. When not playing, the
        // flag is cleared.
        if (binding.detailPlayer.isInPlayingState) {
            val gsyVideoManager = binding.detailPlayer.gsyVideoManager
            VideoFragment.currentPosition = gsyVideoManager.currentPosition
            VideoFragment.isShareBack = true
        } else {
            VideoFragment.isShareBack = false
        }
        // Releases the player and detaches its view before unbinding, so no video keeps rendering
        // into a screen that is closing.
        GSYVideoManager.releaseAllVideos()
        binding.detailPlayer.parent.run {
            (this as ViewGroup).removeView(binding.detailPlayer)
        }
        binding.unbind()
        super.onBackPressed()
    }

    override fun onPause() {
        // Pauses whichever player is current, inline or fullscreen. isPause then blocks
        // orientation handling in onConfigurationChanged.
        binding.detailPlayer.currentPlayer.onVideoPause()
        super.onPause()
        isPause = true
    }

    override fun onResume() {
        binding.detailPlayer.currentPlayer.onVideoResume(false)
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    private var isPause = false
    private var isPlay = true
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation changes reach the player only while the activity is not paused.
        if (isPlay && !isPause) {
            binding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Keeps the interface's default long-click handling.
        super<OnItemClickListener>.onItemLongClick(adapter, view, position)
    }

    override fun onClickUserHead(position: Int, t: CommentEntity) {
        // Logs the tapped commenter's user id, or 0 when it is null.
        UmengEventUtil.eventObject(StatEvent.视频详情页点击评论者头像, UserManager.getUserId() ?: 0, t.userId ?: 0)
    }

    override fun onClickUserName(position: Int, t: CommentEntity) {
        UmengEventUtil.eventObject(StatEvent.视频详情页点击评论者昵称, UserManager.getUserId() ?: 0, t.userId ?: 0)
    }

    companion object {
        /**
         * Extra key shared by openActivity and onCreate.
         */
        const val URL = "url"

        /**
         * Only non-null arguments become extras. Without currentPosition, onCreate reads -1 and
         * waits for the detail before building the player.
         */
        fun openActivity(context: Context, videoId: Int, currentPosition: Long? = null, cover: String? = null, url: String? = null) {
            Intent(context, VideoDetailActivity::class.java).run {
                putExtra("videoId", videoId)
                currentPosition?.let {
                    putExtra("currentPosition", it)
                }
                cover?.let {
                    putExtra("cover", it)
                }
                url?.let {
                    putExtra(URL, it)
                }

                context.startActivity(this)
            }
        }
    }

}
