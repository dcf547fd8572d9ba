/*
 * A ZZListApi request that supplies only the path that lists all books.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class HelperListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/mall/app/book/get-all"
    }
}
