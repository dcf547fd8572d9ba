package cn.solsarix.sdk.push.umeng

/**
 * Push keys read from the manifest meta-data at start.
 */
object PushConstants {
    /**
     * Null until read from meta-data. preInit and init pass them on as they are, so they must be
     * read first.
     */
    var APP_KEY: String? = null
    var MESSAGE_SECRET: String? = null
    const val CHANNEL = "Umeng"
    var MI_ID: String? = null
    var MI_KEY: String? = null
    var OPPO_KEY: String? = null
    var OPPO_SECRET: String? = null
    var MEIZU_ID: String? = null
    var MEIZU_KEY: String? = null
}
