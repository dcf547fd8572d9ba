/*
 * Immutable result wrapper that carries a single integer id.
 */
package cn.solsarix.mall.moudle.store

data class SaveAddressResult(val id: Int)
