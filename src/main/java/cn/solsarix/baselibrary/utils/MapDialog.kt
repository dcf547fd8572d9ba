/*
 * Bottom dialog that offers navigation to one coordinate through any of three map apps that is
 * installed. onCreate sets the layout, then initView binds the rows, hides rows whose package is
 * missing, and attaches debounced handlers. A row click passes the current lat, lng and address
 * with a provider key to startNavigationApp, which starts that provider's URI intent, and then the
 * dialog is dismissed.
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.dialog.BottomDialog
import cn.solsarix.baselibrary.R
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils

class MapDialog : BottomDialog {

    /**
     * Public and mutable; handlers read them at click time, so values set after show() still take
     * effect.
     */
    var lat: Double
    var lng: Double
    var address: String?
    private lateinit var gaodeItem: View
    private lateinit var baiduItem: View
    private lateinit var tecentItem: View

    constructor(context: Context, lat: Double, lng: Double, address: String?) : super(context) {
        this.lat = lat
        this.lng = lng
        this.address = address
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because its findViewById calls look up rows in
        // it.
        setView(R.layout.base_map_dialog_layout)
        initView()
    }

    fun initView() {
        gaodeItem = findViewById(R.id.item_gaode)
        baiduItem = findViewById(R.id.item_baidu)
        tecentItem = findViewById(R.id.item_tecent)
        // A row is visible only when its package is installed, so with none installed all three
        // rows are gone.
        gaodeItem.setVisibility(if (AppUtils.isAppInstalled("com.autonavi.minimap")) View.VISIBLE else View.GONE)
        baiduItem.setVisibility(if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) View.VISIBLE else View.GONE)
        tecentItem.setVisibility(if (AppUtils.isAppInstalled("com.tencent.map")) View.VISIBLE else View.GONE)
        this.findViewById<View>(R.id.btn_cancel)
            .setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
        // OnShakeClickListener drops taps within 400 ms of the last accepted one, so a double tap
        // navigates once.
        gaodeItem.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                // A null address is passed as an empty string.
                startNavigationApp(getContext(), lat, lng, "gaode", if (address == null) "" else address!!)
                // Any exception from dismiss is swallowed after navigation has been started.
                try {
                    dismiss()
                } catch (e: java.lang.Exception) {
                }
            } })
        baiduItem.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                startNavigationApp(getContext(), lat, lng, "baidu", if (address == null) "" else address!!)
                try {
                    dismiss()
                } catch (e: java.lang.Exception) {
                }
            } })
        tecentItem.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                startNavigationApp(getContext(), lat, lng, "tecent", if (address == null) "" else address!!)
                try {
                    dismiss()
                } catch (e: java.lang.Exception) {
                }
            } })
    }

    //MARK:跳转三方导航
    /**
     * @param op  gaode baidu tecent
     */
    public fun startNavigationApp(context: Context, lat: Double, lng: Double, op: String?, address: String) {
        // An op other than gaode, baidu or tecent matches no branch, so nothing is started.
        val intent = Intent()
        when (op) {
            "gaode" -> {
                // Only this branch sets the package, action and category; the other two set just
                // the data URI.
                intent.setPackage("com.autonavi.minimap")
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // The destination name is a fixed string and address is unused; the app name is
                // sent as sourceApplication.
                val uri = Uri.parse("androidamap://route?" + "sourceApplication=" +
                        StringUtils.getString(com.elbedor.R.string.app_name) + "&dlat=" + lat + "&dlon=" +
                        lng + "&dname=目的地&dev=0&t=0")
                intent.data = uri
                context.startActivity(intent)
            }
            "baidu" -> {
                // The only branch that uses address, as the destination name; coordinates are
                // declared gcj02 and driving mode is requested.
                val uri = Uri.parse("baidumap://map/direction?" +
                        "destination=latlng:" + lat + "," + lng +
                        "|name:" + address + "&coord_type=gcj02&mode=driving")
                intent.data = uri
                context.startActivity(intent)
            }
            "tecent" -> {
                // Requests a walking route with a fixed destination name; address is ignored.
                val uri = Uri.parse("qqmap://map/routeplan?type=walk&to=目的地&tocoord=" +
                        lat + "," + lng + "&policy=1&referer=myapp")
                intent.data = uri
                context.startActivity(intent)
            }
        }
    }

}
