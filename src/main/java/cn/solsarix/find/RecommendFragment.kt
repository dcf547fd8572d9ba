/*
 * Shows a paged feed of posts in a list. It loads the first page on refresh and appends more pages
 * when the adapter asks for them. Every server reply goes through one success listener, which
 * either replaces or extends the adapter's list and records the id of the last ordinary post.
 * getParams then sends that id and the count of loaded articles to request the next page. An
 * optional gallery item is kept at the top when parentType is "0", and follow changes are
 * broadcast over EventBus so subscribers can update matching authors.
 */
package cn.solsarix.find

import android.graphics.Color
import android.view.View
import android.widget.RadioGroup

import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.HomePostListApi
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.FindEntity
import cn.solsarix.entity.FindGalleryEntity
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.activity.ActivityDetailActivity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.find.util.PostPraiseUtil
import cn.solsarix.home.OnScrollerTopAndRefreshListener
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.FindShareUtil

import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.LayoutListWithoutRefreshBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

open class RecommendFragment : ZZMainFragment<LayoutListWithoutRefreshBinding>(),
    RadioGroup.OnCheckedChangeListener, OnFindClickListener, OnScrollerTopAndRefreshListener {

    var adapter: FindAdapter? = null
    /**
     * Id of the last type-0 article seen in the latest page; cleared by refresh, and sent as
     * "lastPostId" only when non-null.
     */
    var lastPostId: Int? = null
    var listApi: ZZListApi? = null

    private var sortPopup: CircleSortPopup? = null
    open var sort = "0"
    //为"0"时列表顶部插入图集
    open var parentType = "0"

    /**
     * Setting this on a non-empty adapter changes it in place: position 0 is replaced if it
     * already holds a gallery, otherwise the gallery is inserted at 0. With an empty adapter only
     * the field is stored, and getListData adds it on the next refresh.
     */
    var galleryEntity:FindGalleryEntity? = null
        set(value) {
            field = value
            adapter?.takeIf {
                !it.isEmpty()
            }?.let {
                if(it.getItem(0) is FindGalleryEntity){
                    it.replace(0,value!!)
                }else{
                    it.addT(0,value!!)
                }
            }
        }

    /**
     * 网络请求的监听事件
     */
    private val onSuccessListener: OnSuccessListener = object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
            try {
                val pageList = getListData(data)
                //填充数据
                if (listApi!!.isUpdate) {
                    adapter?.setList(pageList)
                    adapter?.setLoadMoreEnable(true)
                } else {
                    adapter?.addList(pageList)
                }
                //取出最后的post
                if(pageList.isNotEmpty()){
                    // Walks the page backwards from its end to find the last type-0 article,
                    // skipping other types and the gallery. Example: a page [A(type 0, id 5),
                    // B(type 2), C(type 1)] sets lastPostId to 5. If no type-0 article is found,
                    // lastPostId keeps its earlier value.
                    val finds = pageList.listIterator(pageList.size)
                    var targetFind:FindEntity? = null
                    while (finds.hasPrevious()){
                        val find = finds.previous()
                        if(find is FindArticleEntity && find.type == 0){
                            targetFind = find
                            break
                        }
                    }
                    if(targetFind is FindArticleEntity){
                        lastPostId = targetFind.postId
                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setContentView(R.layout.layout_list_without_refresh)
        EventBus.getDefault().register(this)
        //设置分界线
        val decoration =
            CommonItemDecoration.createVertical(Color.parseColor("#E5E5E5"), decorationView = object:CommonItemDecoration.DecorationView{
                override fun getDividerHeight(position: Int): Int {
                   return SizeUtils.dp2px(0.5f)
                }

                override fun getPaddingLeft(position: Int): Int {
                    return SizeUtils.dp2px(18f)
                }

                override fun getPaddingRight(position: Int): Int {
                    return SizeUtils.dp2px(18f)
                }

                /**
                 * 需要画线
                 */
                override fun needDrawLine(position: Int): Boolean {
                    // No line is drawn under a gallery or the last row. For an article row, the
                    // line is skipped when the row is type 2; for any other row, it is skipped
                    // when the next row is a type-2 article. Example: for rows [gallery, type 0,
                    // type 2, type 0], only row 1 gets a line.
                    if(adapter == null){
                        return false
                    }
                   val data = adapter!!.getItem(position)
                    val isLast = data is FindGalleryEntity ||  position == adapter!!.itemCount -1
                    return  !(isLast || if (data is FindArticleEntity) data.type == 2 else (adapter!!.getItem(position +1) as? FindArticleEntity)?.type == 2)
                }


            })


        //创建适配器
        adapter = getZZAdapter()
        // listApi is dereferenced with !! in the success listener and getListData, so no request
        // may start before this assignment.
        listApi = getZZListApi()
        binding.lvNormalList.addItemDecoration(decoration)
        adapter?.setLoadMoreListener(object:LoadMoreListener{
            override fun onLoadMore() {
                loadMore()
            }
        })
        binding.lvNormalList.adapter = adapter
        adapter?.mOnItemClickListener = object : OnItemClickListener{
            override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                super.onItemLongClick(adapter, view, position)
            }
            override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
                val item = adapter.getItem(position)
                // Types 0 and 1 open the article detail, and type 2 opens the activity detail by
                // its extra's id. Other types are only logged.
                if(item is FindArticleEntity){
                    UmengEventUtil.eventObject(StatEvent.内容点击,item.title?:"",item.postId?:0,item.userId?:0)
                    when(item.type){
                        0,1 ->{
                            ArticleDetailActivity.openActivity(view.context,item.postId?:0,item.type?:-1)
                        }
                        2 ->{
                            item.extra?.let {
                                ActivityDetailActivity.openActivity(requireContext(),it.id?:0)
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * super runs only when logged out. A reload follows when the list is empty, or when a
     * logged-in user's list holds at most one item, such as only the gallery.
     */
    override fun onFragmentRefresh() {
        if(!ZZUserHelper.isLogin()){
            super.onFragmentRefresh()
        }
        if(adapter!!.isEmpty() ||  adapter!!.itemCount <= 1 && ZZUserHelper.isLogin()){
            onLazyLoad()
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

    }


    override fun onLazyLoad() {
        refresh()
    }



    override fun refresh() {
        lastPostId = null
        if (isNetControllerInit()) {
            val params = getParams()
            // The adapter still holds the old page here, so loadedCount is forced to 0 instead of
            // counting those articles; lastPostId was cleared above and is left out.
            params["loadedCount"] = 0.toString()
            netController.getListData(listApi!!, params, onSuccessListener, true)
        }
    }

    /*
     加载更多
     */
    override fun loadMore() {
        if (isNetControllerInit()) {
            netController.getListData(listApi!!, getParams(), onSuccessListener, false)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }



    /**
     * loadedCount counts only article items, so the gallery is excluded. Example: a gallery plus
     * 20 articles sends loadedCount 20.
     */
    protected fun getParams():MutableMap<String, String> {
        val params = LinkedHashMap<String,String>()
        params["parentType"] = parentType
        params["sort"] = sort
        //已经加载到的数据数量
        var loadedCount = 0
        adapter?.list?.let {
            loadedCount = it.count {
                it is FindArticleEntity
            }
        }
        params["loadedCount"] = loadedCount.toString()
        lastPostId?.let {
            params.put("lastPostId",it.toString())
        }
        return params
    }

    protected open fun getZZListApi(): ZZListApi?  = HomePostListApi()

    protected fun getZZAdapter(): FindAdapter {
        val adapter = FindAdapter()
        adapter.listener = this
        return adapter
    }

    protected fun getListData(data: ZZData?): ArrayList<FindEntity> {
         // If data or its "list" is null, an empty list is returned and no gallery is added. The
         // gallery goes to index 0 only on a refresh with parentType "0".
         data?.getDataList("list", FindArticleEntity::class.java)?.let{
             return ArrayList<FindEntity>().also {data ->
                 data.addAll(it)
                 if((parentType == "0" && listApi!!.isUpdate)  && galleryEntity != null){
                     data.add(0,galleryEntity!!)
                 }
             }
         }
        return ArrayList()
    }

    fun showCircleSort(view: View){
        // The popup is created once, on first use, with this fragment as its check listener, and
        // is then reused.
        if(sortPopup == null){
            sortPopup = CircleSortPopup(requireContext())
            sortPopup?.setCheckChangeListener(this)
        }
        sortPopup?.show(view)
    }

    /**
     * Sets the subscribed flag on every article by the event's user. The whole list is then
     * redrawn, because matching rows can be anywhere.
     */
    @Subscribe
    fun onUserEvent(event: UserFocusEvent) {
        adapter?.list?.forEach {
            if (it is FindArticleEntity) {
                if(it.userId == event.userId){
                    it.subscribed = event.subscribed
                }
            }
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Posts a NetFinishEvent after each network finish that reaches this fragment.
        EventBus.getDefault().post(NetFinishEvent())
    }

    override fun onCommentClick(position: Int, t: FindArticleEntity) {

    }

    override fun onShareClick(position: Int, t: FindArticleEntity) {
        FindShareUtil.shareArticle(requireActivity(),t)
    }

    override fun onFocusClick(position: Int, t: FindArticleEntity) {
        // The stat event and the request both use the current subscribed state. On success, the
        // inverse state is broadcast instead of being set directly, so onUserEvent applies it to
        // all posts by that author.
        UmengEventUtil.eventObject(if(t.subscribed==true) StatEvent.取消作者关注 else StatEvent.关注作者, t.title?:"",t.postId?:0,t.userId?:0)
        FocusUtil.focusUser(requireContext(), netController,t.userId!!,t.subscribed == true,object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
              val subscribe = t.subscribed != true
                EventBus.getDefault().post(UserFocusEvent(t.userId!!,subscribe))
            }
        })
    }

    override fun onPraiseClick(position: Int, t: FindArticleEntity) {
        UmengEventUtil.eventObject(if(t.liked == true) StatEvent.取消内容点赞 else StatEvent.内容点赞, t.title?:"",t.postId?:0,t.userId?:0)
        // On success, liked is toggled and the count adjusted. A null count is taken as 0 when
        // liking, giving 1, and as 1 when unliking, giving 0. Only that row is redrawn.
        PostPraiseUtil.praisePost(netController,t.postId!!,t.liked == true,object:OnSuccessListener{
            override fun succeed(message: String?, data: ZZData?) {
                t.liked = t.liked != true
                if(t.liked == true){
                    t.likes = (t.likes ?: 0) + 1
                }else{
                    t.likes = (t.likes ?: 1) -1
                }
                adapter?.notifyItemChanged(position)
            }
        })
    }

    /**
     * Only scrolls to the first row; no reload is started here.
     */
    override fun onScrollerTopAndRefresh() {
        binding.lvNormalList?.scrollToPosition(0)
    }
}
