/*
 * Generic wrapper holding a list of items of type T.
 */
package cn.solsarix.mine

data class MineBaseBean<T>(
    var data: List<T>
)
