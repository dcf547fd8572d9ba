package cn.solsarix.service.module.chargeMap

import com.amap.api.maps.model.LatLng

/**
 * A point that ClusterOverlay groups with its neighbours on the map.
 */
interface ClusterItem {
    /**
     * Called on every regroup and projected to screen pixels each time.
     */
    fun getPosition(): LatLng
}
