package cn.solsarix.service.module.chargeMap

import android.graphics.drawable.Drawable

/**
 * Gives the marker background for a cluster of clusterNum items.
 */
interface ClusterRender {
    /**
     * Called once per cluster on each regroup; a null return means no background.
     */
    fun getDrawAble(clusterNum: Int): Drawable?
}
