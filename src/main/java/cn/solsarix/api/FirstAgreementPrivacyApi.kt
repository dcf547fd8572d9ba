/*
 * A ZZApi request that supplies only the path of a privacy statement fetched by version.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class FirstAgreementPrivacyApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app/privacy-statement/get-by-version"
    }
}
