/*
 * Holds how many devices of one type at a station are free, out of a total.
 */
package cn.solsarix.service.data.entity

/**
 * 空闲比例
 */
class FreeInfoEntity {

    //空闲数量
    var freeCount: Int? = null

    //总数
    var total: Int? = null
    var stationId: String? = null

    //设备类型
    var equipmentType: Int? = null
}
