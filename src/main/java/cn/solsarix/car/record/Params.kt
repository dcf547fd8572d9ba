/*
 * Wraps a RecordRequest with a current page number and a page size that defaults to 20.
 */
package cn.solsarix.car.record

data class Params(
    val current: Int,
    val pageSize: Int = 20,
    val params: RecordRequest
) {
    override fun toString(): String {
        return "Params(current=$current, pageSize=$pageSize, params=$params)"
    }
}
