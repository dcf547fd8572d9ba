/*
 * A ZZApi request that supplies only the path for signing the privacy statement.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class AgreePrivacyApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app/privacy-statement/sign"
    }
}
