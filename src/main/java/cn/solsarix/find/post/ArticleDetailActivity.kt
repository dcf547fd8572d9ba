/*
 * Shows one post with its comments. Type 1 posts are always sent to LongContentWebActivity. For
 * type -1 the real type is read from the loaded post, and the screen redirects only if it turns
 * out to be 1. getArticleDetail fetches the post and updateView renders it. For long-style posts,
 * updateView splits the HTML body into text and image rows at the top of the list, then adds a
 * single comment title row and asks getComments for the first page. Paging state (lastCommentId
 * and sortType) is shared by getComments, the adapter's load-more callback and the sort radio
 * group. onResume queues a viewing reward report for 15 seconds later, and onPause cancels it and
 * logs a page view stat.
 */
package cn.solsarix.find.post

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap

import androidx.databinding.DataBindingUtil

import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.dialog.ImageDialog
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.ui.view.MixRadioGroup
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ArticleDetailApi
import cn.solsarix.api.CommentListApi
import cn.solsarix.api.PostStoreApi
import cn.solsarix.api.WatchRewardApi
import cn.solsarix.databinding.ActivityArticleDetailBinding
import cn.solsarix.databinding.ItemFindArticleBinding
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.event.PublishEvent
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.FindArticleHolder
import cn.solsarix.find.OnFindClickListener
import cn.solsarix.find.OnPopupClickListener
import cn.solsarix.find.ReportActivity
import cn.solsarix.find.comment.CommentConfig
import cn.solsarix.find.comment.CommentReplyDialog
import cn.solsarix.find.comment.OnCommentClickListener
import cn.solsarix.find.comment.OnReplyClickListener
import cn.solsarix.find.util.CommentDeleteUtil
import cn.solsarix.find.util.CommentPraiseUtil
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.find.util.PostDeleteUtil
import cn.solsarix.find.util.PostPraiseUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil
import cn.solsarix.util.ShowTimeUtil

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup

/**
 * The activity is the listener for adapter, dialog, popup and radio-group callbacks. Each handler
 * changes detailEntity or an adapter item, then rebinds only the affected views.
 */
