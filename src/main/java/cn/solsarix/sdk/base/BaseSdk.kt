package cn.solsarix.sdk.base

import android.app.Application

/**
 * The application the SDK helpers work with; set by init() before any of them runs.
 */
object BaseSdk {
    /**
     * Reading this before init() throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }
}

/**
 * True only for a non-null, non-empty string; " " counts as not empty.
 */
fun isNotNullNorEmpty(text: String?): Boolean = !text.isNullOrEmpty()

/**
 * The JvmName keeps it from clashing on the JVM with the top-level function of the same signature.
 */
@JvmName("isNotNullNorEmptyExt")
fun String?.isNotNullNorEmpty(): Boolean = !isNullOrEmpty()

/** The text, or null when it is null or empty (so a fallback can follow with ?:). */
fun String?.isNullOrEmptyReturnNull(): String? = if (isNullOrEmpty()) null else this
