/*
 * Shows a fragment that lists FindActivityEntity items under a header holding a location label and
 * an image banner that leads to the appreciation list. onCreateThenInit has to run first, because
 * it inflates the header, creates the adapter and list api, and wires load-more and item clicks.
 * onLazyLoad then takes a city, either cached in the application's location manager or from a new
 * locate, writes its name into the header, calls refresh and requests the banners. refresh and
 * loadMore send the same params and share one success listener, which replaces or appends items
 * according to the api's isUpdate flag.
 */
package cn.solsarix.find.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.api.ActivityImageBannerApi
import cn.solsarix.api.ActivityListApi
import cn.solsarix.databinding.HeaderActivityAppreciateBinding
import cn.solsarix.entity.ActivityImageBannerEntity
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.FindActivityEntity
import cn.solsarix.find.NetFinishEvent
import cn.solsarix.home.OnCityInfoCallback
import cn.solsarix.home.OnScrollerTopAndRefreshListener
import com.baidu.location.BDLocation
import com.elbedor.databinding.LayoutListWithoutRefreshBinding
import org.greenrobot.eventbus.EventBus

class ActivityFragment : ZZMainFragment<LayoutListWithoutRefreshBinding>(), OnItemClickListener, OnScrollerTopAndRefreshListener {
    /**
     * Set only by a successful locate; when present, its latitude and longitude are sent as lat
     * and lng.
     */
    var location: BDLocation? = null
    var listApi: ZZListApi? = null
    var adapter: ActivityAdapter? = null
    /**
     * When it has a cityCode, that code is sent with every list request.
     */
    var cityInfo: CityInfoEntity? = null
    private var appreciateBinding: HeaderActivityAppreciateBinding? = null
    override fun onCreateThenInit() {
        super.onCreateThenInit()
        setContentView(R.layout.layout_list_without_refresh)
        appreciateBinding = HeaderActivityAppreciateBinding.inflate(layoutInflater)
        adapter = getZZAdapter()
        adapter?.addHeader(appreciateBinding!!.root)
        listApi = getZZListApi()
        // loadMore passes false where refresh passes true as the last argument of getListData.
        adapter!!.setLoadMoreListener { loadMore() }
        binding.lvNormalList.adapter = adapter
        adapter?.setMOnItemClickListener(this)
    }

