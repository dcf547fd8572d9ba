/*
 * Shows the user's point total and point records in a refreshable list. initViews asks
 * MineViewModel for page 0 and observes myPointListLiveData, where each successful result rebuilds
 * the header with the total and replaces the list. Pull-to-refresh asks for page 0 again, and
 * load-more asks for the page after currentIndex.
 */
package cn.solsarix.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.adapter.MyPointsAdapter
import cn.solsarix.mine.data.MineViewModel
import cn.solsarix.mine.data.entity.PointBean
import cn.solsarix.mine.databinding.MineActivityMyPointBinding

/**
 * 我的积分
 */
class MyPointsActivity : BaseActivity() {

    lateinit var viewDataBinding:MineActivityMyPointBinding;
    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this)[MineViewModel::class.java]
    }
    /**
     * Page index of the last successful result. Load-more requests currentIndex + 1, and a result
     * without a pageIndex resets it to 0.
     */
    private var currentIndex:Int = 0
    override fun getContentView(): View {
        viewDataBinding = MineActivityMyPointBinding.inflate(layoutInflater)
        return viewDataBinding.root
    }

    override fun initViews() {
        setActivityTitle("我的积分")
        setEmptyView(R.mipmap.mine_icon_point_empty,R.string.mine_point_empty_txt)
        val adapter = MyPointsAdapter(null)
        viewDataBinding.recyclerView.adapter = adapter
        viewModel.getMyPoint(0)
        currentIndex = 0
        viewModel.myPointListLiveData.observe(this, object :
            Observer<BaseResult<PagingDataBean<PointBean>>> {
            override fun onChanged(it: BaseResult<PagingDataBean<PointBean>>) {
                // Every result, successful or not, ends by closing the refresh and load-more
                // indicators and any dialog, so the layout never stays spinning after a failure.
                when (it) {
                    is BaseResult.Success -> {
                        val data = it.data
                        data?.let {
                            currentIndex = it.pageIndex ?: 0
                            val list = it.list
                            // The old header is removed first, so repeated results keep one header
                            // instead of stacking them.
                            adapter.removeAllHeaderView()
                            var point = 0
                            // The total is taken from customParams only when it is an Int.
                            // Anything else, including null, shows 0.
                            if (data.customParams is Int) {
                                point = (data.customParams as Int)
                            }
                            adapter.addHeaderView(getHeadView(point))
                            adapter.setList(list)
                            // A null list counts as empty, so it turns on the empty view.
                            showEmptyView((list?:ArrayList()).isEmpty())
                        }
                    }
                    else -> {
                        println("---------------       qingqiushibai")
                    }
                }
                viewDataBinding.refreshLayout.apply {
                    finishRefresh()
                    finishLoadMore()
                }
                dismissAllDialog()
            }

        })
        viewDataBinding.refreshLayout.apply {
            setOnRefreshListener {
                viewModel.getMyPoint(0)
            }
            setOnLoadMoreListener {
                viewModel.getPointList(currentIndex+1)
            }
        }
    }
    fun getData(index: Int) {
        showLoadingDialog()
        viewModel.getPointList(index)
    }

    private fun getHeadView(point:Int):View {
        // The header is inflated with no parent so that addHeaderView can attach it. A point total
        // of 120 is shown as "120".
        val headView = LayoutInflater.from(this).inflate(R.layout.mine_item_point_header, null, false)
        headView.findViewById<TextView>(R.id.txt_point).text = point.toString()
        return headView;
    }
}
