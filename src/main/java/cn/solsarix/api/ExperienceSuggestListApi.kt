/*
 * A ZZListApi request that supplies only the path for featured service ports.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZListApi

class ExperienceSuggestListApi : ZZListApi() {
    override fun getPath(): String {
       return "/api/shared/app/service-port/search-featured"
    }
}
