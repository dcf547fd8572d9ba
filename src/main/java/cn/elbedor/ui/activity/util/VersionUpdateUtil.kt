/*
 * Measures and empties the app's private download folder, a directory named download under the
 * context's files directory. The size is the sum of the lengths of all regular files under it,
 * found recursively, and is -1 when the folder is not a directory. Clearing removes the folder's
 * contents but keeps the folder itself.
 */
package cn.elbedor.ui.activity.util

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File

object VersionUpdateUtil {

    /**
     * 获取已下载的新版本文件大小
     * @param context Context
     * @return Long
     */
    @JvmStatic
    fun getDownloadFileSize(context: Context = Utils.getApp()): Long {
        return getDirLength(File(getDownloadPath(context)))
    }

    /**
     * 清空存放得升级文件
     * @param context Context
     */
    @JvmStatic
    fun clearDownload(context: Context = Utils.getApp()) {
        FileUtils.deleteAllInDir(getDownloadPath(context))
    }

    /**
     * 获取下载目录
     * @param context Context
     * @return String
     */
    fun getDownloadPath(context: Context): String {
        return context.filesDir.absolutePath + File.separator + "download"
    }

    private fun getDirLength(dir: File): Long {
        if (!FileUtils.isDir(dir)) {
            return -1
        }
        var result: Long = 0
        // listFiles gives null when the directory can't be read, and that counts as 0 here.
        val children = dir.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isDirectory) {
                    // A subdirectory adds its own total, which can't be -1 because isDirectory
                    // already held.
                    result += getDirLength(child)
                } else {
                    result += child.length()
                }
            }
        }
        return result
    }
}
