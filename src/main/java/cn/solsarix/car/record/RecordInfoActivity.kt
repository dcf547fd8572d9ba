/*
 * Shows one recorded trip. The trip bean in the launch intent fills the date, address, duration,
 * speed and mileage labels, and its time range and vin are sent to RecordViewModel to fetch the
 * track. When travelData emits, setupRecord converts the first result's GPS points to map
 * coordinates, and addGraspTrace draws the line and the start and end markers, then plays a car
 * marker along it. The MapView must be forwarded the activity lifecycle calls. moveMarker exists
 * only after a track has been drawn, so the play button and onDestroy check isInitialized before
 * using it.
 */
package cn.solsarix.car.record

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.zzkit.ZZDate
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.NumUtil
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.car.R
import cn.solsarix.car.databinding.CarActivityRecordInfoBinding
import cn.solsarix.car.record.utils.PathSmoothTool
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import java.util.ArrayList

/**
 * 行程记录回放的详情界面
 */
class RecordInfoActivity : BaseActivity(){

    /**
     * Stays null if the MapView yields no map; every use goes through a safe call, so drawing is
     * silently skipped in that case.
     */
    private var aMap: AMap? = null
    private lateinit var moveMarker: SmoothMoveMarker
    /**
     * vin and startTime are copied from the bean so setupRecord can later pass them to savePoint
     * along with the fetched points.
     */
    private var vin = ""
    private var startTime: Long = 0
    
    lateinit var viewBinding: CarActivityRecordInfoBinding

