/*
 * Shows the detail screen for one activity image album. It fetches the album by the id from the
 * launching intent, then fills an image banner, a like count and a comment count, and loads a
 * paged comment list below them. getDetail hands its result to updateView, which starts a fresh
 * comment load, so first open, pull-to-refresh and deleting a comment all rebuild the whole page.
 * Likes on the album or on a comment change the local flag and count only after the server reports
 * success. Replies go through one reused dialog, and comment paging is keyed by lastCommentId,
 * which every full reload resets.
 */
package cn.solsarix.find.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.dialog.ImageDialog
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ActivityImageDetailApi
import cn.solsarix.api.ActivityImagePraiseApi
import cn.solsarix.api.CommentListApi
import cn.solsarix.databinding.ActivityImageDetailBinding
import cn.solsarix.entity.ActivityImageDetailEntity
import cn.solsarix.entity.ArticleDetailEntity
import cn.solsarix.entity.CommentEntity
import cn.solsarix.find.ReportActivity
import cn.solsarix.find.comment.CommentConfig
import cn.solsarix.find.comment.CommentReplyDialog
import cn.solsarix.find.comment.OnCommentClickListener
import cn.solsarix.find.comment.OnReplyClickListener
import cn.solsarix.find.util.CommentDeleteUtil
import cn.solsarix.find.util.CommentPraiseUtil
import cn.solsarix.util.FindShareUtil

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

/**
 * 活动图片详情
 */
class ActivityImageDetailActivity : ZZMainActivity(), OnReplyClickListener, OnCommentClickListener, OnItemClickListener {
    /**
     * Latest detail returned by getDetail; it stays null until the first success, so the praise
     * and share handlers do nothing before then.
     */
    var imageDetail: ActivityImageDetailEntity? = null

