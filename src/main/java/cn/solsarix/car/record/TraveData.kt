/*
 * Speed values together with the TravelBean track points they belong to.
 */
package cn.solsarix.car.record

data class TraveData(val maxSpeed: Double, val avgSpeed: Double, val list: List<TravelBean>)
