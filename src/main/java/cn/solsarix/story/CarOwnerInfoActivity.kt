/*
 * Shows one user's profile header and a two-column, paged grid of their stories, for the user id
 * passed in the launching intent. initView wires the grid, refresh layout and click handlers, then
 * starts two requests: getOwnerInfo fills userInfo and redraws the header via updateView, and
 * onRefresh loads the first story page through the shared listener. Paging is cursor-based: the
 * listener stores the last received postId in lastPostId, which onLoadMore sends to fetch the next
 * page. The activity is registered on EventBus from onCreate to onDestroy to retitle the toolbar
 * on app bar collapse, and it posts UserFocusEvent when the follow state changes.
 */
package cn.solsarix.story

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.CarOwnerDetailApi
import cn.solsarix.api.CarStoryListApi
import cn.solsarix.databinding.ActivityCarOwnerInfoBinding
import cn.solsarix.entity.StoryEntity
import cn.solsarix.entity.UserInfoEntity
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.OnPopupClickListener
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.user.UserAppBarBehavior
import cn.solsarix.util.FindShareUtil
import cn.solsarix.util.UserBadgeUtil
import cn.solsarix.util.UserVerifiedUtil
import com.blankj.utilcode.util.ImageUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CarOwnerInfoActivity : ZZMainActivity(), OnRefreshLoadMoreListener,
    View.OnClickListener {
    /**
     * User whose profile is shown; 0 when the launching intent carries no userId extra, and every
     * request reads it through getUserId.
     */
    private var userId: Int = 0

    companion object {
        fun openActivity(context: Context, userId: Int) {
            val intent = Intent(context, CarOwnerInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityCarOwnerInfoBinding
    lateinit var adapter: CarStoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_owner_info)
        initView()
    }

    /**
     * Only events from this screen's own app bar are handled; the title shows text only while the
     * bar is collapsed and is blank otherwise.
     */
    @Subscribe
    fun onAppBarStateChanged(event: UserAppBarBehavior.AppBarStateChangeEvent) {
        if (event.appBarLayout != binding.appBarLayout) {
            return
        }
        if (event.state == UserAppBarBehavior.State.COLLAPSED) {
            binding.titleTextView.text = "我的故事"
        } else {
            binding.titleTextView.text = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        userId = intent?.getIntExtra("userId", 0) ?: 0
        adapter = CarStoryAdapter()
        // Load-more starts off so the first page has no footer; the list listener turns it on
        // after the first replacing load.
        adapter.setLoadMoreEnable(false)
        val gridLayoutManager = GridLayoutManager(this, 2)
        // With two columns, the last position takes both spans only while load-more is enabled,
        // e.g. itemCount 5 puts position 4 alone on its row; all other items take one span.
        gridLayoutManager.spanSizeLookup = object :  GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == adapter.itemCount - 1 && adapter.loadMoreEnable){
                    return 2
                }
                return 1
            }
        }
        binding.lvNormalList.layoutManager = gridLayoutManager
        binding.lvNormalList.adapter = adapter
        // Paging comes from the adapter's own load-more callback, because load-more on the refresh
        // layout is switched off below.
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadMore(binding.listViewRefresh)
            }
        })
        adapter.setMOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                val item = adapter.getItem(position)
                // postId falls back to 0 when missing; the third argument 1 is passed through
                // unchanged to the detail screen.
                if (item != null && item is StoryEntity){
                    ArticleDetailActivity.openActivity(this@CarOwnerInfoActivity,
                        item?.postId ?: 0, 1)
                }
            }
        })
        binding.listViewRefresh.setOnRefreshLoadMoreListener(this)
        binding.listViewRefresh.setEnableLoadMore(false)
        binding.functionTextView.setOnClickListener(this)
        getOwnerInfo()
        // Plays the refresh animation without firing the callback, so onRefresh is called directly
        // on the next line; onNetFinish stops the animation.
        binding.listViewRefresh.autoRefreshAnimationOnly()
        onRefresh(binding.listViewRefresh)
    }

    fun setUserId(userId: Int){
        this.userId = userId
    }

    override fun getUserId(): Int{
        return this.userId
    }

    var userInfo: UserInfoEntity? = null
    /**
     * Fetches the profile once at startup; on success userInfo is replaced (possibly with null)
     * and the header is redrawn.
     */
    private fun getOwnerInfo(){
        //以下为请求 接口 及 回调处理
        val params = linkedMapOf<String, String>()
        params["userId"] = getUserId().toString()
        netController.getData(
            CarOwnerDetailApi(),
            params,
            object : OnSuccessListener {
                override fun succeed(msg: String?, resultData: ZZData?) {
                    userInfo = resultData?.getDataObject<UserInfoEntity>(UserInfoEntity::class.java)
                    updateView()
                }
            })
    }

    /**
     * Does nothing while userInfo is null; otherwise fills every header view from the loaded
     * entity.
     */
    private fun updateView() {
        userInfo?.also {
            binding.infoLayout.apply {
                ZZWebImage.display(avatarImageView,
                    ImageUrlUtil.getAvatarUrl(it.imageKey),
                    object : ZZWebImage.ImageLoadingListener {
                        // Runs when the avatar load ends, and uses a blurred copy of the avatar
                        // (scale 1, radius 25) as the header background; any exception, such as a
                        // drawable that cannot be converted, leaves a plain white background.
                        override fun end(drawable: Drawable?) {
                            try {
                                val bitmap = ImageUtils.drawable2Bitmap(drawable)
                                bgInfoLayout.background = ImageUtils.bitmap2Drawable(
                                    ImageUtils.fastBlur(
                            bitmap, 1f, 25f,
                                    false))
                            } catch (e : Exception){
                                bgInfoLayout.setBackgroundColor(Color.WHITE)
                            }
                        }
                    })
                UserVerifiedUtil.showVerifiedOrHide(
                    verifyImageView, avatarImageView,
                    it.userVerifyType, it.userCarOwnerType
                )
                UserBadgeUtil.showBadges(userBadgeLayout, it.userBadges)
                userNameTextView.text = it.nickname
                // Missing hot and fans counts display as 0.
                popularCountTextView.text = (it.hot ?: 0).toString()
                fansCountTextView.text = (it.fans ?: 0).toString()
                focusCountTextView.text = it.subscriptions.toString()
                // A user cannot follow themselves, so the follow button is hidden when the
                // signed-in user is the profile owner.
                if (UserManager.getUserId() == it.userId) {
                    focusUserTextView.visibility = View.GONE
                } else {
                    focusUserTextView.visibility = View.VISIBLE
                }
                focusUserTextView.isSelected = it.subscribing == true
                focusUserTextView.text = if (it.subscribing == true) "已关注" else "关注"
                focusUserTextView.setOnClickListener(this@CarOwnerInfoActivity)
                // An empty signature gets a placeholder whose wording depends on whether the
                // viewer owns the profile.
                signatureTextView.text = if (ZZValidator.isEmpty(it.signature)) {
                    val userId = getUserId()
                    if (UserManager.getUserId() == userId) {
                        "添加一句个性简介，让别人更懂你~"
                    } else {
                        "他/她很懒，还没有写个人签名。。。。。。。"
                    }
                } else it.signature
            }
        }
    }

    /**
     * Called when a request finishes; both refresh and load-more animations are stopped, whichever
     * one was running.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listViewRefresh.finishRefresh()
        binding.listViewRefresh.finishLoadMore()
    }

    /**
     * One list API instance is shared by refresh and load-more so the listener can read its
     * isUpdate flag for the request that just completed.
     */
    private val listApi = CarStoryListApi()
    /**
     * Cursor for paging: postId of the last item in the most recent non-empty page; an empty page
     * leaves it unchanged.
     */
    var lastPostId: Int? = null
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clearing the cursor first makes the refresh request carry only userId, so it starts from
        // the first page.
        lastPostId = null
        val params = linkedMapOf<String, String>()
        params["userId"] = getUserId().toString()
        if (lastPostId != null){
            params["lastPostId"] = lastPostId.toString()
        }
        netController.getListData(
            listApi,
            params,
            listener,
            true)
    }

    /**
     * Sends the stored cursor, if any, so the server returns stories after that post; true versus
     * false in getListData is the only difference from onRefresh.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val params = linkedMapOf<String, String>()
        params["userId"] = getUserId().toString()
        if (lastPostId != null){
            params["lastPostId"] = lastPostId.toString()
        }
        netController.getListData(
            listApi,
            params,
            listener,
            false)
    }

    private val listener = object : OnSuccessListener {
        override fun succeed(msg: String?, resultData: ZZData?) {
            val arrayList = resultData?.getDataList<StoryEntity>("list",
                StoryEntity::class.java)
            // For example a page ending with postId 812 sets lastPostId to 812, and the next
            // load-more asks for posts after it.
            if (ZZValidator.isNotEmpty(arrayList)){
                lastPostId = arrayList!!.last().postId
            }
            // When isUpdate is true the page replaces the list and enables the load-more footer;
            // otherwise the page is appended to the existing items.
            if (listApi.isUpdate) {
                adapter.list = arrayList
                adapter.loadMoreEnable = true
            } else {
                adapter.addList(arrayList)
            }
        }
    }
    var sharePopup: CarOwnerSharePopup? = null
    override fun onClick(v: View?) {
        when(v?.id){
            null -> {
            }
            // Ignored until the profile is loaded; the request is sent with the current follow
            // state, and userId must be non-null here.
            R.id.focus_user_textView -> {
                userInfo?.also {
                    FocusUtil.focusUser(
                        this,
                        netController,
                        it.userId!!,
                        it.subscribing == true,
                    object : OnSuccessListener {
                        override fun succeed(msg: String?, resultData: ZZData?) {
                            // The local state is flipped only after the server call succeeds, then
                            // the button text and selection are synced to it.
                            it.subscribing = !(it.subscribing == true)
                            binding.infoLayout.focusUserTextView.also { textView ->
                                textView.text = if (it.subscribing == true)"已关注" else "关注"
                                textView.isSelected = it.subscribing!!
                            }
                            // Other screens listening for UserFocusEvent receive the new follow
                            // state for this user.
                            EventBus.getDefault()
                                .post(UserFocusEvent(it.userId!!, it.subscribing!!))
                        }
                    })
                }
            }
            R.id.function_textView -> {
                // Sharing needs a loaded profile, so taps before getOwnerInfo succeeds do nothing.
                if (userInfo == null) return
                // The popup is created on the first tap and reused after that; its share action
                // reads userInfo when pressed, so it always uses the latest loaded profile.
                if (sharePopup == null) {
                    sharePopup = CarOwnerSharePopup(this)
                    sharePopup!!.clickListener = object : OnPopupClickListener {
                        override fun onShare() {
                            userInfo?.also{
                                FindShareUtil.shareCarOwner(this@CarOwnerInfoActivity, it)
                            }
                        }
                    }
                }
                sharePopup?.show(v)
            }
        }
    }

}
