/*
 * Mutable data class pairing a province's adcode with its name.
 */
package cn.solsarix.car.entity

data class ProvinceInfoBean (var adcode: String, var name: String)
