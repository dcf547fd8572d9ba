/*
 * Shows one activity's detail screen, with the activity's info block as the header of a list of
 * posts about that activity. initView wires every listener and calls getActivityDetail. Each
 * successful detail load runs updateView, which fills the header, may call getApplyUserList, and
 * always reloads the post list through getPrintList(true). The join, favorite and praise actions
 * send a request and then either reload the detail or flip local flags on activityDetail. The
 * screen is registered on EventBus from onCreate until onDestroy so follow changes reach the post
 * list.
 */
package cn.solsarix.find.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZLocationUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ActivityDetailApi
import cn.solsarix.api.ActivityJoinApi
import cn.solsarix.api.ActivityPraiseApi
import cn.solsarix.api.ActivityUserListApi
import cn.solsarix.api.PostCancelStoreApi
import cn.solsarix.api.PostListApi
import cn.solsarix.api.PostStoreApi
import cn.solsarix.databinding.ActivityActivityDetailBinding
import cn.solsarix.databinding.LayoutActivityInfoBinding
import cn.solsarix.entity.ActivityDetailEntity
import cn.solsarix.entity.ActivityUserEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.event.ActivitySignInEvent
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.OnFindClickListener
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.util.FindShareUtil
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlin.math.min

/**
 * Acts as the click listener for post actions and for item clicks in both the post list and the
 * avatar grid, so onItemClick has to tell the item types apart.
 */
