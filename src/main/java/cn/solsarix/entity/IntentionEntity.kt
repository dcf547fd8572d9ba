/*
 * Holds two optional WayEntity values, one as big, one as small.
 */
package cn.solsarix.entity

class IntentionEntity {
    var big: WayEntity? = null
    var small: WayEntity? = null
}
