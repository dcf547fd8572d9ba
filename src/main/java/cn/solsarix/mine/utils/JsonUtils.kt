/*
 * Reads a text file from the app's assets into a single string.
 */
package cn.solsarix.mine.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object JsonUtils {


    /**
     * 从 asset 路径下读取对应文件转String输出
     */
    fun readFile2Json(context: Context, fileName: String): String {
        return try {
            val _is = context.resources.assets.open(fileName)
            val bufferedReader = BufferedReader(InputStreamReader(_is))
            // useLines closes the reader when done, and lines are joined with no separator, so
            // line breaks are dropped.
            bufferedReader.useLines {
                var text: String = ""
                it.forEach { line ->
                    text += line
                }
                text
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }
}
