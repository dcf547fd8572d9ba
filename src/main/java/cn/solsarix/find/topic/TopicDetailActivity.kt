/*
 * Shows one topic's detail screen: it reads a topic name from the launching intent, asks the
 * detail API for that topic, and only once the detail arrives fills the header and loads the
 * topic's posts. Posts are paged with a cursor: a refresh clears lastPostId, and each load-more
 * sends the postId of the last item received. The detail must load before the list, because
 * getPostList does nothing while detailEntity is null. The activity also registers on EventBus so
 * follow-state changes update the list, and it handles the adapter's follow, like and share clicks
 * through helper utilities.
 */
package cn.solsarix.find.topic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import cn.elbedor.share.ShareUtil
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.PostListApi
import cn.solsarix.api.TopicDetailApi
import cn.solsarix.databinding.ActivityTopicDetailBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.FindEntity
import cn.solsarix.entity.TopicDetailEntity
import cn.solsarix.entity.TopicEntity
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.FindAdapter
import cn.solsarix.find.OnFindClickListener
import cn.solsarix.find.post.ActivityPublishActivity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.find.util.PostPraiseUtil
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil

import com.blankj.utilcode.util.SizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 话题详情界面。
 */
class TopicDetailActivity : ZZMainActivity(),OnFindClickListener{
    /**
     * Assigned in onCreate before initView runs, so any listener that touches it must be set up
     * after setContentView.
     */
    lateinit var binding: ActivityTopicDetailBinding
    /**
     * Stays null until a detail request succeeds. It also becomes null when a response carries no
     * data, and updateView then shows the "topic not found" dialog.
     */
    private var detailEntity: TopicDetailEntity? = null
    private val detailApi = TopicDetailApi()
    private val listApi = PostListApi()
    private var name: String? = null
    private var postAdapter: FindAdapter? = null
    /**
     * Sent as the list API's sort value: "0" for the hot radio button, "1" for the newest one.
     */
    private var sort = "0"
    /**
     * Paging cursor holding the postId of the last item of the latest page; null means the next
     * request fetches the first page.
     */
    var lastPostId: Int? = null
    companion object {
        /**
         * Passes the topic under the "name" extra, which both initView and onNewIntent read.
         */
        fun openActivity(context: Context, name: String) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_detail)
        // Registration is needed for onUserEvent to receive follow changes, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this)
        initView()
        // The first load shows the loading indicator; a pull-to-refresh calls with false instead.
        getTopicDetail(true)
    }

    /**
     * When this activity is reused, a new name replaces the current topic and reloads it; an
     * intent without a name leaves the current topic as it is.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            intent.getStringExtra("name")?.let {
                name = it
                getTopicDetail(true)
            }
        }
    }

    private fun initView() {
        // If the intent has no name, the run branch below finishes the activity without setting up
        // any views.
        intent.getStringExtra("name")?.let { name ->
            this.name = name
            val lvNormalList = binding.lvNormalList
            //初始化帖子列表
            postAdapter = FindAdapter()
            postAdapter?.loadMoreListener = object : LoadMoreListener {
                override fun onLoadMore() {
                    // Passing false keeps lastPostId, so the next page starts after the last
                    // loaded post and is appended.
                    getPostList(false)
                }
            }
            postAdapter?.setMOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                    adapter.getItem(position)?.let { it ->
                        if (it is FindArticleEntity) {
                            // Both ids are asserted non-null, so an article item without postId or
                            // type throws here.
                            ArticleDetailActivity.openActivity(view.context, it.postId!!, it.type!!)
                        }
                    }
                }
            })
            // Routes the adapter's follow, like, share and comment clicks to the
            // OnFindClickListener methods of this activity.
            postAdapter!!.listener = this
            lvNormalList.adapter = postAdapter
            // The divider is inset 20dp on both the left and right of every row.
            lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#E5E5E5"), decorationView = object : CommonItemDecoration.DecorationView {
                val padding = SizeUtils.dp2px(20f)
                override fun getPaddingLeft(position: Int): Int {
                    return padding
                }

                override fun getPaddingRight(position: Int): Int {
                    return padding
                }
            }))
            // A pull-to-refresh refetches the detail, and updateView then reloads the first page
            // of posts.
            binding.listViewRefresh.setOnRefreshListener { getTopicDetail(false) }
            // Loading more pages is driven by the adapter's loadMoreListener, not by the refresh
            // layout.
            binding.listViewRefresh.setEnableLoadMore(false)
            binding.filtrateGroup.setOnCheckedChangeListener { _, id ->
                sort = when (id) {
                    R.id.hot_radio -> "0"
                    R.id.newest_radio -> "1"
                    else -> sort
                }
                getPostList(true)
            }
            // The screen stays hidden until updateView receives a non-null detail, so an empty
            // header is never shown.
            binding.root.visibility = View.INVISIBLE
            binding.joinTopicTextView.setOnClickListener {
                // Taps made before the detail has loaded do nothing.
                detailEntity?.let {
                    val topic = TopicEntity()
                    topic.id = it.topicId
                    topic.name = it.name
                    topic.users = it.users
                    ActivityPublishActivity.openActivity(this@TopicDetailActivity, topic)
                }
            }
            binding.functionTextView.setOnClickListener {
                detailEntity?.let { entity ->
                    FindShareUtil.shareTopic(this,entity)
                }
            }
        }?: kotlin.run {
            finish()
        }
    }

    private fun getTopicDetail(showLoading: Boolean){
        val params = mutableMapOf<String, String>()
        // A null name is sent as an empty string.
        params["name"] = name?:""
        netController.getData(detailApi, params, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                detailEntity = data?.getDataObject(TopicDetailEntity::class.java)
                updateView()
            }

        }, showLoading = showLoading)
    }
    private fun updateView(){
        // A missing topic shows a dialog whose confirm button closes the screen, and the post list
        // is not requested.
        if(detailEntity==null){
            ZZDialogUtil.showMessageDialog(this,"提示","该话题不存在","确定",object :
                ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    finish()
                }
            })
            return
        }
        binding.root.visibility = View.VISIBLE
        detailEntity?.let { topic ->
            ZZWebImage.display(binding.infoLayout.logoImageView ,ImageUrlUtil.getImageUrl(topic.imageKey,
                "app_home_banner"))
            binding.infoLayout.topicTitleTextView .text = topic.name
            // The description is trimmed, and a blank result hides the view.
            binding.infoLayout.topicDescribe.text = topic.description?.trim()?.toString()
            binding.infoLayout.topicDescribe.visibility =
                if(ZZValidator.isEmpty(binding.infoLayout.topicDescribe.text.toString())){
                    View.GONE
                }else{
                    View.VISIBLE
                }
            binding.topicPartTextView .text = "${topic.users}人参与"
        }
        // Runs after every successful detail load, so each refresh reloads both the header and the
        // first page.
        getPostList(true)
    }

    private fun getPostList(isRefresh:Boolean){
        if(detailEntity==null)return
        if(isRefresh){
            lastPostId = null
        }
        //获取该话题下的帖子列表
        val params = mutableMapOf<String, String>()
        params["parentType"] = "3"
        // Asks for posts whose parent is this topic, using parentType "3" with the topic id.
        params["parentId"] = detailEntity!!.topicId.toString()
        params["sort"] = sort
        lastPostId?.let {
            params["lastPostId"] = it.toString()
        }
        netController.getListData(listApi,params,object : OnSuccessListener{
            override fun succeed(msg: String?, data: ZZData?) {
                val list = data?.getDataList("list", FindArticleEntity::class.java)
                // When listApi reports an update, the adapter's list is replaced and load-more is
                // re-enabled; otherwise the page is appended.
                if(listApi.isUpdate){
                    val temList:MutableList<FindEntity> = ArrayList()
                    temList.addAll(list ?: ArrayList())
                    postAdapter?.setList(temList)
                    postAdapter?.loadMoreEnable = true
                }else{
                    postAdapter?.addList(list)
                }
                list?.run {
                    if(this.isNotEmpty()){
                        // An empty page leaves the cursor unchanged, so a later load-more repeats
                        // the same request.
                        lastPostId = this.last().postId
                    }
                }
            }
        }, isRefresh)
    }

    /**
     * Stops both the refresh and load-more indicators after a request finishes.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listViewRefresh.finishRefresh()
        binding.listViewRefresh.finishLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Releases the sharing resources tied to this activity.
        ShareUtil.release(this)
    }

    override fun onFocusClick(position: Int, t: FindArticleEntity) {
        // Sends the current follow state. On success it posts an event with the inverted state,
        // and onUserEvent applies that event to every post by the same user.
        FocusUtil.focusUser(this,netController,t.userId!!,t.subscribed == true,object : OnSuccessListener{
            override fun succeed(msg: String?, data: ZZData?) {
                EventBus.getDefault().post(UserFocusEvent(t.userId!!,t.subscribed!=true))
            }
        })
    }


    /**
     * 用户关注状态变化时更新列表
     */
    @Subscribe
    fun onUserEvent(event: UserFocusEvent) {
        postAdapter?.apply {
            // Every post by that user is updated, not only the one that was tapped.
            list?.forEach {
                if (it is FindArticleEntity && it.userId ==event. userId) {
                    it.subscribed = event.subscribed
                }
            }
        }
        postAdapter?.notifyDataSetChanged()
    }


    override fun onPraiseClick(position: Int, t: FindArticleEntity) {
        // Logs a cancel-like event when the post is already liked, otherwise a like event, each
        // with its title, postId and userId, using defaults for missing values.
        if (t.liked == true) {
            val label = StatEvent.取消内容点赞
            val area = arrayOf<Any>(t.title ?: "", t.postId ?: 0, t.userId ?: 0)
            UmengEventUtil.eventObject(label,*area)
        } else {
            val label = StatEvent.内容点赞
            val area = arrayOf<Any>(t.title ?: "", t.postId ?: 0, t.userId ?: 0)
            UmengEventUtil.eventObject(label,*area)
        }
        // The server call gets the current liked state. On success the state is toggled locally:
        // for example, likes 5 with liked false becomes liked true with likes 6. Unliking with
        // null likes gives 0.
        PostPraiseUtil.praisePost(netController,t.postId!!,t.liked == true,object : OnSuccessListener{
            override fun succeed(msg: String?, data: ZZData?) {
                t.liked = t.liked != true
                if (t.liked == true) {
                    t.likes = (t.likes ?: 0) + 1
                } else {
                    t.likes = (t.likes ?: 1) - 1
                }
                postAdapter?.notifyItemChanged(position)
            }
        })
    }

    override fun onShareClick(position: Int, t: FindArticleEntity) {
        FindShareUtil.shareArticle(this,t)
    }

    /**
     * Comment clicks are ignored on this screen.
     */
    override fun onCommentClick(position: Int, t: FindArticleEntity) {
    }
}
