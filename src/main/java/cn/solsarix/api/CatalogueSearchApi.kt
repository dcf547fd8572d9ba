/*
 * A ZZListApi request that supplies only the path for searching the book.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class CatalogueSearchApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/mall/app/book/search"
    }
}
