/*
 * Shows one comment, fetched by its id, above a paged list of its replies. openActivity passes the
 * id as an Intent extra; onCreate reads it, and initView sets up the list and the top menu, then
 * requests the comment. When that request succeeds, updateCommentView fills the header and wires
 * its like, reply and share buttons. onResume, pull-to-refresh and load-more all go through
 * getComments, which pages with lastCommentId as a cursor. CommentReplyDialog reports a sent reply
 * through onReply, which reloads the first page.
 */
package cn.solsarix.find.comment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener

import androidx.core.view.isGone

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ArticleDetailApi
import cn.solsarix.api.CommentDetailApi
import cn.solsarix.api.CommentListApi
import cn.solsarix.databinding.ActivityCommentDetailBinding
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.OnPopupClickListener
import cn.solsarix.find.ReportActivity
import cn.solsarix.find.util.CommentDeleteUtil
import cn.solsarix.find.util.CommentPraiseUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil
import cn.solsarix.util.ShowTimeUtil
import cn.solsarix.util.UserVerifiedUtil

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 展示【评论/回复】的详情以及对应的评论列表
 */
@SuppressLint("SetTextI18n")
class CommentDetailActivity : ZZTitleActivity<ActivityCommentDetailBinding>(), OnRefreshLoadMoreListener, OnCommentClickListener, OnReplyClickListener, OnItemClickListener {

