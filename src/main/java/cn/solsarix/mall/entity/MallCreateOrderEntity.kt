/*
 * Holds the data for creating an order: the delivery address, the products, and the amounts to pay
 * and in total, each given as a list of AmountEntity.
 */
package cn.solsarix.mall.entity

import cn.solsarix.mall.moudle.address.AddressEntity

class MallCreateOrderEntity {
    var address: AddressEntity? = null
    var products: List<ProductEntity>? = null
    var topayAmounts: List<AmountEntity>? = null
    var totalAmounts: List<AmountEntity>? = null
}
