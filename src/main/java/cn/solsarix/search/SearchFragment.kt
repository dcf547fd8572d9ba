/*
 * Shows paged search results for one keyword and type in a pull-to-refresh list, backed by
 * SearchViewModel. The fragment reads key and type from its arguments in onCreate and starts an
 * automatic refresh on its first resume. Pull-down and load-more gestures are sent to the view
 * model's refresh and query. Each SearchLiveData the view model emits either replaces the
 * adapter's items after a refresh or is appended after a load more, with the isRefresh flag
 * recording which gesture came last. An empty adapter swaps the list for an empty-state layout,
 * and moreFlag decides whether more pages can be requested.
 */
package cn.solsarix.search

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseDataBindingFragment
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.databinding.FragmentSearchBinding
import cn.solsarix.search.bean.SearchLiveData
import cn.solsarix.search.bean.SearchType
import cn.solsarix.util.ScreenUtil
import com.elbedor.databinding.LayoutEmptyBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 搜索结果列表
 */
class SearchFragment : BaseDataBindingFragment<FragmentSearchBinding, SearchViewModel>() {

    companion object {
        /**
         * The key and type are kept in the arguments, so a fragment the system recreates reads
         * them back in onCreate.
         */
        fun getFragment(key: String, type: String): SearchFragment {
            return SearchFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                    putString("type", type)
                }
            }
        }
    }


    private var key = ""

    private var type = SearchType.ALL.name

    /**
     * True when the latest request came from a refresh, so the next result replaces the list
     * instead of being appended; onLoadMore sets it to false.
     */
    private var isRefresh = true

    // Bound lazily from the view stub the first time an empty result is shown
    private lateinit var emptyView: LayoutEmptyBinding

    private val adapter: SearchAdapter by lazy {
        SearchAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the defaults above when there are no arguments or the entry is missing.
        key = arguments?.getString("key") ?: key
        type = arguments?.getString("type") ?: type
    }

    override fun initViews() {

        viewBinding.recycler.adapter = adapter

        viewBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                mViewModel.query(key, type)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                // Clears a no-more-data state left by an earlier last page, so load more works
                // again for the new first page.
                viewBinding.refresh.resetNoMoreData()
                mViewModel.refresh(key, type)
            }
        })
    }

    override fun getViewModel(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    override fun initData() {
        mViewModel.resultRespEntity.observe(this, object : Observer<SearchLiveData> {
            override fun onChanged(data: SearchLiveData) {
                // Results that answer a refresh clear the old items first, and finishRefresh ends
                // the pull-down state.
                if (isRefresh) {
                    adapter.clear()
                    viewBinding.refresh.finishRefresh()
                }
                adapter.addValue(data.list)
                // itemCount covers the whole combined list, so an empty page after earlier pages
                // does not bring up the empty state.
                if (adapter.itemCount == 0) {
                    showEmpty()
                } else {
                    // The empty view exists only if showEmpty has run before; in that case it is
                    // hidden and the list shown again.
                    if (::emptyView.isInitialized) {
                        emptyView.llNoData.gone()
                        viewBinding.refresh.show()
                    }
                    // A moreFlag of 1 keeps load more available; any other value, for example 0,
                    // marks the last page and stops further load more.
                    if (data.moreFlag == 1) {
                        viewBinding.refresh.finishLoadMore()
                    } else {
                        viewBinding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
    }

    private fun showEmpty() {
        // After the first time the stub is already inflated and styled, so later empty results
        // only switch visibility.
        if (::emptyView.isInitialized) {
            viewBinding.refresh.gone()
            emptyView.llNoData.show()
            return
        }
        // A view stub can be inflated only once; on that first time its root is bound and styled
        // for search.
        if (!viewBinding.emptyView.isInflated) {
            viewBinding.emptyView.viewStub?.inflate()?.let {
                emptyView = DataBindingUtil.bind<LayoutEmptyBinding>(it)!!
                emptyView.llNoData.show()
                viewBinding.refresh.gone()
                emptyView.llNoData.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                emptyView.llNoData.setPadding(0, ScreenUtil.dp2px(30f), 0, 0)
                emptyView.ivEmptyHint.setImageResource(R.mipmap.icon_search_empty)
                emptyView.tvEmptyHint.text = "亲爱的用户"
                emptyView.tvEmptyHint.setTextColor(Color.parseColor("#333333"))
                emptyView.tvEmptyHint2.show()
                emptyView.tvEmptyHint2.text = "暂无相关内容，换个关键词试试吧"

                val params: LinearLayout.LayoutParams =
                    emptyView.tvEmptyHint.layoutParams as LinearLayout.LayoutParams

                // Removes the text's top margin; the space above now comes from the 30dp padding
                // set on llNoData.
                params.topMargin = 0

                emptyView.tvEmptyHint.layoutParams = params
            }

        }
    }

    override fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {
        // Only the first resume starts a refresh, so later resumes keep the list that is already
        // loaded.
        if(isFirst){
            viewBinding.refresh.autoRefresh()
        }
    }

    /**
     * Reruns the search with a new keyword while keeping the same type.
     */
    fun refresh(key: String) {
        // Clears the old results right away so items for the previous keyword don't stay visible
        // while the new search loads.
        adapter.clear()
        this.key = key
        // The new key is written back into the arguments because onCreate reads the key from there
        // when the fragment is recreated.
        arguments?.putString("key", key)
        isRefresh = true
        viewBinding.refresh.autoRefresh()
    }


    override fun getLayoutId() = R.layout.fragment_search
}
