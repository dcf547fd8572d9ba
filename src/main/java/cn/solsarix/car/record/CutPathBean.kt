/*
 * Pairs a line id and start time with the path of a saved route image; toString leaves out
 * startTime.
 */
package cn.solsarix.car.record

data class CutPathBean(val lineId: Long, val path: String, val startTime: Long) {
    override fun toString(): String {
        return "CutPathBean[lineId=${lineId},path=${path}]"
    }
}
