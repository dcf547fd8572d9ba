/*
 * Logout endpoint with a relative path, so ZZApi prefixes ZZConfig.HOST and sends it as POST by
 * default.
 */
package cn.elbedor.zzkit.zzapi

class LoginOutApi : ZZApi() {
    override fun getPath(): String {
        return "/api/user/app/login/logout"
    }
}
