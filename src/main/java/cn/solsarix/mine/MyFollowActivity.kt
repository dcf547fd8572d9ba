/*
 * Lists followed users page by page and opens a user's detail page on tap. initViews attaches the
 * adapter, requests page 0 from MineViewModel and observes myFollowsListLiveData. Each successful
 * page replaces the list, stores the reported page index and switches the empty view. Every
 * result, success or not, ends refresh, load-more and the loading dialog. cancelFollowSb shows the
 * loading dialog before passing the unfollow to the view model.
 */
package cn.solsarix.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.adapter.MyFollowAdapter
import cn.solsarix.mine.data.MineViewModel
import cn.solsarix.mine.databinding.MineActivityMyFollowBinding
import com.alibaba.android.arouter.launcher.ARouter

class MyFollowActivity : BaseActivity() {

    /**
     * Load-more pre-increments this value, so after page 1 the request is for page 2; a successful
     * response then sets it to the server's pageIndex, or to 0 if that is null.
     */
    private var currentIndex = 0

    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    private lateinit var binding: MineActivityMyFollowBinding

    /**
     * binding is lateinit and initViews reads it, so this must run first.
     */
    override fun getContentView(): View {
        binding = MineActivityMyFollowBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun initViews() {
        setActivityTitle("我的关注")
        setEmptyView(R.mipmap.mine_icon_follow_empty, R.string.mine_follow_empty_txt)
        val adapter = MyFollowAdapter(this, null).apply {
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/app/user/detail").withInt(
                    "userId", this.data[position].userId?: 0
                ).navigation()
            }
        }
        binding.recyclerView.adapter = adapter
        getData(0)
        currentIndex = 0
        viewModel.myFollowsListLiveData.observe(this) {
            when (it) {
                is BaseResult.Success -> {
                    it.data?.apply {
                        currentIndex = this.pageIndex?: 0
                        adapter.setList(this.list)
                        showEmptyView(this.list.isNullOrEmpty())
                    }
                }
                else -> {
                    println("---------------       qingqiushibai")
                }
            }
            binding.refreshLayout.apply {
                this.finishRefresh()
                this.finishLoadMore()
            }
            dismissAllDialog()
        }

       binding.refreshLayout.apply {
           this.setOnRefreshListener {
               viewModel.getMyFollows(0)
           }

           this.setOnLoadMoreListener {
               viewModel.getMyFollows(++currentIndex)
           }
       }

    }

    fun getData(pageIndex: Int) {
        showLoadingDialog()
        viewModel.getMyFollows(pageIndex)
    }

    //取消关注他人
    fun cancelFollowSb(userId:String) {
        showLoadingDialog()
        viewModel.cancelFollowSb(userId)
    }


}