    override fun onLazyLoad() {
        // The early return also skips getImageBanners, so nothing at all loads until the net
        // controller is initialised.
        if (!isNetControllerInit()) {
            return
        }
        //如果缓存中定位信息为空
        if (null == CarApplication.INSTANCE?.locationManager?.cityInfoEntity) {
            // Both callbacks call refresh, but only onCityInfo stores the city and position first;
            // on timeout, the request uses whatever cityInfo and location already hold.
            CarApplication.INSTANCE?.locationManager?.startLocate(context, netController, object : OnCityInfoCallback {
                override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                    this@ActivityFragment.cityInfo = cityInfo
                    location = bdLocation
                    appreciateBinding?.locationTextView?.text = cityInfo?.cityName ?: "全部"
                    refresh()
                }

                override fun onCityInfoOutTime() {
                    refresh()
                    appreciateBinding?.locationTextView?.text = "全部"
                }
            })
        } else {
            // This branch sets only cityInfo, so lat and lng are sent only if an earlier locate
            // set location.
            cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            appreciateBinding?.locationTextView?.text = cityInfo?.cityName ?: "全部"
            refresh()
        }
        // The banner request is made on both branches without waiting for the location callback.
        getImageBanners()
    }


    override fun refresh() {
        if (isNetControllerInit()) {
            // listApi!! throws if this runs before onCreateThenInit has set listApi.
            netController.getListData(listApi!!, getParams(), onSuccessListener, true)
        }
    }

    override fun loadMore() {
        if (isNetControllerInit()) {
            netController.getListData(listApi!!, getParams(), onSuccessListener, false)
        }
    }

    private fun getParams(): MutableMap<String, String> {
        // With cityCode "310100" and a location at 31.2, 121.5, the map becomes cityCode=310100,
        // lat=31.2, lng=121.5; with neither set, it stays empty.
        val map = mutableMapOf<String, String>()
        cityInfo?.cityCode?.let { map["cityCode"] = it }
        if (location != null) {
            map["lat"] = location!!.latitude.toString()
            map["lng"] = location!!.longitude.toString()
        }
        return map
    }

    /**
     * When the api reports isUpdate, the list is replaced and load-more is re-enabled; otherwise
     * the page is appended, and any exception while reading or applying the data is printed and
     * swallowed.
     */
    private var onSuccessListener = object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
            try {
                val list = getListData(data)
                if (listApi!!.isUpdate) {
                    adapter?.setList(list)
                    adapter?.setLoadMoreEnable(true)
                } else {
                    adapter?.addList(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getZZListApi(): ZZListApi? {
        return ActivityListApi()
    }

    fun getZZAdapter(): ActivityAdapter? {
        return ActivityAdapter()
    }

    private fun getListData(data: ZZData?): ArrayList<FindActivityEntity>? {
        // Reads the array under the "list" key; a null response gives null.
        return data?.getDataList("list", FindActivityEntity::class.java)
    }

    /**
     * A FindActivityEntity opens its detail page by id, which must be non-null; an
     * ActivityImageBannerEntity opens the appreciation list; any other item is ignored.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is FindActivityEntity) {
            ActivityDetailActivity.openActivity(requireContext(), item.id!!)
        } else if (item is ActivityImageBannerEntity) {
            //点击活动鉴赏
            startActivity(Intent(context, ActivityAppreciateListActivity::class.java))
        }

    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // After the base handling, a NetFinishEvent is posted on the default EventBus for its
        // subscribers.
        EventBus.getDefault().post(NetFinishEvent())
    }

    private fun getImageBanners() {
        // No params are sent, and a failure hides the whole appreciation block just as an empty
        // result does.
        netController.getData(ActivityImageBannerApi(), null, OnSuccessListener { message, data ->
            val list = data?.getDataList(ActivityImageBannerEntity::class.java)
            if (ZZValidator.isEmpty(list)) {
                appreciateBinding?.appreciateLayout?.visibility = View.GONE
                return@OnSuccessListener
            }
            appreciateBinding?.appreciateLayout?.visibility = View.VISIBLE
            appreciateBinding?.appreciateBanner?.apply {
                setOnPageChangeListener(appreciateBinding!!.appreciateIndicator)
                setAdapter(AppreciateAdapter())
                visibility = View.VISIBLE
                isAutoPlayAble = false
                autoPlayInterval = 3000
                setData(R.layout.item_activity_appreciate, list!!)
                //如果只有一页，隐藏指示器
                if (list.size == 1) {
                    appreciateBinding!!.appreciateIndicator.visibility = View.GONE
                } else {
                    appreciateBinding!!.appreciateIndicator.visibility = View.VISIBLE
                }
                // The indicator is set up from realCount only once the message queue goes idle, so
                // it runs after the work already queued; returning false removes the handler after
                // that one run.
                Looper.myQueue().addIdleHandler {
                    appreciateBinding!!.appreciateIndicator.setUp(realCount)
                    false
                }
                // Tapping any banner page opens the appreciation list; the banner, model and
                // position are not used.
                setOnBannerItemClickListener<ActivityImageBannerEntity> { banner, model, position ->
                    startActivity(Intent(context, ActivityAppreciateListActivity::class.java))
                }
            }
        }, OnFailedListener { _, _ ->
            appreciateBinding?.appreciateLayout?.visibility = View.GONE
        })

    }

    override fun onScrollerTopAndRefresh() {
        // Scrolls back to position 0, which is the header added in onCreateThenInit.
        binding.lvNormalList?.scrollToPosition(0)
    }
}