    companion object {
        fun openActivity(context: Context, comment: CommentEntity) {
            // The `!!` throws if the entity has no commentId, so only comments that already came
            // from the server can be opened this way.
            openActivity(context, comment.commentId!!)
        }

        fun openActivity(context: Context, commentId: Int) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            // The key "commentId" must match the one read in onCreate; a missing extra arrives
            // there as 0.
            intent.putExtra("commentId", commentId)
            context.startActivity(intent)
        }
    }

    /** 父评论 */
    var commentId: Int? = null
    /**
     * Stays null until getCommentDetail succeeds; the top menu ignores clicks and
     * updateCommentView binds nothing until then.
     */
    var comment: CommentEntity? = null
    var cdAdapter: CDAdapter? = null
    /**
     * Cached by getArticleDetail, so only the first share tap sends a request.
     */
    var articleEntity: FindArticleEntity? = null
    /**
     * Built on the first menu click and reused after that.
     */
    var topOperationPopup: CommentTopOperationPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_detail)
        commentId = intent.getIntExtra("commentId", 0)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        setTitleText("查看评论回复")
        rootBinding.topDivider.visibility = View.GONE

        val adapter = CDAdapter()
        cdAdapter = adapter
        // Taps on a whole row go to onItemClick, while the like, delete and report buttons reach
        // this activity through the listener handed to each holder.
        cdAdapter!!.setMOnItemClickListener(this)
        cdAdapter!!.listener = this
        binding.replyRecyclerView.adapter = cdAdapter

        binding.commentRefreshLayout.setOnRefreshLoadMoreListener(this)
        binding.commentRefreshLayout.setEnableAutoLoadMore(true)

        val cid = Color.parseColor("#E5E5E5")
        // Draws a 1px grey line between rows, inset 18dp on both sides.
        val decorationView = CommonItemDecoration.createVertical(cid, 1, object : CommonItemDecoration.DecorationView {
            private val padding = SizeUtils.dp2px(18f)
            override fun getPaddingLeft(position: Int): Int {
                return padding
            }

            override fun getPaddingRight(position: Int): Int {
                return padding
            }

            override fun needDrawLine(position: Int): Boolean {
                // Skips the line under the last row; with 5 items, lines are drawn under positions
                // 0 to 3 only.
                return position != cdAdapter!!.itemCount - 1
            }
        })
        binding.replyRecyclerView.addItemDecoration(decorationView)

        val operationTextView = getFunctionTextView()
        operationTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_article_more, 0, 0, 0)
        // Index 0 is the left drawable, the one just set from the mipmap.
        operationTextView.compoundDrawables[0].setTint(ColorUtils.getColor(R.color.black63))
        operationTextView.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                if (comment == null) return

                // The popup's callbacks read the comment property when they run, so they act on
                // the comment loaded at that moment.
                if (topOperationPopup == null) {
                    topOperationPopup = CommentTopOperationPopup(this@CommentDetailActivity)
                    topOperationPopup!!.clickListener = object : OnPopupClickListener {
                        override fun onDelete() {
                            // On success the activity closes, since the comment it shows no longer
                            // exists.
                            CommentDeleteUtil.deleteComment(this@CommentDetailActivity, netController, comment!!.commentId
                                    ?: 0, object : OnSuccessListener {
                                override fun succeed(msg: String?, value: ZZData?) {
                                    ZZToast.showOk(msg)
                                    finish()
                                }
                            })
                        }

                        override fun onReport() {
                            ReportActivity.openActivity(this@CommentDetailActivity, comment!!)
                        }
                    }
                }

                // The two flags passed to show are always opposite, so the owner and other users
                // get different menu choices.
                val owner = (UserManager.getUserId() == comment?.userId)
                topOperationPopup?.show(view, owner, !owner)
            }
        })

        getCommentDetail()
    }

    /**
     * Binds the parent comment's header. It is called only after the detail request succeeds, and
     * it does nothing if that request returned no comment. The two praise views always show the
     * same count and selected state.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCommentView() {
        // 更新父评论
        comment?.also { comment ->
            // 头部视图
            ZZWebImage.display(binding.avatarImageView, ImageUrlUtil.getImageUrl(comment.userImageKey), R.mipmap.icon_default_avatar)
            UserVerifiedUtil.showVerifiedOrHide(binding.vipUserLogo, binding.avatarImageView, comment.userVerifyType, comment.userCarOwnerType)
            // The fallback name is used both for the label and for the reply prompt below.
            val name = comment.userNickname ?: "赛力斯用户"
            binding.userNameTextView.text = name
            // A null fixedOnTop counts as false, so the "top" badge stays hidden.
            binding.topTextView.isGone = !(comment.fixedOnTop ?: false)
            binding.contentTextView.text = comment.content
            binding.timeTextView.text = ShowTimeUtil.getIntervalTime(comment.time)

            binding.praiseTextView.text = (comment.likes ?: 0).toString()
            binding.praiseTextView.isSelected = comment.liked ?: false

            binding.bottomPraiseTextView.text = (comment.likes ?: 0).toString()
            binding.bottomPraiseTextView.isSelected = comment.liked ?: false


            // 点赞及取消点赞
            val clickListener: OnClickListener = object : OnClickListener {
                override fun onClick(view: View?) {
                    // Sends the current liked state and changes local state only after the server
                    // confirms. For example, with likes 3 and liked false, a success gives liked
                    // true and likes 4.
                    CommentPraiseUtil.praiseComment(netController, comment.commentId!!, comment.liked ?: false, object : OnSuccessListener {
                        override fun succeed(msg: String?, value: ZZData?) {
                            comment.liked = !(comment.liked ?: false)
                            // When unliking, a null count is treated as 1, so the result is 0 and
                            // never -1.
                            comment.likes = if (comment.liked ?: false) {
                                (comment.likes ?: 0) + 1
                            } else {
                                (comment.likes ?: 1) - 1
                            }
                            binding.praiseTextView.text = (comment.likes ?: 0).toString()
                            binding.praiseTextView.isSelected = comment.liked ?: false
                            binding.bottomPraiseTextView.text = (comment.likes ?: 0).toString()
                            binding.bottomPraiseTextView.isSelected = comment.liked ?: false
                        }
                    })
                }
            }
            // One listener serves both praise views, so a tap on either one updates both.
            binding.praiseTextView.setOnClickListener(clickListener)
            binding.bottomPraiseTextView.setOnClickListener(clickListener)

            // 回复该评论
            binding.joinCommentTextView.text = "回复${name}："
            binding.joinCommentTextView.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    // A type 1 config aimed at the parent comment's id; the replied-to user is the
                    // author of the parent comment.
                    val config = CommentConfig(1).apply {
                        hintText = "请输入评论内容"
                        objectId = comment.commentId
                        repliedToUserId = this@CommentDetailActivity.comment!!.userId
                    }
                    showCommentDialog(config)
                }
            })

            binding.shareTextView.setOnClickListener {
                if (articleEntity != null) {
                    FindShareUtil.shareArticle(this, articleEntity!!)
                } else {
                    // The comment's objectId is sent as the article's postId, and 0 is sent when
                    // it is null.
                    getArticleDetail(this@CommentDetailActivity.comment?.objectId ?: 0)
                }
            }
        }
    }

    /** 获取文章详情并分享 */
    private fun getArticleDetail(postId: Int) {
        // Requests the article by postId, caches it in articleEntity and opens the share for it.
        val data = LinkedHashMap<String, String>()
        data["postId"] = postId.toString()
        netController.getData(ArticleDetailApi(), data, object : OnSuccessListener {
            override fun succeed(msg: String?, value: ZZData?) {
                articleEntity = value?.getDataObject(FindArticleEntity::class.java)
                FindShareUtil.shareArticle(this@CommentDetailActivity, articleEntity!!)
            }
        }, null, true)
    }

    private fun getCommentDetail() {
        val data = LinkedHashMap<String, String>()
        // commentId is always set in onCreate before this runs, so the value sent is a number.
        data["commentId"] = commentId.toString()
        netController.getData(CommentDetailApi(), data, object : OnSuccessListener {
            override fun succeed(msg: String?, value: ZZData?) {
                val commentEntity = value?.getDataObject(CommentEntity::class.java)
                comment = commentEntity
                // Logs a read event with the content, the id and the author, using "" or 0 when a
                // value is missing, before the view is bound.
                UmengEventUtil.eventObject(StatEvent.阅读评论, comment?.content ?: "", commentId
                        ?: 0, comment?.userId ?: 0)
                updateCommentView()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This also runs on the first start, so initView does not load the list itself. It reloads
        // the list each time the screen comes back, for example after ReportActivity.
        getComments(true)
    }

    private var commentDialog: CommentReplyDialog? = null
    fun showCommentDialog(config: CommentConfig) {
        if (commentDialog == null) {
            // Built once; clickListener routes a sent reply to onReply.
            commentDialog = CommentReplyDialog(this, netController)
            commentDialog!!.clickListener = this
        }
        commentDialog!!.show(config)
    }

    // ******************* 评论列表部分 ↓ *******************
    var lastCommentId: Int? = null

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getComments(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        getComments(false)
    }

    /**
     * One shared instance. The success branch decides between replace and append from
     * listApi.isUpdate, not from the isUpdate argument.
     */
    private val listApi = CommentListApi()
    private fun getComments(isUpdate: Boolean) {
        // A refresh drops the cursor so the request starts from the first page.
        if (isUpdate) {
            lastCommentId = null
        }
        val data = LinkedHashMap<String, String>()
        data["objectType"] = 1.toString()
        data["objectId"] = commentId.toString()
        data["sortType"] = 1.toString()
        // After a page that ended with reply id 120, load-more sends lastCommentId=120.
        if (lastCommentId != null) {
            data["lastCommentId"] = lastCommentId.toString()
        }
        netController.getListData(listApi, data, object : OnSuccessListener {
            override fun succeed(msg: String?, value: ZZData?) {
                val listWrapper = value?.getDataList("list", CommentEntity::class.java)
                if (listApi.isUpdate) {
                    // Reads totalRows from the "value" object and falls back to 0; the font size
                    // applies only to the appended count span.
                    binding.commentCountTextView.text = SpanUtils().append("全部回复").append("(${value?.getJSONObject("value")?.optInt("totalRows", 0)
                            ?: 0})").setFontSize(14, true).create()

                    // The list is copied into a new one, so a null result clears the adapter
                    // instead of leaving old rows.
                    val data = ArrayList<ArticleDetailEntity>()
                    if (listWrapper != null) data.addAll(listWrapper)
                    cdAdapter!!.setList(data)
                } else {
                    cdAdapter!!.addList(listWrapper)
                }
                // An empty page keeps the old cursor, so a later load-more sends the same request
                // again.
                if (listWrapper != null && listWrapper.isNotEmpty()) {
                    val last = listWrapper[listWrapper.size - 1]
                    lastCommentId = last.commentId
                }
            }
        }, isUpdate)
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Both indicators are stopped whichever request finished, since only one of them is
        // running.
        binding.commentRefreshLayout.finishRefresh()
        binding.commentRefreshLayout.finishLoadMore()
    }

    /** 点击item回复 */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Rows that are not CommentEntity are ignored.
        if (item is CommentEntity) {
            // Stores the tapped position together with the reply target, and the hint names the
            // reply's author.
            val config = CommentConfig(1).apply {
                hintText = "回复${item.userNickname ?: "赛力斯用户"}："
                objectId = item.commentId
                this.position = position
                repliedToUserId = item.userId
            }
            showCommentDialog(config)
        }
    }

    /** 点击评论的点赞按钮 */
    override fun onCommentPraiseClick(position: Int, t: CommentEntity) {
        // Same confirm-then-update logic as the header like, but only the tapped row is redrawn.
        CommentPraiseUtil.praiseComment(netController, t.commentId!!, t.liked ?: false, object : OnSuccessListener {
            override fun succeed(msg: String?, value: ZZData?) {
                t.liked = !(t.liked ?: false)
                if (t.liked ?: false) {
                    t.likes = (t.likes ?: 0) + 1
                } else {
                    t.likes = (t.likes ?: 1) - 1
                }
                cdAdapter?.notifyItemChanged(position)
            }
        })
    }

    /** 点击评论的删除按钮 */
    override fun onDeleteClick(position: Int, t: CommentEntity) {
        // On success the row is removed at the position it had when it was tapped.
        CommentDeleteUtil.deleteComment(this, netController, t.commentId!!, object : OnSuccessListener {
            override fun succeed(msg: String?, value: ZZData?) {
                ZZToast.showOk(msg)
                cdAdapter?.remove(position)
            }
        })
    }

    /** 点击评论的举报按钮 */
    override fun onReportClick(position: Int, t: CommentEntity) {
        ReportActivity.openActivity(this, t)
    }

    /**
     * Clears and closes the dialog, then reloads from the first page so the new reply shows.
     */
    override fun onReply(reply: String?, config: CommentConfig) {
        commentDialog?.clearInput()
        commentDialog?.dismiss()
        getComments(true)
    }

    /**
     * Declared inner so that holders can read the activity's loaded comment.
     */
    inner class CDAdapter : ZZAdapter<ArticleDetailEntity>() {
        var listener: OnCommentClickListener? = null

        override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<ArticleDetailEntity> {
            return CommentHolder(view).apply {
                listener = this@CDAdapter.listener
                // Computed when a holder is created. Holders created before the parent comment
                // loads compare the user's id against null.
                isOwner = (UserManager.getUserId() == this@CommentDetailActivity.comment?.userId)
            }
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
            // Every row uses the same comment layout, whatever its view type.
            return R.layout.item_comment
        }
    }
}
