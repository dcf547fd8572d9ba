/*
 * Single-method callback; implementers supply toChoose, which takes no arguments and returns
 * nothing.
 */
package cn.solsarix.mall.moudle.store

interface IChooseStoreListener {
    fun toChoose()
}