class ActivityDetailActivity : ZZMainActivity(), OnFindClickListener, OnItemClickListener {
    lateinit var binding: ActivityActivityDetailBinding
    lateinit var infoBinding: LayoutActivityInfoBinding
    /**
     * Activity id read from the "id" extra, 0 when it is absent, and sent with every request on
     * this screen.
     */
    @JvmField
    var id: Int = 0
    /**
     * Stays null until the first successful detail response, so handlers that depend on it do
     * nothing before then.
     */
    var activityDetail: ActivityDetailEntity? = null
    /**
     * Scroll distance over which the title bar goes from transparent to opaque white.
     */
    private val screenWidth = ScreenUtils.getAppScreenWidth()
    var activityTopOperationPopup: ActivityTopOperationPopup? = null
    var printAdapter: ActivityPostAdapter? = null
    private val listApi = PostListApi()
    /**
     * Paging cursor, the postId of the last post received; null asks for the first page.
     */
    var lastPostId: Int? = null
    /**
     * Sent as the "sort" parameter: "0" when the hot radio is checked, "1" when the newest radio
     * is checked.
     */
    private var sort: String = "0"
    private var avatarAdapter: AvatarAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        // Registration is needed for onUserEvent to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_detail)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Must run after the content binding is created in onCreate, because every view it touches
     * comes from binding or from the header inflated here.
     */
    private fun initView() {
        val intent = intent
        if (intent != null) {
            id = intent.getIntExtra("id", 0)
            // Inflated against the RecyclerView without attaching it, so it gets RecyclerView
            // layout params, and then added as the adapter's header.
            val heardView = LayoutInflater.from(this)
                .inflate(R.layout.layout_activity_info, binding.printRecyclerView, false)
            infoBinding = LayoutActivityInfoBinding.bind(heardView)
            // Hidden, while still taking up space, until updateView has data to show.
            infoBinding.root.visibility = View.INVISIBLE

            binding.topPraiseImageView.setOnClickListener() {
                onStored()
            }

            binding.printRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Running total of vertical scroll, built by adding each dy.
                private var mmRvScrollY = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    mmRvScrollY += dy
                    // Past one screen width the bar keeps the colors set by the last pass through
                    // the else branch; only the title text and the favorite icon change.
                    if (mmRvScrollY > screenWidth) {
                        binding.titleTextView.text = activityDetail?.title
                        binding.topPraiseImageView.visibility = View.VISIBLE
                    } else {
                        // Example: screenWidth 1080 and scroll 540 give fraction 0.5, a bar alpha
                        // of 127, grey icons and text of rgb(127,127,127), and light status bar
                        // mode on. When screenWidth is 0 a zero scroll gives NaN, which the status
                        // bar check handles.
                        val fraction = min(1.0f * mmRvScrollY / screenWidth, 1f)
                        //调整滑动的背景色
                        val titleColor = Color.argb((fraction * 255).toInt(), 255, 255, 255)
                        binding.titleBarLayout.setBackgroundColor(titleColor)
                        val filterColor = (255 * (1 - fraction)).toInt()
                        val color = Color.rgb(filterColor, filterColor, filterColor)
                        binding.backTextView.setColorFilter(color)
                        binding.titleTextView.setTextColor(color)
                        binding.functionTextView.setColorFilter(color)
                        BarUtils.setStatusBarLightMode(
                            this@ActivityDetailActivity,
                            fraction >= 0.5f || fraction.isNaN()
                        )
                        // At exactly fraction 1 the title is left as it is; below that the title
                        // is cleared and the top favorite icon hidden.
                        if (fraction < 1) {
                            binding.titleTextView.text = ""
                            binding.topPraiseImageView.visibility = View.GONE
                        }
                    }
                }
            })

            // Paging comes from the adapter's load-more callback, so the refresh layout only
            // handles pull-to-refresh.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Refreshing reloads the detail, and the post list reloads after it through
                    // updateView.
                    getActivityDetail()
                }
            })


            printAdapter = ActivityPostAdapter()
            printAdapter!!.addHeader(infoBinding.root)
            printAdapter!!.listener = this
            printAdapter!!.setMOnItemClickListener(this)
            // Stays off until the first page arrives in getPrintList, so load-more cannot fire
            // before a first page exists.
            printAdapter!!.setLoadMoreEnable(false)
            printAdapter!!.setLoadMoreListener(object : LoadMoreListener {
                override fun onLoadMore() {
                    getPrintList(false)
                }

            })
            binding.printRecyclerView.adapter = printAdapter
            // Thin grey dividers inset 20dp on both sides.
            val commonItemDecoration = CommonItemDecoration.createVertical(Color.parseColor("#E5E5E5"), 0, object : CommonItemDecoration.DecorationView {
                override fun getPaddingLeft(position: Int): Int {
                    return padding
                }

                override fun getPaddingRight(position: Int): Int {
                    return padding
                }

                override fun getDividerHeight(position: Int): Int {
                    return SizeUtils.dp2px(0.5f)
                }
                override fun needDrawLine(position: Int): Boolean {
                    // The row at the adapter's last position gets no divider.
                    return position != printAdapter!!.itemCount - 1
                }

                // Set when the object is built, before the decoration asks for any padding.
                private val padding = SizeUtils.dp2px(20f)

            })
            binding.printRecyclerView.addItemDecoration(commonItemDecoration)

            infoBinding.filtrateGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                    // An id matching neither radio keeps the current sort, but the list still
                    // reloads from the first page.
                    when (checkedId) {
                        R.id.hot_radio -> {
                            sort = "0"
                        }
                        R.id.newest_radio -> {
                            sort = "1"
                        }
                    }
                    getPrintList(true)
                }

            })

            binding.functionTextView.setOnClickListener(FunctionClickListener(this))

            infoBinding.navigationLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Missing coordinates are sent as 0.0 and a missing address as an empty
                    // string.
                    activityDetail?.run {
                        ZZLocationUtil.startToNavigation(
                            this@ActivityDetailActivity,
                            lat ?: 0.0,
                            lng ?: 0.0,
                            address ?: ""
                        )
                    }
                }

            })

            infoBinding.contactLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activityDetail?.run {
                        phone?.let {
                            // Any exception from dialing is swallowed, so a failed dial does
                            // nothing visible.
                            try {
                                PhoneUtils.dial(it)
                            } catch (e: Exception) {

                            }
                        }
                    }
                }

            })

            infoBinding.storeTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onStored()
                }

            })

            binding.praiseTextView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    praiseActivity()
                }

            })
            // Six columns fit the avatar list, which holds at most five avatars plus the "more"
            // icon.
            val gridLayoutManager = GridLayoutManager(this, 6)
            infoBinding.applyPeopleRecyclerView.layoutManager = gridLayoutManager
            avatarAdapter = AvatarAdapter()
            avatarAdapter?.setMOnItemClickListener(this)
            infoBinding.applyPeopleRecyclerView.adapter = avatarAdapter
            getActivityDetail()
        }
    }

    /**
     * With isUpdate true the cursor is cleared first, so the request asks for the first page.
     */
    private fun getPrintList(isUpdate: Boolean) {
        if (isUpdate) {
            lastPostId = null
        }
        val map = LinkedHashMap<String, String>()
        // parentType is a fixed constant, and parentId ties the posts to this activity.
        map["parentType"] = "4"
        map["parentId"] = "$id"
        map["sort"] = sort
        if (lastPostId != null) {
            map["lastPostId"] = "$lastPostId"
        }
        // The shared listApi is passed with isUpdate. The success branch then reads
        // listApi.isUpdate, not the argument, to choose between replacing and appending.
        netController.getListData(
            listApi,
            map,
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    val list = data?.getDataList("list", FindArticleEntity::class.java)
                    if (listApi.isUpdate) {
                        printAdapter?.setList(list)
                        // Load-more is switched on only after a first page has replaced the list.
                        printAdapter?.setLoadMoreEnable(true)
                    } else {
                        printAdapter?.addList(list)
                    }
                    // An empty or null page leaves the cursor as it was.
                    if (list != null && list.isNotEmpty()) {
                        val findArticleEntity = list.last()
                        lastPostId = findArticleEntity.postId
                    }
                }

            }, isUpdate
        )
    }

    /**
     * Runs when any request finishes, so the pull-to-refresh spinner stops whichever call ended.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.refreshLayout.finishRefresh()
    }

    /**
     * showLoading is false only when applyActivity reloads the detail after joining or cancelling.
     */
    private fun getActivityDetail(showLoading: Boolean = true) {
        val map = LinkedHashMap<String, String>()
        map["id"] = "$id"
        netController.getData(
            ActivityDetailApi(), map,
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    val dataObject = data?.getDataObject(ActivityDetailEntity::class.java)
                    // A null payload leaves the earlier detail and views unchanged.
                    if (dataObject != null) {
                        this@ActivityDetailActivity.activityDetail = dataObject
                        updateView()
                    }
                }
            }, null, showLoading
        )
    }

    /**
     * Does nothing but reload the post list when activityDetail is null. It is only called after
     * activityDetail has been set.
     */
    private fun updateView() {
        activityDetail?.run {
            infoBinding.root.visibility = View.VISIBLE
            ZZWebImage.display(
                infoBinding.activityLogoImageView,
                ImageUrlUtil.getImageUrl(imageKey)
            )
            infoBinding.activityNameTextView.text = title
            infoBinding.activityLocationTextView.text = address
            infoBinding.activityTimeTextView.text = setTextInfo("活动日期：", timeText ?: "")
            //集合时间
            if (!ZZValidator.isEmpty(gatherTime) && gatherTime != "undefined") {
                infoBinding.gatherTimeTextView.visibility = View.VISIBLE
                infoBinding.gatherTimeTextView.text = setTextInfo("集合时间：", gatherTime!!)
            } else {
                infoBinding.gatherTimeTextView.visibility = View.GONE
            }
            //活动费用
            if (!ZZValidator.isEmpty(feeText) && feeText != "undefined") {
                infoBinding.activityExpenseTextView.visibility = View.VISIBLE
                infoBinding.activityExpenseTextView.text = setTextInfo("活动费用：", feeText!!)
            } else {
                infoBinding.activityExpenseTextView.visibility = View.GONE
            }
            infoBinding.activityContactTextView.text = phone
            //联系方式和定位
            infoBinding.contactRootLayout.visibility = View.VISIBLE
            // The container is made visible first. Address and phone then decide which half, and
            // the divider, stay shown; only the case where both are present shows them all again.
            if (ZZValidator.isEmpty(address) && ZZValidator.isEmpty(phone)) {
                infoBinding.contactRootLayout.visibility = View.GONE
            } else {
                if (ZZValidator.isEmpty(address)) {
                    infoBinding.navigationLayout.visibility = View.GONE
                    infoBinding.contactDivider.visibility = View.GONE
                } else if (ZZValidator.isEmpty(phone)) {
                    infoBinding.contactLayout.visibility = View.GONE
                    infoBinding.contactDivider.visibility = View.GONE
                } else {
                    infoBinding.navigationLayout.visibility = View.VISIBLE
                    infoBinding.contactLayout.visibility = View.VISIBLE
                    infoBinding.contactDivider.visibility = View.VISIBLE
                }
            }
            // Example: joinedUsers 3 and maxUsers 10 give "已报名（3/10）人". A maxUsers of null or 0
            // shows only the joined count.
            infoBinding.applyCountTextView.text = if ((maxUsers ?: 0) > 0) {
                "已报名（${joinedUsers}/${maxUsers}）人"
            } else {
                "已报名（${joinedUsers}）人"
            }

            infoBinding.storeTextView.isSelected = faved == true
            if (faved == true) {
                infoBinding.storeTextView.text = "已收藏"
            } else {
                infoBinding.storeTextView.text = "收藏"
            }

            binding.topPraiseImageView.isSelected = faved == true

            infoBinding.activityContentWebView.settings.defaultTextEncodingName = "UTF-8"
            // The HTML content is loaded with no base URL, so relative links in it have nothing to
            // resolve against.
            infoBinding.activityContentWebView.loadDataWithBaseURL(
                null,
                content ?: "",
                "text/html",
                "UTF-8",
                null
            )
            // The avatar row is shown and fetched only when someone has joined. When it is hidden
            // the avatar list is not cleared.
            infoBinding.signInLayout.visibility = if ((joinedUsers ?: 0) > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (infoBinding.signInLayout.visibility == View.VISIBLE) {
                getApplyUserList()
            }

            // Only an explicit false takes the join branch; a null amiJoined gets the same
            // "cancel" button as true.
            binding.applyPrintTextView.isSelected = amiJoined == true
            if (amiJoined == false) {
                binding.applyPrintTextView.text = "立即报名"
                // Reads as (maxUsers ?: 0) > 0. Example: maxUsers 10 and joinedUsers 10 show the
                // full state. endTime is compared with the current epoch millis, and a null
                // endTime counts as 0, so it shows as ended.
                if (maxUsers ?: 0 > 0 && (joinedUsers ?: 0) >= maxUsers!!) {
                    binding.applyPrintTextView.text = "报名已满"
                    binding.applyPrintTextView.isEnabled = false
                    binding.applyPrintTextView.setBackgroundResource(R.drawable.shape_disable_button_r30)
                } else if (System.currentTimeMillis() >= (endTime ?: 0L)) {
                    binding.applyPrintTextView.text = "报名已结束"
                    binding.applyPrintTextView.isEnabled = false
                    binding.applyPrintTextView.setBackgroundResource(R.drawable.shape_disable_button_r30)
                } else {
                    // Only this branch sets a join listener. The disabled branches rely on
                    // isEnabled false to block clicks.
                    binding.applyPrintTextView.isEnabled = true
                    binding.applyPrintTextView.setBackgroundResource(R.drawable.selector_enable_button)
                    binding.applyPrintTextView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            applyActivity(false)
                        }

                    })
                }
                binding.activityPrintTextView.visibility = View.GONE
            } else {
                // The cancel state re-enables the button but keeps whatever background was set
                // before.
                binding.applyPrintTextView.text = "取消报名"
                binding.applyPrintTextView.isEnabled = true
                binding.applyPrintTextView.setOnClickListener(
                    CancelApplyClickListener(this@ActivityDetailActivity)
                )

                binding.activityPrintTextView.visibility = View.VISIBLE
                binding.activityPrintTextView.setOnClickListener(
                    PrintClickListener(
                        this,
                        this@ActivityDetailActivity
                    )
                )
            }

            binding.praiseTextView.text = (likes ?: 0).toString()
            binding.praiseTextView.isSelected = liked == true
        }
        // Runs after every detail refresh, so the post list always goes back to the first page.
        getPrintList(true)
    }

    /**
     * Fetches the first five joiners for the avatar grid. Five or more joiners add an Int drawable
     * id at the end, and onItemClick turns that entry into a link to the full sign-in list.
     */
    private fun getApplyUserList() {
        val map = LinkedHashMap<String, String>()
        map["activityId"] = "$id"
        val activityUserListApi = ActivityUserListApi()
        // Matches the five-item cutoff below, so a full page shows five avatars plus the "more"
        // icon.
        activityUserListApi.pageSize = 5

        netController.getListData(activityUserListApi, map, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                val list = data?.getDataList("list", ActivityUserEntity::class.java)
                // This list shadows the response parameter. It mixes image-key strings with one
                // Int, and an empty or null response clears the grid.
                val data = arrayListOf<Any>()
                if (ZZValidator.isNotEmpty(list)) {
                    if (list!!.size >= 5) {
                        val subList = list.subList(0, 5)
                        data.addAll(subList.map {
                            it.userImageKey ?: ""
                        })
                        data.add(R.mipmap.icon_activity_more_avtar)
                    } else {
                        data.addAll(list.map {
                            it.userImageKey ?: ""
                        })
                    }
                }
                avatarAdapter?.setList(data)
            }

        }, true)
    }

    /**
     * Builds a line with a bold label followed by the value in the black66 color.
     */
    private fun setTextInfo(title: String, text: String): SpannableStringBuilder {
        return SpanUtils().append(title).setBold()
            .append(text).setForegroundColor(
                ColorUtils.getColor(R.color.black66)
            ).create()
    }

    /**
     * The boolean is sent as the text "true" or "false". A successful join shows the success
     * dialog first. Both outcomes then reload the detail without a loading indicator and post
     * ActivitySignInEvent.
     */
    fun applyActivity(cancel: Boolean) {
        val map = LinkedHashMap<String, String>()
        map["activityId"] = "$id"
        //true(取消报名) false（报名活动）
        map["cancel"] = "$cancel"
        netController.getData(ActivityJoinApi(), map, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                if (!cancel) {
                    val signInSuccessDialog = SignInSuccessDialog()
                    signInSuccessDialog.show(supportFragmentManager, "signInSuccess")
                }
                getActivityDetail(false)
                EventBus.getDefault().post(ActivitySignInEvent())
            }
        })
    }


    /**
     * Throws if the post has no userId. The current subscribed flag is passed so FocusUtil can
     * choose follow or unfollow.
     */
    override fun onFocusClick(position: Int, t: FindArticleEntity) {
        FocusUtil.focusUser(
            this,
            netController,
            t.userId!!,
            t.subscribed == true,
            FocusSuccessListener(t)
        )
    }

    /**
     * Updates every post by the user named in the event, then redraws the whole list, since that
     * user may own several rows.
     */
    @Subscribe
    fun onUserEvent(event: UserFocusEvent) {
        printAdapter?.list?.forEach {
            if (it.userId != null && it.userId == event.userId) {
                it.subscribed = event.subscribed
            }
        }
        printAdapter?.notifyDataSetChanged()
    }

    /**
     * Does nothing until the detail has loaded. The current faved flag chooses the store or cancel
     * API, and only the first entry of the split imageKey is sent.
     */
    private fun onStored() {
        if (activityDetail != null) {
            val map = LinkedHashMap<String, String>()
            map["source"] = "2"
            map["sourceId"] = "$id"
            map["title"] = "${activityDetail?.title}"
            if (ZZValidator.isNotEmpty(activityDetail?.imageKey)) {
                val list = ZZUtil.string2ListWithSpit(activityDetail?.imageKey)
                map["imageKey"] = list!![0]!!
            }
            val api = if (activityDetail?.faved == true) {
                PostCancelStoreApi()
            } else {
                PostStoreApi()
            }
            netController.getData(api, map, object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    ZZToast.showOk(msg)
                    // Flips the flag locally after success instead of reloading the detail, then
                    // syncs both favorite indicators with it.
                    activityDetail?.faved = activityDetail?.faved != true
                    infoBinding.storeTextView.isSelected = activityDetail?.faved!!
                    if (activityDetail?.faved == true) {
                        infoBinding.storeTextView.text = "已收藏"
                    } else {
                        infoBinding.storeTextView.text = "收藏"
                    }
                    binding.topPraiseImageView.isSelected = activityDetail?.faved!!
                }
            })
        }
    }

    private fun praiseActivity() {
        val map = LinkedHashMap<String, String>()
        map["activityId"] = "$id"
        // cancel is true when the activity is already liked, so the same call toggles the like.
        map["cancel"] = "${activityDetail?.liked == true}"
        netController.getData(
            ActivityPraiseApi(), map,
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    activityDetail?.liked = activityDetail?.liked != true
                    if (activityDetail?.liked == true) {
                        activityDetail?.likes = (activityDetail?.likes ?: 0) + 1
                    } else {
                        // A null count falls back to 1 before the decrement, so it ends at 0.
                        // Example: likes 5 when unliking gives 4.
                        activityDetail?.likes = (activityDetail?.likes ?: 1) - 1
                    }
                    binding.praiseTextView.text = "${activityDetail?.likes}"
                    binding.praiseTextView.isSelected = activityDetail?.liked == true
                }

            }
        )
    }

    /**
     * Changes only the local post and sends no request here. Example: with one header, post
     * position 2 redraws adapter position 3.
     */
    override fun onPraiseClick(position: Int, t: FindArticleEntity) {
        t.liked = t.liked != true
        if (t.liked == true) {
            t.likes = (t.likes ?: 0) + 1
        } else {
            t.likes = (t.likes ?: 1) - 1
        }
        printAdapter?.notifyItemChanged(position + (printAdapter?.getHeaderCount() ?: 0))
    }

    override fun onCommentClick(position: Int, t: FindArticleEntity) {
        super.onCommentClick(position, t)
    }

    override fun onShareClick(position: Int, t: FindArticleEntity) {
        FindShareUtil.shareArticle(this, t)
    }

    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super.onItemLongClick(adapter, view, position)
    }

    /**
     * An Int item can only be the "more" icon from the avatar grid. A post opens its detail and
     * throws when postId is null; a null type is passed as -1.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val findEntity = adapter.getItem(position)
        if (findEntity is Int) {
            ActivitySignInfListActivity.openActivity(this, id)
        } else if (findEntity is FindArticleEntity) {
            ArticleDetailActivity.openActivity(
                view.context,
                findEntity.postId!!,
                findEntity.type ?: -1
            )
        }
    }
    companion object {
        /**
         * Puts the id under the "id" extra that initView reads.
         */
        fun openActivity(context: Context, id: Int) {
            val intent = Intent(context, ActivityDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

    }



}
