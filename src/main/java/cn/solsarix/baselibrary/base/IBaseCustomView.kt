/*
 * Contract for views that take a BaseCustomViewModel subtype through setDataValue.
 */
package cn.solsarix.baselibrary.base

interface IBaseCustomView<DATA : BaseCustomViewModel> {
    fun setDataValue(data: DATA)
}
