package cn.elbedor.zzkit

import java.io.Serializable

/**
 * Links a page of the web screens opens that the app handles itself.
 */
object ZZScheme {

    interface SchemeListener : Serializable {
        /**
         * True when the app took the link; the page then does not follow it.
         */
        fun onScheme(url: String): Boolean
    }
}
