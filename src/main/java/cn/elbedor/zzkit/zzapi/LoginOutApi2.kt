/*
 * Logout endpoint whose path is appended to BaseEnvironment.CAR_API_HOST and whose type() reports
 * ZZApi.TYPE_DELETE.
 */
package cn.elbedor.zzkit.zzapi

import cn.solsarix.environment.BaseEnvironment

class LoginOutApi2 : ZZApi2() {
    override fun getPath(): String {
        return "${BaseEnvironment.CAR_API_HOST}app-0-8-auth/jk/logout"
    }

    override fun type(): Int {
        return ZZApi.TYPE_DELETE
    }
}
