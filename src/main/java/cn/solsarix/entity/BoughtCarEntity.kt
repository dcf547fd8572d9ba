/*
 * Pairs an image key with a name, both nullable and null at first.
 */
package cn.solsarix.entity

class BoughtCarEntity {
    var imageKey: String? = null
    var name: String? = null
}
