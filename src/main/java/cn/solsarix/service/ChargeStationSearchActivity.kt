/*
 * Provides a search screen that waits for typing to pause, gets a device location, then starts two
 * searches with the same keyword. One is an AMap POI search around that location, whose pages fill
 * the address list. The other is a backend charge-station search through the view model, whose
 * LiveData fills the station list. currentPage is shared: searchAllData resets it,
 * searchMapAddress turns it into the requested page number, and onPoiSearched advances it, so
 * load-more fetches the next page. Tapping a station opens its detail screen, while tapping an
 * address returns its coordinates to the caller and finishes.
 */
package cn.solsarix.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.ui.BaseApplication
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.service.adapter.ChargeStationSearchAdapter
import cn.solsarix.service.data.ServiceViewModel
import cn.solsarix.service.data.entity.ChargeStationDetailEntity
import cn.solsarix.service.databinding.ServiceSearchChargeStationActivityBinding
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import java.util.ArrayList

class ChargeStationSearchActivity : BaseActivity(), PoiSearch.OnPoiSearchListener {

    private lateinit var viewBinding: ServiceSearchChargeStationActivityBinding

    private var poiSearch: PoiSearch? = null
    /**
     * Number of POI pages already shown; 0 means the next POI result replaces the address list
     * instead of being appended.
     */
    private var currentPage = 0

    private var aMapLocation: AMapLocation? = null

    // Runs the search once typing has paused (see the delayed message in onTextChanged)
    private val taskHandler = Handler(Looper.getMainLooper()) {
         if (!ZZValidator.isEmpty(searchText)) {
             searchAllData()
         }
        return@Handler false
    }

    private var searchText = ""

    private val stationAdapter = ChargeStationSearchAdapter()

    private val addressAdapter = ChargeStationSearchAdapter()

