/*
 * A ZZListApi request that supplies only the path of the book contents.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class CatalogueApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/mall/app/book/get-contents"
    }
}
