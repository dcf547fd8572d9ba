/*
 * A ZZListApi request that supplies only the path of all financial applications.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class FinanceListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/mall/app/financial/query-all-applications"
    }
}
