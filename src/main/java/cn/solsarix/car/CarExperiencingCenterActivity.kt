/*
 * Shows a list of experience centres for a location passed in the intent. initViews reads
 * cityCode, lng and lat, shows a loading dialog and asks CarViewModel for the list. The answer
 * comes back through experiencingListLiveData, whose observer fills the adapter, toggles the empty
 * view, and on every result ends the refresh and dismisses dialogs. Pull-to-refresh calls getData
 * again with the same stored parameters.
 */
package cn.solsarix.car

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.adapter.ExperiencingCenterAdapter
import cn.solsarix.car.data.CarViewModel
import cn.solsarix.car.databinding.CarActivityExperiencingCenterBinding

/**
 * 体验中心
 */
class CarExperiencingCenterActivity : BaseActivity() {

    private lateinit var binding: CarActivityExperiencingCenterBinding
    private var lng: Double = 0.0
    private var lat: Double = 0.0
    /**
     * Read from the intent as a string and parsed to Int; when the extra is absent it stays 0, as
     * lng and lat also do.
     */
    private var cityCode: Int = 0

    private val viewModel: CarViewModel by lazy { ViewModelProvider(this).get(CarViewModel::class.java) }

    override fun getContentView(): View {
        binding = CarActivityExperiencingCenterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        setActivityTitle("体验中心")
        //创建体验中心adapter
        val experiencingAdapter = ExperiencingCenterAdapter(this, null)
        experiencingAdapter.setOnItemClickListener { _, _, position ->
            val experiencingBean = experiencingAdapter.getItem(position)
        }

        //设置请求定位参数
        cityCode = intent.getStringExtra("cityCode")?.toInt() ?: 0
        lng = intent.getDoubleExtra("lng", 0.0)
        lat = intent.getDoubleExtra("lat", 0.0)

        //请求体验中心网络数据
        showLoadingDialog()
        getData()

        //监听体验中心数据变化
        viewModel.experiencingListLiveData.observe(this, Observer {
            // Success with null data leaves the list and empty view untouched; any other result is
            // only logged, and both paths still reach the refresh and dialog cleanup below.
            when (it) {
                is BaseResult.Success -> {
                    it.data?.let { dataList ->
                        experiencingAdapter.setList(dataList)
                        showEmptyView(dataList.isEmpty())
                    }
                }
                else -> {
                    println("---------------            qingqiushibai")
                }
            }
            //停止刷新
            binding.refreshLayout.finishRefresh()
            //隐藏对话框
            dismissAllDialog()
        })

        //为Recyclerview绑定适配器
        binding.recyclerView.adapter = experiencingAdapter

        //设置刷新监听回调
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    /**
     * The answer is not returned here; it arrives only through the observer set up in initViews.
     */
    fun getData() {
        viewModel.getAllExperiencingList(cityCode, lng, lat)
    }

}
