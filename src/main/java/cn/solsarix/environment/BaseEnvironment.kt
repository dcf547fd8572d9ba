package cn.solsarix.environment

/**
 * Server addresses of the selected environment (SERVER_ENV: 0 PRO, 1 TEST, 2 UAT).
 *
 * The hosts are settings, read from the system properties `solsarix.api.host` (the app server:
 * api, search, images and H5 pages) and `solsarix.car.host` (the car cloud); a run or a test
 * points them at its own server.
 */
object BaseEnvironment {

    /**
     * Only picks the env name and IS_UAT. The hosts come from system properties, not from this
     * value.
     */
    var SERVER_ENV: Int = 0

    private val apiHost: String
        get() = System.getProperty("solsarix.api.host", "https://api.vendor.example").trimEnd('/')

    /** Paths such as "/api/..." are appended to it. */
    val API_HOST: String
        get() = apiHost

    /** The search server; its Retrofit adds the trailing slash. */
    val API_HOST2: String
        get() = apiHost

    /** Ends with "/": "app-0-8-jk" and the like are appended to it. */
    val CAR_API_HOST: String
        get() = System.getProperty("solsarix.car.host", "https://car.vendor.example").trimEnd('/') + "/"

    val IMAGE_HOST: String
        get() = "$apiHost/img/"

    val H5_HOST: String
        get() = "$apiHost/h5"

    val IS_UAT: Boolean
        get() = SERVER_ENV == 2

    const val UMENG_KEY = ""
    const val UMENG_SECRET = ""

    /**
     * Any value other than 1 or 2 falls to PRO.
     */
    fun getEnvName(): String = when (SERVER_ENV) {
        1 -> "TEST"
        2 -> "UAT"
        else -> "PRO"
    }
}
