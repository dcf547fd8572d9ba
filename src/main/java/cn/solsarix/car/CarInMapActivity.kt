/*
 * Shows a vehicle's position on an AMap map with a marker and its street address, plus a button
 * that opens a navigation dialog. initViews forwards onCreate to the MapView and reads lng and lat
 * as strings, so it needs to run before initData. initData moves the camera, adds the marker,
 * starts an asynchronous reverse-geocode answered in onRegeocodeSearched, and after layout shifts
 * the map centre above the bottom panel. The MapView's lifecycle is forwarded from onResume,
 * onPause and onDestroy.
 */
package cn.solsarix.car

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.MapDialogUtil
import cn.solsarix.car.databinding.CarInMapActivityBinding
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult

class CarInMapActivity : BaseActivity(), GeocodeSearch.OnGeocodeSearchListener {
    private lateinit var viewBinding: CarInMapActivityBinding
    private var aMap: AMap? = null
    /**
     * Kept as strings; if either is empty, initData shows neither marker nor address.
     */
    private var gpsLng : String ? = null
    private var gpsLat : String ? = null

    override fun getContentView(): View {
        viewBinding = CarInMapActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setActivityTitle("车辆定位")
        viewBinding.mapView.onCreate(savedInstanceState)
        gpsLng = intent.getStringExtra("lng")
        gpsLat = intent.getStringExtra("lat")
        viewBinding.btnGuide.setOnClickListener {
            // Missing coordinates fall back to 0.0, and the address is whatever the
            // reverse-geocode has written into txtAddress so far, which may still be empty.
            MapDialogUtil.showDialog(this,(gpsLat?:"0.0").toDouble(),(gpsLng?:"0.0").toDouble(),viewBinding.txtAddress.text.toString())
        }
    }

    override fun initData() {
        aMap = viewBinding.mapView.map
        aMap?.uiSettings?.isZoomControlsEnabled = false
        if (TextUtils.isEmpty(gpsLng) || TextUtils.isEmpty(gpsLat)) {
            return
        }
        // Latitude comes first, as LatLng expects; lat "31.2" with lng "121.5" gives LatLng(31.2,
        // 121.5).
        val latLng =  LatLng(gpsLat!!.toDouble(),gpsLng!!.toDouble())
        // Zoom 16, tilt 30 degrees, bearing 0.
        aMap?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng, 16f, 30f, 0f
                )
            )
        )
        val options = MarkerOptions().position(latLng)
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,R.mipmap.car_live_in_amap)))
        aMap?.addMarker(options)
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(this)
        // The result is delivered later to onRegeocodeSearched, because this activity is the
        // registered listener.
        val query = RegeocodeQuery(
            LatLonPoint(
                (gpsLat?:"0.0").toDouble(),
                (gpsLng?:"0.0").toDouble()
            ), 0f, "")
        geocodeSearch.getFromLocationAsyn(query)
        // Posted so the map and bottom panel are laid out and their heights are no longer zero.
        viewBinding.mapView.post(Runnable {
            transToCenter()
        })
    }

    private fun transToCenter() {
        val mHeight = viewBinding.mapView.height
        val mWidth = viewBinding.mapView.width
        if (aMap != null) {
            // Moves the centre point up by half the bottom panel; a 1000 px tall map with a 200 px
            // panel centres at y = 400.
            aMap!!.setPointToCenter(
                mWidth / 2,
                mHeight / 2 - viewBinding.bottom.height / 2
            )
        }
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, rCode: Int) {
        println("-------position ------" + regeocodeResult?.regeocodeAddress?.formatAddress)
        // A null result or address sets null, which leaves the TextView empty.
        viewBinding.txtAddress.text = regeocodeResult?.regeocodeAddress?.formatAddress
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
        println("-------position ------$geocodeResult")
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.mapView.onPause()
    }

    /**
     * Forwarded so the MapView releases its map resources along with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
    }
}
