/*
 * Screen that lists the current user's posts on top of ZZListActivity, which loads pages through
 * PublishListApi and turns each response's "list" field into FindArticleEntity rows. The adapter
 * is a default PublishAdapter, so the delete action is shown. A delete tap goes to onDelete, which
 * asks PostDeleteUtil to delete on the server and removes the row only after success. A row tap
 * opens the post's detail screen, and onCreate styles the list, the divider and the empty state.
 */
package cn.solsarix.user

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.PublishListApi
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.find.post.ActivityPublishActivity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.PostDeleteUtil
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

class PublishListActivity : ZZListActivity<FindArticleEntity>(), OnPostDeleteListener, OnItemClickListener {

    /**
     * No extra request parameters are sent.
     */
    override fun getParams_2(): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun getZZListApi(): ZZListApi {
        return PublishListApi()
    }

    override fun getZZAdapter(): ZZAdapter<FindArticleEntity> {
        val adapter = PublishAdapter()
        // Paging is driven by the adapter's load-more callback, which calls the base loadMore.
        adapter.loadMoreEnable = true
        adapter.deleteListener = this
        adapter.mOnItemClickListener = this@PublishListActivity
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                loadMore()
            }
        })
        return adapter
    }

    override fun getListData(data: ZZData?): ArrayList<FindArticleEntity>? {
        // Returns null when the response itself is null.
        return data?.getDataList("list", FindArticleEntity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText("我的发布")
        // 设置分割线
        val decoration = CommonItemDecoration.createVertical(Color.parseColor("#979797"), decorationView = object : CommonItemDecoration.DecorationView {
            // Computed once when the decoration is created and used for both sides.
            val padding = SizeUtils.dp2px(20f)
            override fun getPaddingLeft(position: Int): Int {
                return padding
            }

            override fun getPaddingRight(position: Int): Int {
                return padding
            }

            // Skips the line under the last row; with 5 items, only positions 0 to 3 get a
            // divider. The adapter is read at draw time, so the count follows removals.
            override fun needDrawLine(position: Int): Boolean {
                return position != adapter!!.itemCount - 1
            }
        })

        binding.listLayout.lvNormalList.addItemDecoration(decoration)

        binding.listLayout.listContent.setBackgroundColor(Color.parseColor("#F4F8F9"))

        binding.listLayout.empty.ivEmptyHint.setImageResource(R.mipmap.icon_empty_no_publish)

        binding.listLayout.empty.tvEmptyHint.let {
            // Empty-state hint whose second part is drawn in orange without underline, and tapping
            // it opens the publish screen.
            it.text = SpanUtils.with(it)
                    .append("没有发布过动态，")
                    .append(" 点击发布动态").setClickSpan(ColorUtils.getColor(R.color.orange), false) {
                        startActivity(Intent(this@PublishListActivity, ActivityPublishActivity::class.java))
                    }
                    .create()
        }

        // Turns off the refresh layout's own load-more so that paging comes only from the adapter
        // listener set above.
        binding.listLayout.listViewRefresh.setEnableLoadMore(false)


    }

    override fun onDelete(position: Int, t: FindArticleEntity?) {
        // Requires a non-null entity with a non-null postId; either null throws here.
        val postId = t!!.postId!!
        PostDeleteUtil.deletePost(this, netController, postId, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message)
                // Removes the row only after the server reports success, using the position
                // captured when the row was bound.
                adapter?.remove(position)
            }
        })
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // The adapter is untyped here, so only FindArticleEntity items open detail.
        val item: Any? = adapter.getItem(position)
        if (item is FindArticleEntity) {
            // A missing type is passed as -1.
            ArticleDetailActivity.openActivity(view.context, item.postId!!, item.type ?: -1)
        }
    }


}
