/*
 * Lists collection entries page by page and opens a detail screen for a tapped entry based on its
 * source. initViews wires the adapter, requests page 0 from MineViewModel and observes
 * myCollectionLiveData. Each successful page replaces the list, stores the reported page index and
 * toggles the empty view. Refresh asks for page 0 again, and load-more asks for the page after the
 * stored index. getData and deleteCollection both show the loading dialog before calling the view
 * model.
 */
package cn.solsarix.mine

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.adapter.MyCollectionAdapter
import cn.solsarix.mine.data.MineViewModel
import cn.solsarix.mine.databinding.MineActivityMyCollectionBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

class MyCollectionActivity : BaseActivity() {

    /**
     * Load-more requests currentIndex + 1 without changing this field, so after a response with
     * pageIndex 2 it asks for page 3.
     */
    private var currentIndex = 0

    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    private lateinit var binding: MineActivityMyCollectionBinding
    override fun getContentView(): View {
        binding = MineActivityMyCollectionBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun initViews() {
        setActivityTitle("我的收藏")
        setEmptyView(R.mipmap.mine_icon_collection_empty, R.string.mine_collection_empty_txt)
        val adapter = MyCollectionAdapter(this, null).apply {
            setOnItemClickListener { _, _, position ->
                this.getItem(position).apply {
                    // Source 1 routes by path, while 2 and 3 start activities by class name inside
                    // the app's package; any other value ignores the tap.
                    when(this.source) {
                        1-> {//资讯
                            // A missing sourceId becomes 0; otherwise its text must parse as an
                            // Int.
                            ARouter.getInstance().build("/app/article/detail").withInt(
                                "postId", (this.sourceId ?: "0").toString().toInt()
                            ).withInt("type", -1).navigation()
                        }
                        2-> {//活动
                            val args = Bundle().apply {
                                this.putInt("id", sourceId?.toInt()?: 0)
                            }
                            ActivityUtils.startActivity(args, packageName, "cn.solsarix.find.activity.ActivityDetailActivity")
                        }
                        3-> {//视频
                            val args = Bundle().apply {
                                this.putInt("videoId", sourceId?.toInt()?: 0)
                                imageKey?.let {
                                    this.putString("cover", it)
                                }
                            }
                            ActivityUtils.startActivity(args, packageName, "cn.solsarix.find.video.VideoDetailActivity")
                        }
                    }
                }
            }
        }
        // LiveData hands its latest value to an observer once that observer is active, so the
        // result of this request, made before observe, still arrives.
        getData(0)
        currentIndex = 0
        viewModel.myCollectionLiveData.observe(this) {
            // Null success data leaves the list unchanged and failures only print a line, but
            // every result still ends refresh, load-more and the dialogs.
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
                viewModel.getCollectionList(0)
            }

            this.setOnLoadMoreListener {
                viewModel.getCollectionList(currentIndex+1)
            }
        }
    }

    fun getData(pageIndex: Int) {
        showLoadingDialog()
        viewModel.getCollectionList(pageIndex)
    }

    fun deleteCollection(source:Int,sourceId:Long) {
        showLoadingDialog()
        viewModel.deleteCollection(source,sourceId)
    }

}
