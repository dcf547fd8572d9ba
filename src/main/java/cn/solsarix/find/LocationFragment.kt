/*
 * Lists articles for the user's current city. A load needs cityInfo. onLazyLoad reuses the
 * location manager's cached city, or starts locating and refreshes once a city arrives. refresh
 * sends calls back to onLazyLoad while cityInfo is null. The request sends the city code.
 * Load-more starts disabled and is turned on after a non-empty page. The fragment is registered on
 * EventBus from onCreateThenInit until onDestroyView and refreshes on each PublishEvent. Tapping a
 * row opens its article detail.
 */
package cn.solsarix.find

import android.view.View

import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.fragment.ZZListFragment
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.CarApplication
import cn.solsarix.api.LocationArticleListApi
import cn.solsarix.entity.CityInfoEntity
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.event.PublishEvent
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.home.OnCityInfoCallback

import com.baidu.location.BDLocation
import com.elbedor.databinding.LayoutListNormalBinding

import java.util.ArrayList
import java.util.LinkedHashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LocationFragment : ZZListFragment<FindArticleEntity>(), OnItemClickListener {
    var cityInfo: CityInfoEntity? = null
    override fun onLazyLoad() {
        // If the application or location manager is null, this branch is taken but let does
        // nothing, so no load starts.
        if (CarApplication.INSTANCE?.locationManager?.cityInfoEntity == null) {
            CarApplication.INSTANCE?.locationManager?.let {
                it.startLocate(context, netController, object :
                    OnCityInfoCallback {
                    override fun onCityInfo(bdLocation: BDLocation, cityInfo: CityInfoEntity?) {
                        // A null city leaves the list unloaded until the next refresh starts
                        // locating again.
                        this@LocationFragment.cityInfo = cityInfo
                        if (cityInfo != null) refresh()
                    }
                })
            }
        } else {
            cityInfo = CarApplication.INSTANCE?.locationManager?.cityInfoEntity
            refresh()
        }
    }

    override fun refresh() {
        // This guard lets params dereference cityInfo safely. It also makes every refresh,
        // including ones from PublishEvent, locate again until a city is known.
        if (cityInfo == null) {
            onLazyLoad()
        } else {
            super.refresh()
        }
    }

    @Subscribe
    fun onPublishRefresh(event: PublishEvent) {
        refresh()
    }

    override fun onCreateThenInit() {
        super.onCreateThenInit()
        EventBus.getDefault().register(this)
        (binding as LayoutListNormalBinding).listViewRefresh.setEnableLoadMore(false)
        adapter?.setMOnItemClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unregister pairs with the register in onCreateThenInit.
        EventBus.getDefault().unregister(this)
    }

    override val params: Map<String, String>
        get() {
        val params: MutableMap<String, String> = LinkedHashMap()
        // A null cityCode is sent as an empty string.
        params["cityCode"] = cityInfo!!.cityCode ?: ""
        return params
    }

    override val zZListApi: ZZListApi?
        get() {
        return LocationArticleListApi()
    }

    override val zZAdapter: ZZAdapter<FindArticleEntity>?
        get() {
        return LocationAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<FindArticleEntity> {
        val list = data?.getDataList("list", FindArticleEntity::class.java)
        if (ZZValidator.isNotEmpty(list)) {
            (binding as LayoutListNormalBinding).listViewRefresh.setEnableLoadMore(true)
        }
        // Missing data gives an empty list instead of null.
        return list ?: ArrayList()
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        adapter.getItem(position).run {
            ArticleDetailActivity.openActivity(requireContext(),
                (this as FindArticleEntity).postId ?: 0, 1)
        }

    }
}
