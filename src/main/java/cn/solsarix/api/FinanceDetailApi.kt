/*
 * A ZZApi request that supplies only the path of a financial application's details.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FinanceDetailApi : ZZApi() {
    override fun getPath(): String {
       return "/api/mall/app/financial/query-application-details"
    }
}
