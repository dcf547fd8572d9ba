/*
 * Pairs a full URL with a Long length, both nullable.
 */
package cn.solsarix.entity

class CompressFileEntity {
    var fullUrl :String? = null
    var length : Long? = null
}