    private val viewModel: ServiceViewModel by lazy {
        ViewModelProvider(this).get(ServiceViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = ServiceSearchChargeStationActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        hideTitleBar()
        viewBinding.btnCancel.setOnClickListener {
            finish()
        }
        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke cancels any pending search, so only input followed by a 500 ms
                // pause triggers one. Clearing the field cancels without scheduling, and
                // searchText keeps its previous value.
                taskHandler.removeMessages(1)
                if (TextUtils.isEmpty(s)) {
                    return
                }
                searchText = s.toString()
                taskHandler.sendEmptyMessageDelayed(1, 500)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        viewBinding.editText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                 // Consumes only key events for Enter; editor actions that arrive with a null
                 // event return false.
                 return event?.keyCode == KeyEvent.KEYCODE_ENTER
            }

        })
        viewBinding.layoutSeeMore.setOnClickListener {
            val intent = Intent(this, AllChargeStationActivity::class.java)
            intent.putExtra("text", searchText)
            startActivity(intent)
        }
        // Pull-to-refresh is off; only load-more is active, and it requests the next POI page with
        // the current searchText and stored location.
        viewBinding.layoutRefresh.setEnableRefresh(false)
        viewBinding.layoutRefresh.setOnLoadMoreListener {
            searchMapAddress()
        }
    }

    override fun initData() {
        poiSearch = PoiSearch(this, null)
        poiSearch?.setOnPoiSearchListener(this)

        stationAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(applicationContext, ChargeStationDetailActivity::class.java)
            // The cast requires every item in this adapter to be a ChargeStationDetailEntity.
            val stationEntity = adapter.data[position] as ChargeStationDetailEntity
            intent.putExtra("stationId", stationEntity.id)
            startActivity(intent)
        }
        addressAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            val addressEntity = adapter.data[position] as ChargeStationDetailEntity
            intent.putExtra("lat", addressEntity.stationLat)
            intent.putExtra("lng", addressEntity.stationLng)
            // Hands the tapped address's coordinates back to the activity that started this screen
            // for a result.
            setResult(RESULT_OK, intent)
            finish()
        }

        viewBinding.stationRecyclerView.adapter = stationAdapter
        viewBinding.addressRecyclerView.adapter = addressAdapter

        viewModel.searchChargeStationListLiveData.observe(this) {
            viewBinding.layoutStationTitle.visibility = View.VISIBLE
            if (it is BaseResult.Success) {
                val stationList = it.data?.list
                if (!ZZValidator.isEmpty(stationList)) {
                    // Shows at most three stations. For example, 7 results show the first 3 and
                    // make "see more" visible, while exactly 3 results show all and hide it.
                    stationAdapter.setList(if (stationList?.size?:0 > 3) stationList?.subList(0, 3) else stationList)
                    viewBinding.layoutSeeMore.visibility = if (stationList?.size?:0 > 3) View.VISIBLE else View.GONE
                    viewBinding.layoutStationEmpty.visibility = View.GONE
                } else {
                    stationAdapter.setList(ArrayList())
                    viewBinding.layoutSeeMore.visibility = View.GONE
                    viewBinding.layoutStationEmpty.visibility = View.VISIBLE
                }
            } else {
                // A non-success result is displayed the same way as an empty list.
                stationAdapter.setList(ArrayList())
                viewBinding.layoutSeeMore.visibility = View.GONE
                viewBinding.layoutStationEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun searchAllData() {
        // Reset so the first POI result of a new keyword replaces the old address list.
        currentPage =0
        // Both searches start only after the locate callback delivers a non-null location; a null
        // location starts nothing.
        BaseApplication.INSTANCE.aMapLocationManager?.startLocate(applicationContext) {
            it?.let {
                aMapLocation = it
                searchMapAddress()
                searchChargeStation()
            }
        }
    }

    private fun searchMapAddress() {
        val query = PoiSearch.Query(searchText, "")
        query.pageSize = 20
        // AMap pages start at 1 and currentPage counts loaded pages. After two pages currentPage
        // is 2, so load-more requests page 3.
        query.pageNum = currentPage + 1
        query.isDistanceSort = true
        poiSearch?.query = query
        val bound =
            PoiSearch.SearchBound(LatLonPoint(aMapLocation?.latitude ?: 0.0, aMapLocation?.longitude ?: 0.0), 50000)
        poiSearch?.bound = bound
        poiSearch?.searchPOIAsyn()
    }

    private fun searchChargeStation() {
        val locationManager = BaseApplication.INSTANCE.aMapLocationManager
        // Reads the location manager's stored location, not the aMapLocation field set in
        // searchAllData.
        val currentLocation = locationManager?.aMapLocation
        val params = LinkedHashMap<String, Any>()
        params["stationLat"] = currentLocation?.latitude ?: 0.0
        params["stationLng"] = currentLocation?.longitude ?: 0.0
        // The backend is always asked for page 1 with 10 items, so the station list never pages.
        params["current"] = 1
        params["pageSize"] = 10
        params["keywords"] = searchText
        viewModel.searchChargeStation(params)
    }

    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        viewBinding.layoutAddressTitle.visibility = View.VISIBLE
        // Ends the load-more spinner as successful for every callback; rCode is not examined
        // anywhere.
        viewBinding.layoutRefresh.finishLoadMore(true)
        if (poiResult != null) {
            val pois: ArrayList<PoiItem> = poiResult.pois
            val addressEntityList: ArrayList<ChargeStationDetailEntity> = ArrayList()
            pois.forEach {
                val item = ChargeStationDetailEntity()
                item.stationName = it.title
                item.address = it.snippet
                // Converts metres to kilometres, for example 1500 becomes 1.5.
                item.distance = it.distance.toDouble() / 1000.0
                item.stationLat = it.latLonPoint.latitude
                item.stationLng = it.latLonPoint.longitude
                addressEntityList.add(item)
            }
            if (currentPage == 0) {
                addressAdapter.setList(addressEntityList)
            } else {
                // Later pages copy the current adapter items and add the new ones, so setList
                // receives the combined list.
                val list = ArrayList<ChargeStationDetailEntity>()
                list.addAll(addressAdapter.data)
                list.addAll(addressEntityList)
                addressAdapter.setList(list)
            }
            // The empty placeholder appears only when the first page is empty. An empty later page
            // leaves the existing entries visible.
            viewBinding.layoutAddressEmpty.visibility = if (ZZValidator.isEmpty(addressEntityList) && currentPage == 0) View.VISIBLE else View.GONE
            // Advances even for an empty page, so the next load-more asks for the page after it.
            currentPage++
        } else {
            // A null result shows the placeholder even over entries already loaded. currentPage is
            // not advanced, so load-more requests the same page again.
            viewBinding.layoutAddressEmpty.visibility = View.VISIBLE
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {

    }
}
