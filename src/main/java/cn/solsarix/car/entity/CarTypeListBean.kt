package cn.solsarix.car.entity

/**
 * 车辆类型
 *
 */
data class CarTypeListBean (val typeList: Map<String, Any>)
