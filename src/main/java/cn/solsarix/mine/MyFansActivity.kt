/*
 * Lists the user's fans page by page and opens a user's detail page when one is tapped. initViews
 * requests page 0 through MineViewModel, then observes myFansListLiveData. Each successful page
 * replaces the list, records the server's page index and toggles the empty view, and every result
 * ends the refresh and dialog state. Pull-to-refresh reloads page 0, and load-more asks for the
 * next page. followFans shows the loading dialog and passes the follow change to the view model.
 */
package cn.solsarix.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.adapter.MyFansAdapter
import cn.solsarix.mine.data.MineViewModel
import cn.solsarix.mine.databinding.MineActivityMyFansBinding
import com.alibaba.android.arouter.launcher.ARouter

class MyFansActivity : BaseActivity() {

    /**
     * Raised before each load-more request, then overwritten with the pageIndex of the next
     * successful response.
     */
    private var currentIndex = 0

    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    private lateinit var binding: MineActivityMyFansBinding
    override fun getContentView(): View {
        binding = MineActivityMyFansBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun initViews() {
        setActivityTitle("我的粉丝")
        setEmptyView(R.mipmap.mine_icon_fans_empty, R.string.mine_fans_empty_txt)
        val adapter = MyFansAdapter(this, null).apply {
            // A null userId is sent as 0 in the route extra.
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/app/user/detail").withInt(
                    "userId", this.data[position].userId?: 0
                ).navigation()
            }
        }
        getData(0)
        currentIndex = 0
        viewModel.myFansListLiveData.observe(this) {
            when (it) {
                is BaseResult.Success -> {
                    it.data?.apply {
                        currentIndex = this.pageIndex?: 0
                        adapter.setList(this.list)
                        showEmptyView(this.list.isNullOrEmpty())
                    }
                }
                else -> {
                    println("---------------            qingqiushibai")
                }
            }
            binding.refreshLayout.apply {
                this.finishLoadMore()
                this.finishRefresh()
            }
            dismissAllDialog()
        }
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.apply {
            this.setOnRefreshListener {
                viewModel.getMyFans(0)
            }

            this.setOnLoadMoreListener {
                // This is a prefix increment: with currentIndex 2, the request is for page 3, and
                // currentIndex is already 3 before the response arrives.
                viewModel.getMyFans(++currentIndex)
            }
        }
    }

    fun getData(pageIndex: Int) {
        showLoadingDialog()
        viewModel.getMyFans(pageIndex)
    }

    fun followFans(userId:String,follow:Boolean) {
        showLoadingDialog()
        viewModel.followFans(userId,follow)
    }
}
