/*
 * The private constructor limits subclasses to Success and Error, and each sets data or error,
 * never both.
 */
package cn.solsarix.baselibrary.network.data

/**
 * 接口返回统一转换的实体
 */
sealed class BaseResult<T> private constructor(val data: T?, val error: BaseError?) {
    class Success<T>(data: T) : BaseResult<T>(data, null)
    class Error<T>(error: BaseError? = null) : BaseResult<T>(null, error)

}