class ArticleDetailActivity : ZZMainActivity(),
    OnItemClickListener,
    OnReplyClickListener,
    OnFindClickListener,
    OnCommentClickListener,
    OnPopupClickListener,
    MixRadioGroup.OnCheckedChangeListener {

    /**
     * Both API objects are reused for every request; getComments reads listApi.isUpdate inside its
     * success callback to tell a refresh from a page append.
     */
    private val detailApi = ArticleDetailApi()
    private val listApi = CommentListApi()

    /**
     * Assigned in initView, which onCreate skips when postId is 0 or type is 1; both of those
     * paths finish the activity before any use.
     */
    lateinit var articleDetailAdapter: ArticleDetailAdapter
    /**
     * Header view inflated once and added as the adapter header; FindArticleHolder.updateView
     * fills it again on every detail load.
     */
    private lateinit var detailBinding: ItemFindArticleBinding
    lateinit var binding: ActivityArticleDetailBinding

    private var commentDialog: CommentReplyDialog? = null
    private var operationPopup: PostOperationPopup? = null
    /**
     * Latest post from getArticleDetail; null before the first response and also when a response
     * has no data object, which updateView treats as a deleted post.
     */
    private var detailEntity: FindArticleEntity? = null

    /**
     * Lets updateView insert the long-content elements only on the first load, so pull-to-refresh
     * reloads do not add them a second time.
     */
    private var loadWebViewFirst: Boolean = true

    var imageDialog: ImageDialog? = null

    /**
     * Paging cursor: commentId of the last comment in the most recent page, sent on load-more and
     * cleared on every refresh.
     */
    var lastCommentId: Int? = null

    /**
     * Sent as the sortType request parameter; changed only by onCheckedChanged, which also reloads
     * comments from the first page.
     */
    private var sortType = 0 // 0: default order, 1: newest first; default 0

    /**
     * Read from the intent extra; a value of -1 is replaced by the server's type in updateView.
     */
    var type = 0 // type = 1,展示长文(long post) ; type = 0 通用展示, type = -1 不知道是否为长文

    /**
     * Text and image rows parsed from longContent by getNewData; a copy of this list is what goes
     * into the adapter.
     */
    private var elementList: List<Element> = ArrayList()

    var postId = 0

    /**
     * Read in onPause to estimate how many screens of content were viewed.
     */
    private var maxScrollY = 0


    companion object {

        /**
         * Type 1 goes straight to the web page built from H5UrlUtil.LONG_POST_DETAIL and postId;
         * any other type, including -1, opens this activity with postId and type as extras.
         */
        fun openActivity(context: Context, postId: Int, type: Int) {
            if (type == 1) {
                val url: String = String.format(H5UrlUtil.LONG_POST_DETAIL, postId)
                LongContentWebActivity.openActivity(context, url)
                return
            }
            val activityIntent = Intent(context, ArticleDetailActivity::class.java)
            activityIntent.putExtra("postId", postId)
            activityIntent.putExtra("type", type)
            context.startActivity(activityIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_article_detail) as ActivityArticleDetailBinding
        // 0 is also the default when the extra is absent, so a missing postId closes the screen.
        postId = intent.getIntExtra("postId", 0)
        type = intent.getIntExtra("type", 0)
        if (postId == 0) {
            finish()
            return
        }
        // Same redirect as openActivity, for callers that start this activity directly with type
        // 1.
        if (type == 1) {
            val url: String = String.format(H5UrlUtil.LONG_POST_DETAIL, postId)
            LongContentWebActivity.openActivity(this, url)
            finish()
            return
        }
        initView()
        // The first fetch shows the loading indicator; comments are requested only after the
        // detail succeeds, because updateView calls getComments(true).
        getArticleDetail(true)
    }

    override fun onResume() {
        super.onResume()
        // The report fires once, 15 seconds after each resume; onPause removes it, so leaving
        // earlier cancels it and the next resume starts the full wait again.
        handler.postDelayed(watchRunnable, 15000)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(watchRunnable)
        detailEntity?.let {
            // Page index is maxScrollY divided by the visible list height (screen height minus nav
            // bar, status bar and 104dp), plus one, using integer division. With maxScrollY 0 it
            // is 1; with a 1500px height and maxScrollY 3200 it is 3200 / 1500 + 1 = 3.
            val pageIndex = (maxScrollY / (ScreenUtils.getAppScreenHeight()
                    - BarUtils.getNavBarHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(104f))) + 1
            UmengEventUtil.eventObject(StatEvent.内容浏览,
                it.title ?: "", it.postId ?: 0, pageIndex, it.userId ?: 0)
        }
    }

    /**
     * Only type 0 changes anything here. It is called from initView for known types and from
     * updateView once a type of -1 has been resolved.
     */
    private fun initViewByType() {
        if (type == 0) {
            binding.infoLayout.apply {
                logoImageView.visibility = View.GONE
                topicTitleTextView.visibility = View.GONE
                root.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        articleDetailAdapter = ArticleDetailAdapter()
        articleDetailAdapter.radioChangeListener = this
        detailBinding = ItemFindArticleBinding.bind(
            LayoutInflater.from(this).inflate(R.layout.item_find_article, null, false)
        )
        articleDetailAdapter.addHeader(detailBinding.root)
        // For type -1 the info block is left as inflated until the detail response gives the real
        // type.
        if (type >= 0) {
            initViewByType()
        }
        binding.lvNormalList.apply {
            // A zero change duration removes the change animation from notifyItemChanged calls,
            // such as comment likes and count updates.
            itemAnimator?.changeDuration = 0
        }
        // Each load-more requests the next page after lastCommentId; the adapter only enables
        // load-more after a comment refresh succeeds.
        articleDetailAdapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                getComments(false)
            }
        })

        articleDetailAdapter.commentListener = this
        articleDetailAdapter.setMOnItemClickListener(this)
        binding.lvNormalList.adapter = articleDetailAdapter
        binding.lvNormalList.addItemDecoration(
            CommonItemDecoration.createVertical(
                Color.parseColor("#E5E5E5"),
                decorationView = object : CommonItemDecoration.DecorationView {
                    val padding = SizeUtils.dp2px(20f)
                    val commentDividerColor = Color.parseColor("#E5E5E5")
                    val dividerHeight = SizeUtils.dp2px(12f)
                    override fun getDividerHeight(position: Int): Int {
                        // Rows whose item is an Element (long-content text or image) get a 12dp
                        // gap; all other rows get a 1px line.
                        return if (articleDetailAdapter.getItem(position) is Element) dividerHeight else 1
                    }

                    override fun getDividerColor(position: Int): Int {
                        // The color lookup subtracts the header count to turn the row position
                        // into a list index. Only comment rows get a visible divider; all others
                        // are drawn transparent.
                        return if (articleDetailAdapter.getItem(position - articleDetailAdapter.getHeaderCount())
                            is CommentEntity) commentDividerColor else Color.TRANSPARENT
                    }

                    override fun getPaddingLeft(position: Int): Int {
                        return padding
                    }

                    override fun getPaddingRight(position: Int): Int {
                        return padding
                    }

                    override fun needDrawLine(position: Int): Boolean {
                        // Position 0 is the header, so no line is drawn under it.
                        return position != 0
                    }
                })
        )

        // Refresh reloads the detail and then, through updateView, the first comment page. The
        // layout's own load-more stays off because the adapter does the paging.
        binding.listViewRefresh.setOnRefreshListener {
            getArticleDetail(false)
        }
        binding.listViewRefresh.setEnableClipFooterWhenFixedBehind(true)
        binding.listViewRefresh.setEnableLoadMore(false)
        binding.joinCommentTextView.setOnClickListener {
            // CommentConfig(0) targets the post itself with objectId postId; replies to a comment
            // use CommentConfig(1) in onItemClick.
            val config = CommentConfig(0).apply {
                hintText = "请输入评论内容"
                objectId = postId
                title = detailEntity?.title
                publisherId = detailEntity?.userId
            }
            showCommentDialog(config)
        }
        // The whole page stays invisible until updateView gets a non-null entity, so an empty
        // header is never shown.
        binding.root.visibility = View.INVISIBLE
        binding.functionTextView.setOnClickListener {
            // The popup is created lazily and reused; show receives whether the current user is
            // the author and its negation.
            detailEntity?.apply {
                if (operationPopup == null) {
                    operationPopup = PostOperationPopup(this@ArticleDetailActivity).apply {
                        clickListener = this@ArticleDetailActivity
                    }
                }
                val userId = UserManager.getUserId()
                val self = detailEntity?.userId == userId
                operationPopup?.show(it, self, !self)
            }
        }
    }

    /**
     * One dialog instance serves both comments and replies; each show call passes the config for
     * the current target.
     */
    private fun showCommentDialog(config: CommentConfig) {
        if (commentDialog == null) {
            commentDialog = CommentReplyDialog(this, netController)
            commentDialog?.clickListener = this
        }
        commentDialog?.show(config)
    }

    /**
     * needRefreshComment false is used after deleting a comment: it refreshes the header and
     * bottom bar without reloading the comment list.
     */
    private fun getArticleDetail(needShowLoading: Boolean, needRefreshComment: Boolean = true) {
        val params = LinkedHashMap<String, String>()
        params["postId"] = postId.toString()
        netController.getData(detailApi, params, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                // A missing data object leaves detailEntity null, which updateView reports as
                // deleted and offers a retry.
                detailEntity = data?.getDataObject(FindArticleEntity::class.java)
                updateView(needRefreshComment)
            }
        }, null, needShowLoading)
    }

    private fun getComments(isRefresh: Boolean) {
        // A refresh clears the cursor, so the request starts from the first page.
        if (isRefresh) {
            lastCommentId = null
        }
        val params = LinkedHashMap<String, String>()
        params["objectType"] = "0"
        params["objectId"] = postId.toString()
        params["sortType"] = sortType.toString()
        lastCommentId?.let {
            params["lastCommentId"] = it.toString()
        }
        netController.getListData(listApi, params, onSuccessListener = object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                val list = data?.getDataList("list", CommentEntity::class.java)
                // On refresh, every non-comment item (long-content rows and the comment title) is
                // kept and all comments are replaced by the new page; load-more is then enabled.
                if (listApi.isUpdate) {
                    val newList = ArrayList<ArticleDetailEntity>()
                    val oldList = articleDetailAdapter.list?.filterNot {
                        it is CommentEntity
                    }
                    if (ZZValidator.isNotEmpty(oldList)) {
                        newList.addAll(oldList!!)
                    }
                    list?.let {
                        newList.addAll(it)
                    }
                    articleDetailAdapter.setList(newList)
                    articleDetailAdapter.setLoadMoreEnable(true)
                } else {
                    // Load-more result: appended after the existing rows.
                    articleDetailAdapter.addList(list)
                }
                // The cursor advances only when the page has items; an empty page leaves it
                // unchanged, so the next load-more sends the same cursor.
                list?.takeIf { it.isNotEmpty() }?.last()?.apply {
                    lastCommentId = this.commentId
                }
            }
        }, isUpdate = isRefresh)
    }

    /**
     * Called when any request finishes, success or not, so both the refresh and load-more
     * indicators stop.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listViewRefresh.finishRefresh()
        binding.listViewRefresh.finishLoadMore()
    }

    /**
     * The order matters: first the deleted check, then the redirect for type -1, then the header,
     * the long-content rows, the comment title row and the bottom bar, and last the comment
     * reload.
     */
    private fun updateView(needRefreshComment: Boolean) {

        // 动态/文章已被删除时，展示提示dialog
        if (detailEntity == null) {
            // "确定" closes the screen; "重试" repeats the fetch with the loading indicator.
            ZZDialogUtil.showMessageDialog(
                this@ArticleDetailActivity,
                "提示",
                "该动态/文章已被删除，是否退出？",
                "确定",
                object : ZZDialog.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            }, "重试", object : ZZDialog.OnClickListener {
                override fun onClick(v: View) {
                    getArticleDetail(true)
                }
            })
            return
        }
        // 可能存在长文，进行页面跳转
        if (type == -1) {
            // A missing server type becomes 0; only 1 redirects, and any other value just rebinds
            // the info block.
            type = detailEntity?.type ?: 0
            if (type == 1) {
                val url: String = String.format(H5UrlUtil.LONG_POST_DETAIL, postId)
                LongContentWebActivity.openActivity(this, url)
                finish()
                return
            }
            initViewByType()
        }

        binding.root.visibility = View.VISIBLE
        detailEntity?.apply entity@{
            // A non-empty videoKey sets a 1.786 ratio, shows the play marker and makes the block
            // open the external player. Otherwise the ratio is 1 and the click listener is
            // cleared, so nothing from an earlier bind is left behind.
            val hasVideo = ZZValidator.isNotEmpty(videoKey)
            if (hasVideo) {
                binding.infoLayout.infoTopLayout.ratio = 1.786f
                binding.infoLayout.hasVideoImageView.visibility = View.VISIBLE
                binding.infoLayout.infoTopLayout.setOnClickListener {
                    openVideoPlayer(videoKey!!)
                }
            } else {
                binding.infoLayout.infoTopLayout.ratio = 1f
                binding.infoLayout.hasVideoImageView.visibility = View.GONE
                binding.infoLayout.infoTopLayout.setOnClickListener(null)
            }
            // The adapter is told whether the signed-in user wrote the post.
            articleDetailAdapter.isOwner = UserManager.getUserId() == this.userId

            binding.infoLayout.topicDescribe.visibility = View.GONE

            // Inside apply, this.type is the entity's type, not the activity field, so the server
            // value decides whether the info block shows.
            if (this.type == 0) {
                binding.infoLayout.apply {
                    logoImageView.visibility = View.GONE
                    topicTitleTextView.visibility = View.GONE
                    root.visibility = View.GONE
                }
            } else {
                binding.infoLayout.apply {
                    root.visibility = View.VISIBLE
                    logoImageView.visibility = View.VISIBLE
                    topicTitleTextView.visibility = View.VISIBLE
                    topicTitleTextView.text = this@entity.title
                    timeTextView.text = ShowTimeUtil.getIntervalTime(this@entity.time)
                    watchTextView.text = (this@entity.reads ?: 0).toString()
                }
                if (loadWebViewFirst) {
                    loadWebViewFirst = false
                    val longContent = detailEntity?.longContent ?: ""
                    // A null longContent becomes an empty string. The copy is inserted at index 0,
                    // so these rows sit above the comment title and the comments.
                    elementList = getNewData(longContent)
                    val tempList = ArrayList<Element>()
                    tempList.addAll(elementList)
                    articleDetailAdapter.addList(0, tempList)
                }

                // The first key from imageKeys becomes the banner, loaded in the "app_home_banner"
                // size.
                if (ZZValidator.isNotEmpty(imageKeys)) {
                    val imageList = ZZUtil.string2ListWithSpit(imageKeys)!!
                    imageList[0].apply {
                        ZZWebImage.display(binding.infoLayout.logoImageView,
                            ImageUrlUtil.getImageUrl(this, "app_home_banner")
                        )
                    }
                }
            }
            // Finds an existing CommentTitleEntity so repeated detail loads add the title row only
            // once; later counts are written into it by onReply.
            var deedCommentAdapter: ArticleDetailEntity? = null
            articleDetailAdapter.list?.forEach {
                if (it is CommentTitleEntity) {
                    deedCommentAdapter = it
                    return@forEach
                }
            }
            if (deedCommentAdapter == null) {
                articleDetailAdapter.addT(
                    CommentTitleEntity(
                        comments ?: 0
                    )
                )
            }

            // A null liked counts as not liked.
            binding.praiseTextView.isSelected = liked == true
            binding.praiseTextView.text = likes.toString()
            binding.shareTextView.setOnClickListener {
                onShare()
            }
            binding.praiseTextView.setOnClickListener {
                // Position -1 marks the bottom bar as the source; onPraiseClick only uses the
                // entity.
                onPraiseClick(-1, detailEntity!!)
            }
            // Rebinds the header on every load, at position 0, with this activity as the click
            // listener.
            FindArticleHolder.updateView(this@ArticleDetailActivity, detailBinding, 0, detailEntity!!, this@ArticleDetailActivity, true)
            // Comments are loaded after the title row exists, so a refresh keeps it and puts the
            // comments below it.
            if (needRefreshComment) {
                getComments(true)
            }
        }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Tapping a comment opens the reply dialog for that comment; the fallback nickname is used
        // when userNickname is null.
        if (item is CommentEntity) {
            val config = CommentConfig(1).apply {
                hintText = "回复" + (item.userNickname ?: "云帆用户") + "："
                objectId = item.commentId
                this.position = position
                repliedToUserId = item.userId
            }
            showCommentDialog(config)
        } else if (item is ImageElement) {
            // 图片查看器
            val images = adapter.list?.filterIsInstance<ImageElement>()
            if (images != null) {
                val paths = images.map {
                    it.value
                }
                val index = images.indexOf(item)
                if (imageDialog == null) {
                    imageDialog = ImageDialog(this, paths)
                } else {
                    imageDialog!!.path = paths
                }
                imageDialog!!.position = index
                imageDialog!!.show()
            }
        }
    }

    /**
     * After a reply is sent, the comment count goes up by one locally and is written into the
     * title row and the header, with no detail request. The comments then reload from page one so
     * the new one appears.
     */
    override fun onReply(reply: String?, config: CommentConfig) {
        ZZUtil.log("reply: $reply")
        commentDialog?.clearInput()
        commentDialog?.dismiss()
        detailEntity?.apply {
            this.comments = (this.comments ?: 0) + 1
            articleDetailAdapter.list?.forEachIndexed { index, it ->
                if (it is CommentTitleEntity) {
                    it.count = this.comments!!
                    // Adapter list indexes exclude the header, so the header count is added to get
                    // the view position.
                    articleDetailAdapter.notifyItemChanged(index + articleDetailAdapter.getHeaderCount())
                }
            }
            FindArticleHolder.updateView(this@ArticleDetailActivity, detailBinding, 0, detailEntity!!, this@ArticleDetailActivity, true)
        }
        getComments(true)
    }

    override fun onFocusClick(position: Int, t: FindArticleEntity) {
        // The stat event is chosen from the state before the request, so it names the action being
        // attempted.
        if (t.subscribed == true) {
            UmengEventUtil.eventObject(StatEvent.取消作者关注, t.title ?: "", t.postId ?: 0, t.userId ?: 0)
        } else {
            UmengEventUtil.eventObject(StatEvent.关注作者, t.title ?: "", t.postId ?: 0, t.userId ?: 0)
        }
        FocusUtil.focusUser(
            this,
            netController,
            t.userId!!,
            t.subscribed == true,
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    // The state flips only after the server succeeds; UserFocusEvent then carries
                    // the new state to other listeners.
                    t.subscribed = t.subscribed != true
                    detailBinding.focusUserTextView.apply {
                        isSelected = t.subscribed == true
                        text = if (t.subscribed == true) "已关注" else "关注"
                    }
                    EventBus.getDefault().post(UserFocusEvent(t.userId!!, t.subscribed!!))
                }
            })
    }

    override fun onPraiseClick(position: Int, t: FindArticleEntity) {
        if (t.liked == true) {
            UmengEventUtil.eventObject(StatEvent.取消内容点赞, t.title ?: "", t.postId ?: 0, t.userId ?: 0)
        } else {
            UmengEventUtil.eventObject(StatEvent.内容点赞, t.title ?: "", t.postId ?: 0, t.userId ?: 0)
        }
        PostPraiseUtil.praisePost(netController, t.postId!!, t.liked == true, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                // Liking adds 1 to likes, counting null as 0; unliking subtracts 1, counting null
                // as 1, which gives 0.
                t.liked = t.liked != true
                if (t.liked == true) {
                    t.likes = (t.likes ?: 0) + 1
                } else {
                    t.likes = (t.likes ?: 1) - 1
                }
                binding.praiseTextView.text = t.likes.toString()
                binding.praiseTextView.isSelected = t.liked == true
            }
        })
    }

    /**
     * The header's comment button opens a top-level comment like the bottom input, but without
     * title or publisherId.
     */
    override fun onCommentClick(position: Int, t: FindArticleEntity) {
        val config = CommentConfig(0).apply {
            hintText = "请输入评论内容"
            objectId = postId
        }
        showCommentDialog(config)
    }

    override fun onShareClick(position: Int, t: FindArticleEntity) {
        FindShareUtil.shareArticle(this, t)
    }

    override fun onCommentPraiseClick(position: Int, t: CommentEntity) {
        CommentPraiseUtil.praiseComment(netController, t.commentId!!, t.liked == true, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                t.liked = t.liked != true
                if (t.liked == true) {
                    t.likes = (t.likes ?: 0) + 1
                } else {
                    t.likes = (t.likes ?: 1) - 1
                }
                // The header count is added because position is a list index.
                articleDetailAdapter.notifyItemChanged(position + articleDetailAdapter.getHeaderCount())
            }
        })
    }

    override fun onDeleteClick(position: Int, t: CommentEntity) {
        CommentDeleteUtil.deleteComment(this, netController, t.commentId!!, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                ZZToast.showOk(msg)
                // The row is removed locally, then the detail is reloaded without comments so the
                // header and bottom bar show the new state.
                articleDetailAdapter.remove(position)
                getArticleDetail(false, false)
            }
        })
    }

    override fun onReportClick(position: Int, t: CommentEntity) {
        ReportActivity.openActivity(this, t)
    }

    override fun onDelete() {
        // After the post is deleted, PublishEvent is broadcast and the screen closes.
        PostDeleteUtil.deletePost(this, netController, postId, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                ZZToast.showOk(msg)
                EventBus.getDefault().post(PublishEvent())
                finish()
            }
        })
    }

    override fun onReport() {
        // The popup is only shown from inside detailEntity?.apply, so detailEntity is set whenever
        // this runs.
        ReportActivity.openActivity(this, detailEntity!!)
    }

    override fun onStored() {
        // The store request sends source "1" with postId and title, plus the first image key when
        // imageKeys is non-empty.
        val params = LinkedHashMap<String, String>()
        params["source"] = "1"
        params["sourceId"] = postId.toString()
        params["title"] = detailEntity?.title ?: ""
        if (ZZValidator.isNotEmpty(detailEntity?.imageKeys)) {
            val imageList = ZZUtil.string2ListWithSpit(detailEntity?.imageKeys)!!
            imageList[0].apply {
                params["imageKey"] = this
            }
        }
        netController.getData(PostStoreApi(), params, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                ZZToast.showOk(msg)
            }
        })
    }

    override fun onShare() {
        detailEntity?.let {
            FindShareUtil.shareArticle(this, it)
        }
    }


    override fun onCheckedChanged(group: MixRadioGroup, checkedId: Int) {
        // An unknown id keeps the current order, but every check change still reloads comments
        // from the first page.
        sortType = when(checkedId) {
            R.id.default_radio -> 0
            R.id.newest_radio -> 1
            else -> sortType
        }
        getComments(true)
    }

    // 浏览奖励上报
    private val watchRunnable = object : Runnable {
        override fun run() {
            // Reports viewing of this post; no success listener is passed, so the result is
            // ignored.
            val params = LinkedHashMap<String, String>()
            params["postId"] = postId.toString()
            netController.getNoAgencyData(WatchRewardApi(), params, null, false)
        }
    }

    // 将长文HTML拆分为文本和图片元素
    private fun getNewData(acticleString: String): List<Element> {
        // Strong tags become paragraphs, pre tags are dropped, and a double br becomes one newline
        // before a single br becomes a newline.
        val html = acticleString
            .replace("<strong>", "<p>")
            .replace("</strong>", "</p>")
            .replace("<pre>", "")
            .replace("</pre>", "")
            .replace("<br /><br />", "\n")
            .replace("<br />", "\n")
        val document = Jsoup.parse(html)
        val list = ArrayList<Element>()
        // Only body's direct children and one level below are walked. "<p>Hi<img
        // src=\"a.png\"></p>" gives TextElement("Hi") then ImageElement("a.png"); anything deeper
        // is reduced to its text by Element.text().
        val elements = document.select("body")
        elements.forEach { elementBody ->
            elementBody.childNodes().forEach { ele ->
                if (ele.childNodeSize() > 0) {
                    // A child with children is unwrapped one level; elements with no text that are
                    // not img produce nothing.
                    ele.childNodes().forEach {
                        if (it is org.jsoup.nodes.TextNode) {
                            list.add(TextElement(it.text()))
                        } else if (it is org.jsoup.nodes.Element) {
                            if (it.`is`("img")) {
                                list.add(ImageElement(it.attr("src")))
                            } else if (it.hasText()) {
                                list.add(TextElement(it.text()))
                            }
                        }
                    }
                } else {
                    if (ele is org.jsoup.nodes.TextNode) {
                        list.add(TextElement(ele.text()))
                    } else if (ele is org.jsoup.nodes.Element) {
                        if (ele.`is`("img")) {
                            list.add(ImageElement(ele.attr("src")))
                        } else if (ele.hasText()) {
                            list.add(TextElement(ele.text()))
                        }
                    }
                }
            }
        }
        return list
    }

    // 打开播放器
    @Suppress("SameParameterValue")
    private fun openVideoPlayer(video: String) {
        // The MIME type comes from the URL's file extension and is null when the extension is
        // unknown. Any exception, including no app to handle the intent, shows an error toast
        // instead of crashing.
        try {
            val videoPath = ImageUrlUtil.getVideoUrl(video)
            val videoType = MimeTypeMap.getFileExtensionFromUrl(videoPath)
            val mime = MimeTypeMap.getSingleton()
            val type = mime.getMimeTypeFromExtension(videoType)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(videoPath), type)
            startActivity(intent)
        } catch (e: Exception) {
            ZZToast.showError("播放器打开失败")
        }
    }
}
