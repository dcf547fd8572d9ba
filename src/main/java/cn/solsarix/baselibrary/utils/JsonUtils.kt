/*
 * Reads a text file from the app's assets line by line into one string. It returns "" when opening
 * or reading throws.
 */
package cn.solsarix.baselibrary.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object JsonUtils {
    fun readFile2Json(
        context: Context,
        fileName: String,
    ): String {
        return try {
            val inputReader = InputStreamReader(context.resources.assets.open(fileName))
            val bufReader = BufferedReader(inputReader)
            var json = ""
            while (true) {
                val line = bufReader.readLine() ?: break
                // Lines are joined without separators, so "{\n\"a\":1\n}" becomes {"a":1}.
                json += line
            }
            return json
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
