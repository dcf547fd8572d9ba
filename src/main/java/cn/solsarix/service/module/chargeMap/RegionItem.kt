package cn.solsarix.service.module.chargeMap

import com.amap.api.maps.model.LatLng

/**
 * A station on the charge map; title carries the station id.
 */
class RegionItem(private val latLng: LatLng, val title: String) : ClusterItem {
    /**
     * Fixed at construction, so each regroup sees the same point.
     */
    override fun getPosition(): LatLng = latLng

    override fun toString(): String = "RegionItem(title=$title, position=$latLng)"
}