    lateinit var binding: ActivityImageDetailBinding
    /**
     * Read from the "id" extra with a default of 0; a 0 value closes the screen.
     */
    var id: Int? = null
    private var adapter: ImageCommentAdapter? = null
    internal var imageDialog: ImageDialog? = null
    private var listApi: CommentListApi = CommentListApi()
    /**
     * Paging cursor: the commentId of the last loaded comment, sent as lastCommentId. Null means
     * the first page is requested.
     */
    private var lastCommentId: Int? = null
    /**
     * Created on first use by showCommentDialog and reused for every later comment or reply.
     */
    private var commentDialog: CommentReplyDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_image_detail) as ActivityImageDetailBinding
        id = intent?.getIntExtra("id", 0)
        if (id == 0) finish()
        initView()
        getDetail()

    }

    private fun initView() {
        binding.functionTextView.visibility = View.GONE
        adapter = ImageCommentAdapter()
        adapter?.commentListener = this
        adapter?.setMOnItemClickListener(this)
        binding.joinCommentTextView.setOnClickListener {
            // Top-level comments use config type 2 with the album id as target, whereas
            // onItemClick uses type 1 with a comment id.
            val commentConfig = CommentConfig(2)
            commentConfig.hintText = "请输入评论内容"
            commentConfig.objectId = id
            showCommentDialog(commentConfig)
        }
        binding.praiseTextView.setOnClickListener {
            imageDetail?.let {
                // The current liked state is sent as cancel, so a liked image sends cancel=true
                // and an unliked one sends cancel=false.
                praiseImage(it.liked == true)
            }
        }
        binding.shareTextView.setOnClickListener {
            imageDetail?.let {
                FindShareUtil.shareActivityImage(this@ActivityImageDetailActivity, it)
            }
        }
        // The refresh layout's own load-more is off. Paging runs through the adapter's load-more
        // listener, which stays disabled until getComments receives its first page.
        binding.listViewRefresh.setEnableLoadMore(false)
        binding.listViewRefresh.setOnRefreshListener { getDetail() }
        adapter?.setLoadMoreEnable(false)
        adapter?.setLoadMoreListener { getComments(false) }
        binding.lvNormalList.setAdapter(adapter)
    }


    /**
     * 点赞
     */
    private fun praiseImage(cancel: Boolean) {
        val params = LinkedHashMap<String, String>()
        params.put("albumId", id.toString())
        params.put("cancel", cancel.toString())
        netController.getData(
            ActivityImagePraiseApi(),
            params,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    imageDetail?.let {
                        // The toggle happens only after success. For example, liked=false and
                        // likes=5 becomes liked=true and likes=6; when unliking, a null count is
                        // treated as 1 and ends at 0.
                        it.liked = !(it.liked == true)
                        if (it.liked == true) {
                            it.likes = (it.likes ?: 0) + 1
                        } else {
                            it.likes = (it.likes ?: 1) - 1
                        }
                        binding.praiseTextView.text = it.likes.toString()
                        binding.praiseTextView.isSelected = it.liked == true
                    }
                }
            })
    }

    private fun showCommentDialog(commentConfig: CommentConfig) {
        if (commentDialog == null) {
            commentDialog = CommentReplyDialog(this, netController)
            commentDialog?.clickListener = this
        }
        commentDialog?.show(commentConfig)
    }


    //获取详情
    private fun getDetail() {
        val params = LinkedHashMap<String, String>()
        params.put("id", id.toString())
        netController.getData(
            ActivityImageDetailApi(),
            params,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    imageDetail =
                        data?.getDataObject(ActivityImageDetailEntity::class.java)
                    imageDetail?.let {
                        updateView(it)
                    }
                }
            })
    }


    private fun updateView(entity: ActivityImageDetailEntity) {
        binding.commentCountTextView.text =
            SpanUtils().append("全部评论")
                .append("(${entity.comments})")
                .setFontSize(SizeUtils.sp2px(14f)).create()
        adapter?.isOwner = false
        binding.praiseTextView.text = (entity.likes ?: 0).toString()
        binding.praiseTextView.isSelected = entity.liked == true
        // The imageKeys string is split into a list. When it is empty the banner is hidden, and
        // the early return also skips getComments, so no comments are fetched in that case.
        val list = ZZUtil.string2ListWithSpit(entity.imageKeys)
        if (ZZValidator.isEmpty(list)) {
            binding.imageBanner.visibility = View.GONE
            return
        }

        binding.imageBanner.apply {
            setOnPageChangeListener(binding.indicator)
            setAdapter(ImageBannerAdapter())
            visibility = View.VISIBLE
            setAutoPlayInterval(3000)
            setData(R.layout.item_banner_view, list!!)
            // A single image shows no page indicator.
            if (list.size == 1) {
                binding.indicator.visibility=View.GONE
            } else {
                binding.indicator.visibility=View.VISIBLE
            }

            // The idle handler runs once the message queue goes idle and is then removed because
            // it returns false, so the indicator is set up with realCount after the banner has
            // taken the new data.
            Looper.myQueue().addIdleHandler {
                binding.indicator.setUp(realCount)
                false
            }
            setOnBannerItemClickListener<String> { banner, model, position ->
                if (null == imageDialog) {
                    imageDialog =
                        ImageDialog(
                            context,
                            list
                        )
                } else {
                    imageDialog?.setPath(list)
                }
                imageDialog?.setPosition(position)
                imageDialog?.show()
            }
        }


        // Each successful detail load reloads comments from the first page and shows the loading
        // indicator.
        getComments(true, true)
    }

    /**
     * Stops the pull-to-refresh spinner whenever any network call finishes, whether it was the
     * detail or the comments request.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listViewRefresh.finishRefresh()
    }

    private fun getComments(isUpdate: Boolean, isShowLoading: Boolean = false) {
        if (isShowLoading) {
            netController.showLoading()
        }
        // A full reload restarts paging. With the cursor cleared, no lastCommentId parameter is
        // sent.
        if (isUpdate) {
            lastCommentId = null
        }
        val params = LinkedHashMap<String, String>()
        params.put("objectType", "2")
        params.put("objectId", id.toString())
        lastCommentId?.let {
            params.put("lastCommentId", it.toString())
        }
        netController.getListData(listApi, params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val list = data?.getDataList("list", CommentEntity::class.java)
                if (isUpdate) {
                    // A full reload replaces the adapter contents, and a null or empty result
                    // clears the list. A load-more appends instead.
                    val tempList = arrayListOf<ArticleDetailEntity>()
                    if (ZZValidator.isNotEmpty(list)) {
                        tempList.addAll(list!!)
                    }
                    adapter?.setList(tempList)
                } else {
                    adapter?.addList(list)

                }
                // The cursor advances only on a non-empty page; for example, a page ending with
                // commentId 87 makes the next request send lastCommentId=87. An empty page leaves
                // the cursor unchanged.
                if (ZZValidator.isNotEmpty(list)) {
                    lastCommentId = list!!.last().commentId
                }
                // Load-more is enabled after any successful page, including the first one.
                adapter?.setLoadMoreEnable(true)
            }

        }, isUpdate)
    }

    override fun onReply(reply: String?, config: CommentConfig) {
        imageDetail?.let {
            // The count is increased locally instead of refetching the detail. A null count is
            // treated as 0, so the first reply shows (1).
            it.comments = (it.comments ?: 0) + 1
        }

        binding.commentCountTextView.text =
            SpanUtils().append("全部评论")
                .append("(${imageDetail?.comments ?: 1})")
                .setFontSize(SizeUtils.sp2px(14f)).create()

        // The list reloads from the first page so the new comment appears, and then the dialog is
        // cleared and closed.
        getComments(true, true)
        commentDialog?.clearInput()
        commentDialog?.dismiss()
    }

    override fun onCommentPraiseClick(position: Int, t: CommentEntity) {
        // commentId must be non-null here; the !! throws otherwise. The current liked state is
        // sent so the server can cancel an existing like.
        CommentPraiseUtil.praiseComment(
            netController,
            t.commentId!!,
            t.liked == true,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    // Same toggle as praiseImage: liked=true with likes=3 becomes liked=false with
                    // likes=2.
                    t.liked = !(t.liked == true)
                    if (t.liked == true) {
                        t.likes = (t.likes ?: 0) + 1
                    } else {
                        t.likes = (t.likes ?: 1) - 1
                    }
                    adapter?.let {
                        // The position is a data index, so the header count is added to get the
                        // adapter position for notifyItemChanged.
                        it.notifyItemChanged(position + it.getHeaderCount())
                    }

                }

            })
    }

    override fun onDeleteClick(position: Int, t: CommentEntity) {
        CommentDeleteUtil.deleteComment(
            this,
            netController,
            t.commentId!!,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    ZZToast.showOk(message)
                    // The row is removed locally, then getDetail refreshes the comment count and
                    // reloads comments from the first page.
                    adapter?.remove(position)
                    getDetail()
                }

            })
    }

    override fun onReportClick(position: Int, t: CommentEntity) {
        ReportActivity.openActivity(this, t)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {

        val item = adapter.getItem(position)
        // Only comment rows open the reply dialog; other items are ignored.
        if (item is CommentEntity) {
            val commentConfig = CommentConfig(1)
            // A missing nickname falls back to a fixed default name in the hint.
            commentConfig.hintText = "回复${item.userNickname ?: "赛力斯用户"}："
            commentConfig.objectId = item.commentId
            // The row position and the replied-to user travel in the config so the reply callback
            // receives them.
            commentConfig.position = position
            commentConfig.repliedToUserId = item.userId
            showCommentDialog(commentConfig)
        }
    }

    companion object {
        /**
         * Starts the screen with the "id" extra that onCreate reads.
         */
        fun openActivity(context: Context, id: Int) {
            val intent = Intent(context, ActivityImageDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
