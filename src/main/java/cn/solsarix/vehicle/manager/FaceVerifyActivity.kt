/*
 * Runs the face-verification step of vehicle binding and sends ID photos, a recorded video and the
 * form parameters in one upload. The caller passes the parameters and photo paths in the intent.
 * getLiveCode adds validateData to params and shows that code on screen while a looping sample
 * video plays. After the user records, onActivityResult either submits at once or goes through
 * server compression and a download first. Either way it ends in authCommit. liveFace holds the
 * video path across these steps, and the download step replaces it with the compressed copy.
 */
package cn.solsarix.vehicle.manager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.LoadingDialog
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FileUploadCompressApi
import cn.solsarix.baselibrary.base.entity.CustomValue
import cn.solsarix.baselibrary.utils.AppUpdateUtil
import cn.solsarix.baselibrary.utils.CustomErrUtil
import cn.solsarix.baselibrary.utils.CustomError
import cn.solsarix.databinding.ActivityFaceVerifyBinding
import cn.solsarix.entity.CompressFileEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.RecordUtil
import cn.solsarix.vehicle.manager.api.LiveCodeApi
import cn.solsarix.vehicle.manager.api.VehicleAuthApi

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

import top.zibin.luban.Luban

class FaceVerifyActivity : ZZTitleActivity<ActivityFaceVerifyBinding>() {

    companion object {
        /**
         * Size limit in bytes for the recorded video: 2 * 1024 * 1024 = 2,097,152. A larger file
         * goes through server compression when isCompressVideo allows it.
         */
        const val MAX_FILE_SIZE = 2 * 1024 * 1024
        /**
         * Held in the companion, so it is shared by every instance. getDownloader creates it and
         * its dismiss listener sets it back to null.
         */
        var downloadProgress: LoadingDialog? = null
        /**
         * The map is sent as a JSON string because the intent has no map extra; initView parses it
         * back. front and back are image paths that authCommit later compresses and uploads.
         */
        fun openActivity(context: Context, map: Map<String, String>, front: String, back: String) {
            val enter = Intent(context, FaceVerifyActivity::class.java)
            enter.putExtra("params", Gson().toJson(map))
            enter.putExtra("front", front)
            enter.putExtra("back", back)
            context.startActivity(enter)
        }
    }

