/*
 * Error value carried by BaseResult.Error, with optional code, message and category, built either
 * as a network failure whose message comes from Err.NET_ERR or from any given fields.
 */
package cn.solsarix.baselibrary.network.data

class BaseError {
    var errCode: String? = null
    var errMsg: String? = null
    var errType: Err? = Err.NON

    companion object {
        fun buildNetErr(): BaseError = BaseError().apply {
            errType = Err.NET_ERR
            errMsg = Err.NET_ERR.value
        }


        /**
         * Every argument defaults to null, so an omitted errType becomes null rather than Err.NON.
         */
        fun buildErr(errCode: String? = null, errMsg: String? = null, errType: Err? = null): BaseError {
            return BaseError().apply {
                this.errCode = errCode
                this.errMsg = errMsg
                this.errType = errType
            }
        }
    }

    override fun toString(): String {
        return "BaseError(errCode=$errCode, errMsg=$errMsg, errType=$errType)"
    }
}
