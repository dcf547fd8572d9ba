/*
 * Shows a banner carousel above a paged commodity grid, with both loaded through MallViewModel
 * LiveData. initViews registers the banner observer and the pull-to-refresh and load-more
 * listeners, and initData attaches the adapter, observes the commodity list and sends the first
 * banner and page requests. The field currentPage is shared by the request calls and the list
 * observer: it is reset to 0 before a fresh load, and it is advanced after each successful result
 * that carries data. Taps on a commodity or a banner both go through startInnerBrowser, which
 * builds a URL from the entry's type and value and opens a web activity by class name.
 */
package cn.solsarix.mall.moudle.commodity

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.baselibrary.base.BaseRealizeFragment
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.mall.R
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallFragmentLayoutBinding
import cn.solsarix.mall.entity.CommodityEntity
import cn.solsarix.mall.entity.LatestCommodityEntity
import cn.solsarix.mall.entity.MallBannerEntity

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.github.belvirel.tkbanner.TKBanner
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class MallFragment : BaseRealizeFragment<MallFragmentLayoutBinding>() {

    /**
     * Page number for the next request; while it is 0, the list observer replaces the grid instead
     * of appending to it.
     */
    private var currentPage = 0

    /**
     * Created on first use and scoped to this fragment, so the observers and the request calls all
     * share one ViewModel.
     */
    private val viewModel: MallViewModel by lazy {
        ViewModelProvider(this).get(MallViewModel::class.java)
    }

    override fun createViewBinding(): MallFragmentLayoutBinding = MallFragmentLayoutBinding.inflate(layoutInflater)

    override fun initViews() {
        initBanner()

        viewBinding.layoutRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No increment here, because the list observer has already moved currentPage past
                // the last page it loaded.
                viewModel.getLatestCommodity(currentPage)
            }
        })

        viewBinding.layoutRefresh.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getMallBanner()
                // Reset before the request so that the incoming result replaces the existing items
                // instead of being appended.
                currentPage = 0
                viewModel.getLatestCommodity(currentPage)
            }
        })

    }

    override fun initData() {
        val adapter = CommodityAdapter()
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                try {
                    // An out-of-range position or a failed cast throws, and the catch below only
                    // prints it.
                    val item = adapter.data[position] as CommodityEntity
                    item.sn?.let { sn ->
                        startInnerBrowser(MallBannerEntity().apply {
                            type = 0
                            value = sn
                        })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        viewBinding.recyclerView.adapter = adapter
        viewModel.latestCommodityListLiveData.observe(this, object : Observer<BaseResult<LatestCommodityEntity>> {
            override fun onChanged(result: BaseResult<LatestCommodityEntity>?) {
                if (result is BaseResult.Success) {
                    result.data?.let {
                        // Page 0 replaces the data; later pages copy the current items into a new
                        // list, append the page and set that list.
                        if(currentPage==0){
                            adapter.setList(it.list)
                        }else{
                            val temp = arrayListOf<CommodityEntity>().apply {
                                addAll(adapter.data)

                                // A null or empty page marks the end of paging, but currentPage is
                                // still incremented below.
                                if(it.list.isNullOrEmpty()){
                                    viewBinding.layoutRefresh.finishLoadMoreWithNoMoreData()
                                }
                                it.list?.let {
                                    addAll(it)
                                }
                            }
                            adapter.setList(temp)
                        }

                        // For example, once page 0 succeeds currentPage becomes 1, and the next
                        // load-more asks for page 1.
                        currentPage++
                    }
                }
                // Both finish calls run for every result, success or not, so the refresh and
                // load-more indicators stop after 200 ms either way.
                viewBinding.layoutRefresh.finishLoadMore(200)
                viewBinding.layoutRefresh.finishRefresh(200)
            }
        })

        viewModel.getMallBanner()
        currentPage = 0
        viewModel.getLatestCommodity(currentPage)
    }

    private fun initBanner() {
        viewModel.mallBannerLiveData.observe(this, object : Observer<BaseResult<List<MallBannerEntity>>> {
            override fun onChanged(result: BaseResult<List<MallBannerEntity>>?) {
                if (result is BaseResult.Success) {
                    result.data?.let { data ->
                        if (!data.isNullOrEmpty()) {
                            viewBinding.imageBanner.setOnPageChangeListener(viewBinding.indicator)
                            viewBinding.imageBanner.setAdapter(ImageBannerAdapter())
                            // Pages advance automatically every 3000 ms.
                            viewBinding.imageBanner.autoPlayInterval = 3000
                            viewBinding.imageBanner.setData(R.layout.item_banner_view, data)
                            // With a single banner there is nothing to page through, so the
                            // indicator is hidden.
                            if (data.size == 1) {
                                viewBinding.indicator.visibility = View.GONE
                            } else {
                                viewBinding.indicator.visibility = View.VISIBLE
                            }

                            viewBinding.imageBanner.setOnBannerItemClickListener(object :
                                TKBanner.OnBannerItemClickListener<MallBannerEntity> {
                                override fun onBannerItemClick(
                                    banner: TKBanner,
                                    model: MallBannerEntity,
                                    position: Int
                                ) {
                                    startInnerBrowser(model)
                                }
                            })

                            // The indicator is sized from the banner's realCount after the data
                            // has been set.
                            viewBinding.indicator.setUp(viewBinding.imageBanner.realCount)
                        }
                    }
                }
            }
        })
    }

    private fun startInnerBrowser(model: MallBannerEntity) {
        model.value?.let {
            // Both an empty value and the literal text "null" are treated as having no target.
            if (it != "" && model.value != "null") {
                var url = ""
                var target = ""
                // Type 0 turns the value into a commodity detail URL, while type 1 uses the value
                // itself as the URL.
                if (model.type == 0) {
                    url = H5UrlUtil.getCommodityDetailUrl(model.value ?: "")
                    target = "cn.solsarix.find.post.LongContentWebActivity"
                } else if (model.type == 1) {
                    url = model.value ?: ""
                    target = "cn.solsarix.find.ActivityWebActivity"
                }
                val bundle = Bundle()
                bundle.putString("url", url)
                // The URL goes in the bundle under "url", and the target activity is started by
                // class name inside this app's package.
                ActivityUtils.startActivity(bundle, requireContext().packageName, target)
            }
        }
    }

    /**
     * 图片旋转器适配器
     */
    inner class ImageBannerAdapter : TKBanner.Adapter<MallBannerEntity> {
        /**
         * Loads the entry's imageKey, resolved to a URL, into the banner item's iv_banner_logo
         * view.
         */
        override fun fillBannerItem(banner: TKBanner, view: View, model: MallBannerEntity, position: Int) {
            val imageView = view.findViewById<ImageView>(R.id.iv_banner_logo)
            ZZWebImage.display(imageView, ImageGetUtils.getImageUrl(model.imageKey))
        }
    }
}
