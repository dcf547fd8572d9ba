package cn.elbedor.zzkit

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File
import java.util.Locale

/**
 * Size and clearing of Glide's image cache (memory and the disk folder).
 */
class GlideCacheUtil private constructor() {

    /**
     * The disk cache's size, e.g. "0.0KB", "12.3MB".
     */
    fun getCacheSize(context: Context): String {
        return format(sizeOf(Glide.getPhotoCacheDir(context)))
    }

    /**
     * Memory is cleared here (main thread); the disk folder on a thread of its own, as Glide asks.
     */
    fun clearImageAllCache(context: Context) {
        val appContext = context.applicationContext
        Glide.get(appContext).clearMemory()
        Thread {
            Glide.get(appContext).clearDiskCache()
            Glide.getPhotoCacheDir(appContext)?.listFiles()?.forEach { it.deleteRecursively() }
        }.start()
    }

    private fun sizeOf(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { sizeOf(it) } ?: 0
    }

    private fun format(bytes: Long): String {
        val kb = bytes / 1024.0
        return when {
            kb < 1024 -> String.format(Locale.US, "%.1fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.1fMB", kb / 1024)
            else -> String.format(Locale.US, "%.1fGB", kb / 1024 / 1024)
        }
    }

    companion object {
        private val cache by lazy { GlideCacheUtil() }

        @JvmStatic
        fun getInstance(): GlideCacheUtil = cache
    }
}