    /**
     * Form fields sent with the final upload. It is null if the intent had no params extra, and
     * then every put on it is skipped.
     */
    var params: MutableMap<String, String>? = null
    var front: String? = null
    var back: String? = null
//  视频路径
    var liveFace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_verify)
        initView()
    }

    private fun initView() {
        intent?.let {
            val params = it.getStringExtra("params")
            // Parsed with a Map type token, so Gson returns a mutable map that getLiveCode can add
            // validateData to.
            this.params =
                Gson().fromJson(params, object : TypeToken<Map<String, String>>() {}.type)
            front = it.getStringExtra("front")
            back = it.getStringExtra("back")
        }

        setTitleText("人脸认证")
        // The system recorder is launched only when audio, storage and camera permissions are all
        // granted.
        binding.buttonRecord.setOnClickListener { PermissionXUtil.checkPermission(this,
            object : OnRequestCallback {
                override fun requestSuccess() {
                    RecordUtil.launchSystemRecorder(this@FaceVerifyActivity)
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)}

        // Runs the code request and starts playback while the activity is being created.
        getLiveCode()
        play()
    }

    /**
     * Restarts the sample video whenever the activity returns to the foreground, and onPause stops
     * it.
     */
    override fun onResume() {
        super.onResume()
        binding.videoview.start()
    }

    override fun onPause() {
        super.onPause()
        binding.videoview.pause()
    }

    /**
     * 获取人脸识别code
     */
    private fun getLiveCode() {
        // A null or missing data string becomes "", so an empty validateData is stored and shown.
        // No failure listener is passed here.
        netController.getData(LiveCodeApi(), null, object : OnSuccessListener {
            override fun succeed(msg: String?, data: ZZData?) {
                val code = data?.getDataString().orEmpty()
                params?.put("validateData", code)
                binding.textviewCode.text = code
            }
        })
    }

    /**
     * Plays the bundled sample video from the app's raw resources through an android.resource URI.
     */
    private fun play() {
        // 视频路径
        val uri: Uri =
            Uri.parse("android.resource://" + packageName + "/" + R.raw.verify)
        binding.videoview.setVideoURI(uri)
        binding.videoview.start()
        // Restarting the player on completion makes the sample loop for as long as the screen is
        // shown.
        binding.videoview.setOnCompletionListener { mediaPlayer -> mediaPlayer.start() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Only request code 1 is handled, and it is read
        // as the finished recording.
        if (resultCode != RESULT_OK) return
        if (requestCode == 1) {
            // The recorder is taken to have written to RecordUtil's default path, so that path
            // becomes the video to upload.
            liveFace = RecordUtil.defaultPath(this)
            ZZUtil.log("path: $liveFace")

            // The size check and submit run 500 ms later on the button's handler. Example: a
            // 3,000,000-byte file is over 2,097,152, so with compression enabled it is uploaded
            // for compression; a 1,500,000-byte file goes straight to authCommit.
            binding.buttonRecord.postDelayed({
                // 判断文件大小，如果大于2M则上传压缩，并下载压缩后的视频
                if (FileUtils.getLength(liveFace) > MAX_FILE_SIZE && isCompressVideo()) {
                    uploadFileToCompress()
                } else {
                    authCommit()
                }
            }, 500)
        }
    }

    /**
     * 上传到服务端，对文件进行压缩
     */
    private fun uploadFileToCompress() {
        // Sends the recorded video as the "files" part, with "正在处理视频" shown as the waiting text.
        // liveFace must already be set, which onActivityResult does before calling this.
        netController.uploadFile(FileUploadCompressApi(), null, "files", listOf(liveFace!!),
            object : OnSuccessListener {
                override fun succeed(msg: String?, data: ZZData?) {
                    val compressFileEntity = data?.getDataObject(CompressFileEntity::class.java)
                    // When the response has no parsable CompressFileEntity, nothing happens and
                    // the user gets no message.
                    compressFileEntity?.let { downloadCompressFile(it) } // 开始下载压缩视频
                }
            },
            object : OnFailedListener {
                override fun faild(msg: String?, data: ZZData?) {
                    ZZToast.showError("视频处理失败，请重试")
                }
            },
            "正在处理视频")
    }

    /**
     * 下载压缩后的视频
     */
    private fun downloadCompressFile(compressFile: CompressFileEntity) {
        val context = this
        // 初始化下载器
        FileDownloader.setup(context)
        val url = compressFile.fullUrl ?: ""
        // A null fullUrl becomes "", and the download task is still built and started with it.
        getDownloader(url, context).start()
    }

    /**
     * Builds the task that saves the compressed video into the app's download folder. It shows a
     * percent dialog while running and calls authCommit when done.
     */
    private fun getDownloader(url: String, context: Context): BaseDownloadTask {
        downloadProgress = LoadingDialog(context, R.style.Translucent_NoTitle_Dialog)
        // Clearing the shared reference on dismiss makes the listeners below skip dialog calls
        // after it closes.
        downloadProgress?.setOnDismissListener { downloadProgress = null }
        // The file name keeps its leading separator. For "x/y/v.mp4" the substring from the last
        // "/" is "/v.mp4", and a bare "v.mp4" gets File.separator prefixed, so both join cleanly
        // onto fileDir.
        val filename = if (url.contains("/")) {
            val index = url.lastIndexOf("/")
            url.substring(index)
        } else {
            // 地址中没有路径分隔符
            File.separator + url
        }
        // 设置下载的存储位置
        val fileDir = AppUpdateUtil.getDownloadPath(context)
        val targetFilePath = fileDir + filename
        // Progress callbacks come at most once every 300 ms.
        return FileDownloader.getImpl().create(url)
            .setPath(targetFilePath)
            .setCallbackProgressMinInterval(300)
            .setListener(object : FileDownloadListener() {
                // The dialog appears only once the download is pending, not when the task is
                // created.
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    downloadProgress?.show()
                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    // Integer division: totalBytes / 100 is 0 when totalBytes is under 100 (or
                    // unknown), so progress shows 0% in that case. For 5,000,000 total and
                    // 1,250,000 so far, 5,000,000 / 100 = 50,000 and 1,250,000 / 50,000 = 25%.
                    val progress = if (totalBytes >= 100) soFarBytes / (totalBytes / 100) else 0
                    // update UI percent
                    downloadProgress?.setMessage("${progress}%")
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                // The dialog is dismissed only if it is still showing. This stops it from being
                // dismissed twice.
                override fun completed(task: BaseDownloadTask?) {
                    if (downloadProgress != null && downloadProgress!!.isShowing)
                        downloadProgress?.dismiss()
                    // Points liveFace at the downloaded compressed file, so authCommit uploads
                    // that file and not the original recording.
                    liveFace = task?.path
                    authCommit()
                }

                // On failure the video is not submitted, and the user has to record again to
                // retry.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    if (downloadProgress != null && downloadProgress!!.isShowing)
                        downloadProgress?.dismiss()

                    ZZToast.showError("下载出错啦~")
                }

                override fun warn(task: BaseDownloadTask?) {
                    ZZUtil.log("warn")
                }
            })
    }

    /**
     * Compresses the ID photos off the main thread, then uploads photos, video and params
     * together. fileNamelist and fileList are filled in lockstep, so each part name matches the
     * file at the same index.
     */
    private fun authCommit() {
        val fileNamelist: ArrayList<String> = ArrayList()
        val fileList: ArrayList<File> = ArrayList()
        // Images under 500 KB are left uncompressed by Luban's ignoreBy, and files are written to
        // the cache dir. Only the first result of each load is used, and a photo that yields no
        // file is left out along with its part name.
        val fileObservable: Observable<ArrayList<File>> =
            Observable.fromCallable { // 压缩证件照片，并收集待上传的文件
                if (front != null) {
                    val front = Luban.with(this)
                        .load(front)
                        .ignoreBy(500)
                        .setTargetDir(cacheDir.absolutePath)
                        .filter { path -> !TextUtils.isEmpty(path) }
                        .get()
                    if (front != null && front.isNotEmpty()) {
                        fileNamelist.add("positive")
                        fileList.add(front[0])
                    }
                }
                if (back != null) {
                    val back = Luban.with(this)
                        .load(back)
                        .ignoreBy(500)
                        .setTargetDir(cacheDir.absolutePath)
                        .filter { path -> !TextUtils.isEmpty(path) }
                        .get()
                    if (back != null && back.isNotEmpty()) {
                        fileNamelist.add("back")
                        fileList.add(back[0])
                    }
                }
                // The video is always added last as "liveVedio". A null liveFace throws here,
                // which reaches the error handler below.
                val video = File(liveFace!!)
                fileNamelist.add("liveVedio")
                fileList.add(video)
                fileList
            }
        // subscribeOn makes the callable run on the io scheduler whatever its position in the
        // chain. observeOn delivers the file list to the main thread for the upload call.
        fileObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ file: ArrayList<File> ->
                netController.uploadFile(VehicleAuthApi(), params, fileNamelist, file,
                    object : OnSuccessListener {
                        override fun succeed(msg: String?, data: ZZData?) {
                            // A success callback whose data code is "1" is still treated as a
                            // failure. It is reported under the big-file error type with the
                            // message and data string.
                            if (data?.getCode() == "1") {
                                ZZToast.showError("上传失败")
                                val map = LinkedHashMap<String, String?>()
                                map["errorMsg"] = msg
                                map["customMsg"] = data?.getDataString()
                                CustomErrUtil.catchCustomErr(CustomError.FACE_VERIFY_ERR_BIG_FILE.value, map);
                                return
                            }
                            // On success both the vehicle auth screen and this one are closed, and
                            // a bind-success stat event is recorded.
                            ZZToast.showOk(msg)
                            ActivityUtils.finishActivity(VehicleAuthActivity::class.java)
                            UmengEventUtil.eventObject(StatEvent.绑定车辆成功)
                            finish()
                        }
                    },
                    object : OnFailedListener {
                        // Network or server failures are reported under the general face-verify
                        // error type with the message and data string.
                        override fun faild(msg: String?, data: ZZData?) {
                            val map = LinkedHashMap<String, String?>()
                            map["errorMsg"] = msg
                            map["customMsg"] = data?.getDataString()
                            CustomErrUtil.catchCustomErr(CustomError.FACE_VERIFY_ERR.value, map);
                        }
                    })
            }) { error: Throwable ->
                val map = LinkedHashMap<String, String?>()
                // Errors from compressing the photos or building the file list end up here. They
                // are reported with only the exception message.
                map["errorMsg"] = error.message
                CustomErrUtil.catchCustomErr(CustomError.FACE_VERIFY_ERR.value, map);
                error.printStackTrace()
            }
    }

    /**
     * Reads the server-side car.compressVideo switch. It returns true when the config, car or flag
     * is null, and false if reading them throws.
     */
    private fun isCompressVideo(): Boolean {
        return try {
            CustomValue.get?.run {
                this.car?.compressVideo
            } ?: true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
