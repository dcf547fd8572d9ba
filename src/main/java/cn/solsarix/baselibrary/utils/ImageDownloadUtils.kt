package cn.solsarix.baselibrary.utils

import android.content.Context
import android.os.Environment
import cn.elbedor.zzkit.ZZToast
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Fetches network images into files: to share them, or to keep them in the app's pictures folder.
 */
object ImageDownloadUtils {

    /** The image's file in Glide's cache; subscribe off the main thread. */
    @JvmStatic
    fun onlyDownLoadImageObservable(context: Context, url: String): Observable<File> {
        // submit().get() blocks until Glide has the file, so subscribe on a background scheduler.
        // A failed load reaches the subscriber as onError.
        return Observable.fromCallable { Glide.with(context).asFile().load(url).submit().get() }
    }

    /** Saves a copy under Pictures and tells the user whether it worked. */
    @JvmStatic
    fun downLoadImage(context: Context, url: String) {
        // The application context is used so the pending download does not keep an Activity alive
        // after it finishes.
        val app = context.applicationContext
        onlyDownLoadImageObservable(app, url)
            .map { file ->
                val dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(app.filesDir, "pictures")
                dir.mkdirs()
                // Overwrite is true, so two saves in the same millisecond replace each other
                // instead of failing.
                file.copyTo(File(dir, "IMG_${System.currentTimeMillis()}.jpg"), true)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ZZToast.showOk("图片已保存") }, { ZZToast.showError("图片保存失败") })
    }
}
