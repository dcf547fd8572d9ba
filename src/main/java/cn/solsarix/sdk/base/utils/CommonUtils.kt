/*
 * These are threading helpers that run a block on the main thread or in the background, plus a
 * MIME-type lookup for a Uri. The thread helpers compare the current Looper with the main Looper
 * to decide whether to run the block inline or launch a coroutine.
 */
package cn.solsarix.sdk.base.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs inline on the main thread; otherwise it queues to Dispatchers.Main, so it may finish after
 * the caller returns.
 */
fun ui(block : () -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        block()
    } else {
        GlobalScope.launch(Dispatchers.Main) {
            block()
        }
    }
}

fun background(newThread: Boolean = false, block : () -> Unit) {
    // It launches on GlobalScope's default dispatcher from the main thread or when newThread is
    // true; otherwise it runs inline.
    if (Looper.getMainLooper() == Looper.myLooper() || newThread) {
        GlobalScope.launch {
            block()
        }
    } else {
        block()
    }
}

fun Uri.getMimeType(context: Context): String {
    var mimeType = "application/octet-stream"
    if (ContentResolver.SCHEME_CONTENT == scheme) {
        // For content Uris, a null type from the resolver yields an empty string, not the
        // octet-stream default.
        mimeType = context.contentResolver?.getType(this)?:return ""
    } else {
        // Takes the text after the last dot, only when the dot isn't at index 0: "/x/photo.JPG"
        // gives "JPG", looked up as "jpg"; an unknown extension keeps the default.
        val fileExtension = this.toString().lastIndexOf('.').takeIf { it > 0 }?.let { this.toString().substring(it + 1) }
        mimeType = fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }?:return mimeType
    }
    return mimeType
}
