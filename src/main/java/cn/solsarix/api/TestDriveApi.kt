/*
 * Binds a ZZApi subclass to the endpoint that submits a try request.
 */
package cn.solsarix.api

import cn.elbedor.zzkit.zzapi.ZZApi

/**
 * 试驾提交
 */
class TestDriveApi() : ZZApi() {
    override fun getPath(): String? {
        return "/api/mall/app/try/submit"
    }
}
