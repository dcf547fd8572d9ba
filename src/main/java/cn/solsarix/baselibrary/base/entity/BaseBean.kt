/*
 * Generic holder pairing a list of T with a single T value.
 */
package cn.solsarix.baselibrary.base.entity

data class BaseBean<T>(var list:List<T>, var data:T)
