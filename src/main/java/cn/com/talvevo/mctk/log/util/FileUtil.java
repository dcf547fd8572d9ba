/*
 * Writes and prunes log files in one directory. write appends UTF-8 text, creating the directory
 * first, and returns silently when the path is empty or any step fails. autoClear deletes files
 * with a given prefix that are older than a day count. Being synchronized, write keeps concurrent
 * writers from interleaving within this class.
 */
package cn.com.talvevo.mctk.log.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 日志文件的写入与过期清理。未设置目录（空路径）时不写也不清理。
 */
public class FileUtil {

	/**
	 * 追加写入dirPath下的fileName，目录不存在时创建；写入失败时忽略。
	 */
	public static synchronized void write(Context context, String content, String dirPath, String fileName) {
		if (dirPath == null || dirPath.length() == 0 || content == null) {
			return;
		}
		File dir = new File(dirPath);
		// When the directory is missing and cannot be created, the message is dropped with no
		// error.
		if (!dir.exists() && !dir.mkdirs()) {
			return;
		}
		OutputStream out = null;
		try {
			// Append mode adds to an existing file instead of replacing it.
			out = new FileOutputStream(new File(dir, fileName), true);
			out.write(content.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 删除dirPath下以prefix开头、最后修改时间早于days天前的文件。
	 */
	public static void autoClear(int days, String dirPath, String prefix) {
		if (dirPath == null || dirPath.length() == 0) {
			return;
		}
		File[] files = new File(dirPath).listFiles();
		if (files == null) {
			return;
		}
		// The 24L forces long arithmetic, so large day counts do not overflow int. Example: days 7
		// sets the cutoff 604800000 ms before now.
		long expire = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
		for (File f : files) {
			// A null prefix matches every file, and directories are never deleted.
			if (f.isFile() && f.getName().startsWith(prefix == null ? "" : prefix) && f.lastModified() < expire) {
				f.delete();
			}
		}
	}
}
