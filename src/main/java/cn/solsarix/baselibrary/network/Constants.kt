/*
 * Both URLs join the same host to the same path, so they are equal unless one of these vars is
 * reassigned.
 */
package cn.solsarix.baselibrary.network

import cn.solsarix.environment.BaseEnvironment

class Constants {
    companion object {
        var BASE_URL_TEST: String =
            BaseEnvironment.CAR_API_HOST + "app-0-8-jk";
        var BASE_URL_RELEASE: String =
            BaseEnvironment.CAR_API_HOST + "app-0-8-jk"
    }
}