    override fun getContentView(): View {
        viewBinding = CarActivityRecordInfoBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initData() {
        mPathSmoothTool.setIntensity(4)
        val bean: RecordInfoBean? = intent.getParcelableExtra("bean")
        if (bean != null) {
            showLoadingDialog()

            // Bean times are in seconds and are multiplied by 1000 to get milliseconds for
            // formatting.
            viewBinding.date.text =  "${ZZDate.getDateYearToMinute2(bean.startTime * 1000)}  —  ${ZZDate.getDateYearToMinute2(bean.endTime * 1000)}"
            // A stored address is shown directly. Only an empty one triggers an asynchronous
            // reverse-geocode lookup.
            if (TextUtils.isEmpty(bean.startFormattedaddress)) {
                val search = GeocodeSearch(this)
                search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        // The label is set to null if the lookup returns no result or no address.
                        viewBinding.start.text = result?.regeocodeAddress?.formatAddress
                    }

                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
                })

                // Searches within 100 of the start point, with the coordinates given as GPS type.
                search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(bean.startLatitude, bean.startLongitude), 100f, "gps"))
            }else{
                viewBinding.start.text = bean.startFormattedaddress
            }


            if (TextUtils.isEmpty(bean.endFormattedaddress)) {
                val search = GeocodeSearch(this)
                search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                        viewBinding.end.text =  result?.regeocodeAddress?.formatAddress
                    }

                    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}
                })

                search.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(bean.endLatitude, bean.endLongitude), 100f, "gps"))
            }else{
                viewBinding.end.text = bean.endFormattedaddress
            }

            // Duration is the difference of the two second timestamps. For example, 3600 − 0 gives
            // one hour.
            viewBinding.time.text = NumUtil.getText(
                ZZDate.secToTime(bean.endTime - bean.startTime),
                getString(R.string.car_empty),
                getString(R.string.car_record_time)
            )

            viewBinding.speed.text = NumUtil.avgSpeed(
                bean.mileage,
                bean.endTime,
                bean.startTime,
                getString(R.string.car_avg_speed)
            )

            viewBinding.mi.text = NumUtil.getText(
                bean.mileage,
                getString(R.string.car_mileage_unit),
                getString(R.string.car_mileage)
            )
            // The loading dialog shown above stays up until travelData emits and the observer
            // dismisses it.
            viewModel.getRecordInfo(
                dateFormat.toDate(bean.startTime),
                dateFormat.toDate(bean.endTime),
            bean.vin)
            vin = bean.vin
            startTime = bean.startTime
        }

        // Registered even when no bean was passed. In that case no request is made here, and the
        // dialog is only dismissed if travelData emits anyway.
        viewModel.travelData.observe(this, object :Observer<List<TraveData>>{
            override fun onChanged(t: List<TraveData>?) {
                dismissAllDialog()
                // A null list is treated as a failed load and shows the error text instead of a
                // map.
                if (t==null){
                    viewBinding.errorText.show()
                }else{
                    setupRecord(t)
                }
            }

        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // MapView needs onCreate with the saved state before it can be used. It stays hidden until
        // a track is drawn, and setupRecord relies on that visibility.
        viewBinding.mapView.onCreate(savedInstanceState)
        viewBinding.mapView.gone()
        aMap = viewBinding.mapView.map
        aMap?.let {
            aMap?.uiSettings?.isZoomControlsEnabled = false
            aMap?.uiSettings?.isTiltGesturesEnabled = false
            aMap?.uiSettings?.isCompassEnabled = false
            aMap?.uiSettings?.isMyLocationButtonEnabled = false
            aMap?.uiSettings?.isIndoorSwitchEnabled = false
            // Buildings and indoor maps can only be switched off once the map has loaded, so this
            // is done in the load callback.
            aMap?.setOnMapLoadedListener(object : AMap.OnMapLoadedListener {
                override fun onMapLoaded() {
                    aMap?.showBuildings(false)
                    aMap?.showIndoorMap(false)
                }
            })
        }


        viewBinding.play.setOnClickListener(object :OnShakeClickListener(){
            override fun onControlClick(view: View) {
                // Taps before any track has been drawn do nothing, because moveMarker is still
                // uninitialized.
                if (this@RecordInfoActivity::moveMarker.isInitialized) {
                    moveMarker.startSmoothMove()
                    viewBinding.play.gone()
                }
            }

        })
    }

    private val mPathSmoothTool: PathSmoothTool by lazy { PathSmoothTool() }

    private fun setupRecord( query:List<TraveData>) {
        // A visible map means a track was already drawn, so later emissions are ignored instead of
        // adding duplicate lines and markers.
        if (viewBinding.mapView.visibility == View.VISIBLE) return

        if (query.isEmpty()) {
            viewBinding.errorText.show()
            return
        }

        // Only the first entry's point list is used. Any further entries in the list are ignored.
        val points = query[0].list
        if (points.isNullOrEmpty()) {
            viewBinding.errorText.show()
            return
        }

        // The raw points are handed to the view model before they are converted for drawing.
        viewModel.savePoint(vin, startTime, points)

        viewBinding.mapView.show()
        val traces = ArrayList<LatLng>(query.size)
        val coord = CoordinateConverter(this)
        // The converter is set up once for GPS input. Each point is then loaded with coord and
        // read back with convert in map coordinates.
        coord.from(CoordinateConverter.CoordType.GPS)
        for (point in points) {
            coord.coord(LatLng(point.latitude,point.longitude))
            val latLng = coord.convert()
            traces.add(latLng)
        }

        addGraspTrace(traces)
    }



    /**
     * Requires a non-empty list, since it reads the first and last elements. With a single point,
     * the start and end markers sit on the same spot.
     */
    private fun addGraspTrace(latLngs: List<LatLng>) {
        aMap?.let { aMap ->
            aMap.addPolyline(
                PolylineOptions().color(Color.parseColor("#4C6CE0")).addAll(latLngs)
            )
            val builder = LatLngBounds.builder()

            aMap.addMarker(
                MarkerOptions().position(latLngs[0])
                    .icon(
                        BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_record_start))
            )
            aMap.addMarker(
                MarkerOptions().position(latLngs[latLngs.size - 1])
                    .icon(
                        BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_record_end))
            )

            for (latLng in latLngs) builder.include(latLng)

            val bounds = builder.build()

            // The camera is fitted so every point is inside the view, with 150 pixels of padding.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))

            moveMarker = SmoothMoveMarker(aMap)
            moveMarker.let { moveMarker ->
                val icon = BitmapFactory.decodeResource(resources, R.drawable.icon_record_car)
                moveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(icon))
                // Duration is one second per 300 points, raised to at least 3. For example, 600
                // points give 2, which becomes 3 seconds, and 2400 points give 8 seconds. Values
                // above 12 are set to 10, so 4800 points give 10 seconds.
                var time = latLngs.size.toFloat() / 300
                if (time < 3) {
                    time = 3f
                } else if (time > 12) {
                    time = 10f
                }
                moveMarker.setTotalDuration(time.toInt())
                // When the callback value falls to 1 or below, the marker is put back at the start
                // and the play button is shown again. Both happen on the UI thread because they
                // touch views.
                moveMarker.setMoveListener { v ->
                    if (v <= 1) {
                        this@RecordInfoActivity.runOnUiThread {
                            moveMarker.setPosition(latLngs[0])
                            viewBinding.play.show()
                        }
                    }
                }
                moveMarker.setPoints(latLngs)
                // Playback starts by itself once the points are set. The play button replays it
                // later.
                moveMarker.startSmoothMove()
            }
        }
    }


    override fun initViews() {
        hideTitleBar()
        // The no-argument initViews only hides the title bar and wires the back button, which
        // closes the screen.
        viewBinding.btnBack.setOnClickListener(object :OnShakeClickListener(){
            override fun onControlClick(view: View) {
                finish()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
        // Checking isInitialized avoids the exception that reading an unset lateinit property
        // throws when no track was ever drawn.
        if (this::moveMarker.isInitialized) {
            moveMarker.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewBinding.mapView.onSaveInstanceState(outState)
    }

    /**
     * The view model is resolved lazily through ViewModelProvider, so it is tied to this activity.
     */
    private val viewModel: RecordViewModel  by lazy{
        ViewModelProvider(this).get(RecordViewModel::class.java)
    }

    companion object {
        /**
         * Stores the bean under "bean", the same key initData reads with getParcelableExtra.
         */
        fun getLaunch(context: Context, bean: RecordInfoBean): Intent {
            val intent = Intent(context, RecordInfoActivity::class.java)
            intent.putExtra("bean", bean)
            return intent
        }
    }
}
