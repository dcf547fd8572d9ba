/*
 * Holds two string constants for service item and service item brand.
 */
package cn.solsarix.mall.moudle.order

object OrderConstant {

    const val SERVICEITEM = "serviceItem"
    const val SERVICEITEMBRAND = "serviceItemBrand"

}
