package cn.elbedor.zzaudiokit

import android.content.Context
import java.io.File

/**
 * Folders of the files the app makes itself.
 */
object FileUtils {

    /** The folder of the route pictures taken from the trip map; created when missing. */
    @JvmStatic
    fun getLineImage(context: Context): File {
        val dir = File(context.filesDir, "line_image")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
