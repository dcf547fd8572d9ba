/*
 * Holds a price, a list of core rights and grouped entries.
 */
package cn.solsarix.entity

class WayEntity {
    var price: Double? = null
    var coreRights: List<String>? = null
    var groups: List<GroupEntity>? = null
}
