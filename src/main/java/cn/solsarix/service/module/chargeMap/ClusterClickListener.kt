package cn.solsarix.service.module.chargeMap

import com.amap.api.maps.model.Marker

/**
 * Told which cluster marker was tapped and the items it holds.
 */
interface ClusterClickListener {
    /**
     * ClusterOverlay passes the tapped marker and its cluster's own list; copy it before keeping
     * it.
     */
    fun onClick(marker: Marker?, clusterItems: MutableList<ClusterItem>?)
}
