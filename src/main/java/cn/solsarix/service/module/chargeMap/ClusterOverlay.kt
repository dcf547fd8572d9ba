/*
 * Keeps a fixed copy of the items and regroups them by screen position on the main thread,
 * replacing all its markers each time. This happens once at start, again when a renderer is set,
 * and after each camera stop. Each marker carries its Cluster as its object, which is how a tap is
 * traced back to its items. onDestroy cancels pending tasks and removes the markers.
 */
package cn.solsarix.service.module.chargeMap

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

/**
 * Groups the items whose screen positions lie within clusterSize pixels of a cluster's first item
 * and shows one marker per group, redrawn when the camera stops moving. It takes the map's camera
 * and marker listeners over and hands camera changes on to the listener set here. May be built off
 * the main thread: the map is only touched on the main thread.
 */
class ClusterOverlay(
    private val aMap: AMap?,
    items: List<ClusterItem>,
    private val clusterSize: Int,
    private val context: Context
) : AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * center is the geographic position of the cluster's first item, and point is its screen
     * position at grouping time; both stay fixed as later items join.
     */
    private class Cluster(val center: LatLng, val point: Point) {
        val items: MutableList<ClusterItem> = ArrayList()
    }

    /**
     * Copied, so later changes to the caller's list do not change what is drawn.
     */
    private val items: List<ClusterItem> = ArrayList(items)
    private val markers = ArrayList<Marker>()
    private val handler = Handler(Looper.getMainLooper())
    private var clusterRender: ClusterRender? = null
    private var clusterClickListener: ClusterClickListener? = null
    private var cameraChangeListener: AMap.OnCameraChangeListener? = null
    private var destroyed = false

    init {
        handler.post {
            aMap?.setOnCameraChangeListener(this)
            aMap?.setOnMarkerClickListener(this)
            assignClusters()
        }
    }

    fun setClusterRenderer(render: ClusterRender) {
        clusterRender = render
        // Redraws so the markers take the new backgrounds; markers drawn before a renderer is set
        // have no background from it.
        handler.post { assignClusters() }
    }

    fun setOnClusterClickListener(listener: ClusterClickListener) {
        clusterClickListener = listener
    }

    fun setOnCameraChangeListener(listener: AMap.OnCameraChangeListener) {
        cameraChangeListener = listener
    }

    fun onDestroy() {
        destroyed = true
        // Dropping queued tasks keeps a pending grouping from adding markers after the removal
        // below.
        handler.removeCallbacksAndMessages(null)
        markers.forEach { it.remove() }
        markers.clear()
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
        cameraChangeListener?.onCameraChange(cameraPosition)
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraChangeListener?.onCameraChangeFinish(cameraPosition)
        // Regrouping only when the camera stops avoids rebuilding markers for every frame of a
        // drag.
        assignClusters()
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Markers not made here carry no Cluster; returning false leaves them to the map's default
        // handling.
        val cluster = marker?.getObject() as? Cluster ?: return false
        clusterClickListener?.onClick(marker, cluster.items)
        return true
    }

    private fun assignClusters() {
        val map = aMap ?: return
        // Also guards camera callbacks that still arrive after onDestroy.
        if (destroyed) return
        val projection = map.projection
        val clusters = ArrayList<Cluster>()
        for (item in items) {
            val point = projection.toScreenLocation(item.getPosition())
            // Greedy, in item order: an item joins the first cluster whose first item lies within
            // clusterSize pixels. For example, take clusterSize 100 and items at x 0, 80 and 160
            // on one row. The item at 80 joins the cluster at 0 (distance 80). The item at 160 is
            // 160 from it, so it starts its own cluster.
            var cluster = clusters.firstOrNull {
                Math.hypot((it.point.x - point.x).toDouble(), (it.point.y - point.y).toDouble()) < clusterSize
            }
            if (cluster == null) {
                cluster = Cluster(item.getPosition(), point)
                clusters.add(cluster)
            }
            cluster.items.add(item)
        }
        // Every marker is rebuilt on each pass, even when the grouping has not changed.
        markers.forEach { it.remove() }
        markers.clear()
        clusters.forEach { cluster ->
            val options = MarkerOptions()
                .position(cluster.center)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromView(markerView(cluster.items.size)))
            map.addMarker(options)?.let {
                // The Cluster set here is what onMarkerClick reads back.
                it.setObject(cluster)
                markers.add(it)
            }
        }
    }

    /**
     * The marker icon is a snapshot of this view; a single item shows the background with no
     * number.
     */
    private fun markerView(count: Int): TextView = TextView(context).apply {
        background = clusterRender?.getDrawAble(count)
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        if (count > 1) text = count.toString()
    }
}
