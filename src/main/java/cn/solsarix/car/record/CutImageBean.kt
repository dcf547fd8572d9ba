/*
 * Carries one route's track points, its start time and its line id so the route can wait in a
 * queue for a map screenshot; toString leaves out the points.
 */
package cn.solsarix.car.record

import cn.solsarix.car.record.dao.Point

data class CutImageBean(val value: List<Point>, val startTime: Long, val lineId: Long) {
    override fun toString(): String {
        return "CutImageBean[startTime=${startTime},linenId=${lineId}]"
    }
}
