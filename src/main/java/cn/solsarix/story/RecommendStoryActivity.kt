/*
 * Shows a paged two-column grid of stories with a banner header above it. Paging uses a cursor:
 * getListData stores the last entry's postId, and getParams_2 sends it as lastPostId. refresh
 * clears the cursor before reloading, then fetches the banner again. onCreate inflates the header,
 * which spans both grid columns, and the banner request either fills it or hides it. Tapping a
 * grid item or a banner slide opens the article detail for its postId.
 */
package cn.solsarix.story

import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.CarStoryBannerApi
import cn.solsarix.api.CarStoryListApi
import cn.solsarix.databinding.HeaderRecommendStoryBinding
import cn.solsarix.entity.StoryBannerEntity
import cn.solsarix.entity.StoryEntity
import cn.solsarix.find.post.ArticleDetailActivity

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.ActivityListNormalBinding
import com.github.belvirel.tkbanner.TKBanner

class RecommendStoryActivity : ZZListActivity<StoryEntity>(), OnItemClickListener {

    private lateinit var headerBinding: HeaderRecommendStoryBinding
    /**
     * Paging cursor. Null means the next request has no cursor; otherwise it holds the postId of
     * the last entry loaded.
     */
    private var lastPostId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("车主故事")
        rootBinding.topDivider.visibility = View.GONE
        (binding as ActivityListNormalBinding).listLayout.lvNormalList.setPadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(5f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f))
        // The header is inflated against the list with attachToRoot false, so it gets the list's
        // layout params without being attached; the adapter then adds it as a header.
        val view = layoutInflater.inflate(
            R.layout.header_recommend_story,
            (binding as ActivityListNormalBinding).listLayout.lvNormalList,
            false
        )
        headerBinding = HeaderRecommendStoryBinding.bind(view)
        // Banner height is three quarters of the screen width minus 40dp. For example, a 1080px
        // screen where 40dp is 120px gives (1080 - 120) * 3 / 4 = 720px.
        headerBinding.storyBanner.layoutParams.height = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40f)) * 3 / 4
        adapter?.addHeader(view)
        // The activity receives item taps through onItemClick.
        adapter?.mOnItemClickListener = this
    }

    override fun getZZListApi(): ZZListApi {
        return CarStoryListApi()
    }

    override fun getParams_2(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Left out while null, so the first request carries no lastPostId.
        lastPostId?.let {
            map["lastPostId"] = it.toString()
        }
        return map
    }

    override fun getRecyclerLayoutManager(): RecyclerView.LayoutManager {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Position 0 is the header added in onCreate and takes both spans; each story
                // takes one span, so two fit per row.
                return if (position == 0) 2 else 1
            }

        }
        return layoutManager
    }

    override fun getZZAdapter(): ZZAdapter<StoryEntity> {
        return CarStoryAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<StoryEntity>? {
        val list = data?.getDataList("list", StoryEntity::class.java)
        // A null or empty page leaves the cursor unchanged.
        if (ZZValidator.isNotEmpty(list)) {
            lastPostId = list!!.last().postId
        }
        return list
    }

    override fun refresh() {
        // Cleared before super.refresh so that params built during the reload carry no cursor.
        lastPostId = null
        super.refresh()
        getStoryBanner()
    }


    private fun getStoryBanner() {
        netController.getData(
            CarStoryBannerApi(),
            onSuccessListener = object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    val list = data?.getDataList(StoryBannerEntity::class.java)
                    // No banner entries hides the whole banner and skips the setup below.
                    if (ZZValidator.isEmpty(list)) {
                        headerBinding.storyBanner.visibility = View.GONE
                        return
                    }
                    headerBinding.storyBanner.apply {
                        setOnPageChangeListener(headerBinding.indicator)
                        setAdapter(StoryBannerAdapter())
                        visibility = View.VISIBLE
                        setAutoPlayInterval(3000)
                        setData(R.layout.item_story_banner, list!!)
                        // With a single slide the page indicator is hidden.
                        if (list.size == 1) {
                            headerBinding.indicator.visibility = View.GONE
                        } else {
                            headerBinding.indicator.visibility = View.VISIBLE
                        }
                        // setUp runs once, when this thread's message queue next goes idle, using
                        // realCount after setData; returning false removes the handler.
                        Looper.myQueue().addIdleHandler {
                            headerBinding.indicator.setUp(realCount)
                            false
                        }
                        setOnBannerItemClickListener(object : TKBanner.OnBannerItemClickListener<StoryBannerEntity> {
                            override fun onBannerItemClick(banner: TKBanner, model: StoryBannerEntity, position: Int) {
                                // postId!! throws if the banner entry has no postId.
                                ArticleDetailActivity.openActivity(this@RecommendStoryActivity, model.postId!!, 1)
                            }
                        })
                    }
                }
            }
        )
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val entity = adapter.getItem(position)
        // getItem can return null, and the type check guards the cast before opening the detail
        // screen.
        if (entity != null && entity is StoryEntity) {
            // postId!! throws if the story has no postId.
            ArticleDetailActivity.openActivity(this, entity.postId!!, 1)
        }
    }
}
