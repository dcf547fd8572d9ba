/*
 * A ZZApi request that supplies only the path of the updated privacy statement.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

class AgreementPrivacyApi : ZZApi() {
    override fun getPath(): String {
       return "/api/shared/app/privacy-statement/get-updated"
    }
}
