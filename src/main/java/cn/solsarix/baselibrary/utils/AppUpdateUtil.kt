/*
 * Runs an in-app update: it shows an update dialog for an AppUpdateBean, downloads the APK with
 * FileDownloader once storage permission is granted, and then installs it or offers to. Download
 * progress goes to the dialog, or to a custom RemoteViews notification once the user picks
 * background download. All state sits in the singleton's fields: current bean, dialog, background
 * flag, notification builder and network listener. The dialog callbacks and the download listener
 * share these fields. showAppUpdateDialog must run first, because it sets up FileDownloader, the
 * notification builder and updateInfo, which the listener and saveHasRemind read later.
 */
package cn.solsarix.baselibrary.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.RemoteViews

import androidx.core.content.FileProvider

import cn.elbedor.bean.AppUpdateBean
import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.activity.util.VersionUpdateUtil
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.solsarix.baselibrary.R
import cn.solsarix.baselibrary.view.AppUpdateDialog

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

import java.io.File
import java.text.DecimalFormat

object AppUpdateUtil {

    /**
     * While true, progress is routed to the notification and new dialog requests are refused;
     * completion and error both reset it.
     */
    private var backDown: Boolean = false     // 是否后台下载
    /**
     * Serves both as the SharedPreferences file name and as the key under which saveHasRemind
     * stores the declined version's sn.
     */
    const val CHECK_UPDATE_VERSION = "check_update_version_v2"
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: Notification.Builder? = null
    /**
     * Read later by the download listener and saveHasRemind to tell forced updates from optional
     * ones.
     */
    private var updateInfo: AppUpdateBean? = null// 当前升级版本信息
    /**
     * Non-null only while a dialog built by showAppUpdateDialog exists, because its dismiss
     * listener clears it.
     */
    var updateDialog: AppUpdateDialog? = null
    private var apkTotalBytes: Int = 0// 下载文件的总大小
    var networkChangeListener: NetworkUtils.OnNetworkStatusChangedListener? = null // 网络状态监听器，网络恢复后重新下载

    /**
     * Invoked only when there is no bean or context, or the bean is already the latest version;
     * refused or duplicate calls return without it.
     */
    interface OnNextListener{
        fun onNext()
    }


    fun showAppUpdateDialog(context: Context?, updateInfo:AppUpdateBean?,onNextListener:OnNextListener?){
        if (updateInfo == null || context == null){
            onNextListener?.onNext()
            return
        }
        // 后台正在下载，忽略本次提示
        if (backDown) {
            ZZToast.showInfo("后台正在下载升级，请稍后")
            return
        }
        // Stored before the latest-version check, so the shared field reflects the most recent
        // bean even when no dialog follows.
        AppUpdateUtil.updateInfo = updateInfo
        // context初始化
        FileDownloader.setup(context)
        // 当前是最新版本
        if (updateInfo.isLatestVersion == 1){
            onNextListener?.onNext()
            return
        }
        // 已经显示版本更新框，忽略该提示
        if (updateDialog != null && updateDialog!!.isShowing){
            return
        }

        // 初始化Downloader
        val downloader = getDownloader(updateInfo.url!!, context)
        // 初始化通知
        buildNotify(context)

        val title = updateInfo.tips ?: ""
        val note = updateInfo.note ?: ""

        val postiveClickListener:AppUpdateDialog.OnClickListener = object  : AppUpdateDialog.OnClickListener {

            override fun onClick(view: View) {
                // The download starts only from onGranted, so a denial leaves the dialog open with
                // nothing running.
                PermissionUtils.permission("STORAGE")
                        .callback(object :PermissionUtils.SimpleCallback{
                            override fun onGranted() {
                                updateDialog?.showLoading()
                                downloader.start()

                                // 添加网络监听器，网络恢复后重新下载
                                networkChangeListener = object : NetworkUtils.OnNetworkStatusChangedListener{
                                    override fun onDisconnected() {}

                                    // Each reconnect creates and starts a fresh task for the same
                                    // url and target path. It uses the top activity as context, or
                                    // the application if there is none.
                                    override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                                        // 新网络进行下载
                                        val curtActivity = ActivityUtils.getTopActivity()
                                        val ctx = curtActivity ?: Utils.getApp()
                                        ctx?.apply {
                                            getDownloader(updateInfo.url!!, this).start()
                                        }
                                    }
                                }

                                // This listener stays registered until the completed callback
                                // unregisters it.
                                NetworkUtils.registerNetworkStatusChangedListener(networkChangeListener)
                            }

                            override fun onDenied() {
                                ZZToast.showError("授权失败，请打开存储权限")
                            }
                        }).request()
            }

            // Only flips the flag: the running task keeps going, and its next progress callback
            // updates the notification instead of the dialog.
            override fun onBackDownload(view: View) {
                backDown = true
            }
        }

        val negativeClickListener : AppUpdateDialog.OnClickListener = object : AppUpdateDialog.OnClickListener{
            override fun onClick(view: View) {
                // Declining saves the offered sn; saveHasRemind itself skips this for forced
                // updates.
                saveHasRemind()
            }

            override fun onBackDownload(view: View) {}
        }

        updateDialog = buildAndShowDialog(context,title,note,postiveClickListener,negativeClickListener,AppUpdateUtil.updateInfo?.isForceUpdate == 1)
        // Clearing the field lets a later call pass the already-showing check and build a new
        // dialog.
        updateDialog?.setOnDismissListener {
            updateDialog = null
        }
    }




    /**
     * show() throws BadTokenException when the context's window is no longer valid. The exception
     * is caught and the unshown dialog is still returned.
     */
    private fun buildAndShowDialog(context: Context?, title: String, message: CharSequence, pListener: AppUpdateDialog.OnClickListener? = null, nListener: AppUpdateDialog.OnClickListener? = null, cancelable: Boolean = false): AppUpdateDialog? {
        if (context == null) return null
        val dialog = AppUpdateDialog(context)
                .setPositive(pListener)
                .setOnCancel(nListener)
                .setVersionText(title)
                .setNoteText(message)
                .setCanCancel(cancelable)
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        return dialog
    }

    fun getDownloadPath(context: Context):String{
        return VersionUpdateUtil.getDownloadPath(context)
    }

    internal fun getDownloader(url: String, context: Context): BaseDownloadTask {
        val filename: String
        if (url.contains("/")) {
            val i = url.lastIndexOf("/")
            filename = url.substring(i)
        } else {
            filename = File.separator+url
        }
        val path = getDownloadPath(context) + filename
        return FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressMinInterval(300)
                .setListener(object : FileDownloadListener() {
                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // 当前的进度值
                        apkTotalBytes = totalBytes
                        // 总大小未知或过小时不计算百分比
                        val progress = if (totalBytes >= 100) soFarBytes / (totalBytes / 100) else 0
                        // For example, totalBytes 5000 makes the divisor 50, so soFarBytes 1250
                        // gives 25.
                        if (backDown){
                            // 后台下载
                            notifyDownloadNotification(context,progress)
                        }else{
                            // 更新进度条
                            updateDialog?.updateDownloadText(progress)
                        }
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        // 后台下载与前台下载的区别

                        // 关闭进度对话框
                        if (updateDialog != null && updateDialog!!.isShowing){
                            updateDialog!!.dismiss()
                        }

                        // 取消网络更新监听器
                        NetworkUtils.unregisterNetworkStatusChangedListener(networkChangeListener)
                        networkChangeListener = null
                        // A forced update launches the installer and then ends the process with
                        // System.exit, so no install prompt or notification follows.
                        if (updateInfo != null && updateInfo!!.isForceUpdate == 1){
                            //强制更新
                            //安装APK
                            AppUtils.installApp(task?.targetFilePath)
                            System.exit(0)

                        }else{
                            // A foreground download asks before installing. A background download
                            // skips this prompt and relies on the clickable notification below.
                            if (!backDown){
                                // 提示安装
                                showInstallDialog(context,task?.targetFilePath)
                            }
                        }

                        // Posts the finished state with the APK path so the notification becomes
                        // tappable, then resets the flag for the next update.
                        if (backDown) {
                            notifyDownloadNotification(context, 100, task?.targetFilePath)
                            backDown = false
                        }

                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        // 关闭进度对话框
                        if (updateDialog != null && updateDialog!!.isShowing){
                            updateDialog!!.dismiss()
                        }
                        ZZToast.showError("下载出错啦~")
                        // Resetting the flag lets the next showAppUpdateDialog call show a dialog
                        // again instead of the "downloading in background" toast.
                        backDown = false
                    }

                    override fun warn(task: BaseDownloadTask) {
                        ZZUtil.log("warn")
                    }
                })
    }


    internal fun saveHasRemind() {
        // A forced update is never recorded as reminded, so it is offered again every time.
        if (updateInfo != null && updateInfo!!.isForceUpdate == 1) {
            return
        }
        SPUtils.getInstance(CHECK_UPDATE_VERSION, Context.MODE_PRIVATE)
                .put(CHECK_UPDATE_VERSION, updateInfo?.sn ?: 0L)
    }


    internal fun showInstallDialog(context: Context, apkPath: String?) {
        ZZDialogUtil.showMessageDialog(context, "", "新版本已准备好，是否安装", "确定", object : ZZDialog.OnClickListener {
            override fun onClick(view: View) {
                AppUtils.installApp(apkPath)
                saveHasRemind()
            }
        }, "稍后")
    }

    /**
     * The unit index comes from log base 1024: 1536 gives index 1 and 1536/1024 = 1.5, so the
     * result is "1.5K". 500 gives index 0 and "500B".
     */
    fun readableFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "K", "M", "G", "T", "P")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / Math.pow(1024.0, digitGroups.toDouble())) +
                units[digitGroups]
    }

    private fun buildNotify(context: Context) {
        // Called from each showAppUpdateDialog; it replaces the manager and builder that
        // notifyDownloadNotification later uses.
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android O and later a notification needs a channel; creating a channel whose id
            // already exists leaves the existing one unchanged.
            val channel = NotificationChannel("EXAMPLE_DOWNLOAD_ID", "EXAMPLE升级通知", NotificationManager.IMPORTANCE_HIGH)
            notificationManager?.createNotificationChannel(channel)
            Notification.Builder(context,"EXAMPLE_DOWNLOAD_ID")
        }else{
            Notification.Builder(context)
        }
    }


    internal fun notifyDownloadNotification(context: Context, progress: Int, apkPath: String? = null) {
        // A new RemoteViews is built on every call, so title, bar and percentage always match the
        // given progress value.
        val remoteViews = RemoteViews(BaseApplication.INSTANCE.packageName, R.layout.download_notify_remote_view)
        remoteViews.setTextViewText(R.id.txt_title, if (progress == 100) "新版本已下载完成,点击安装" else "正在下载新版本")
        remoteViews.setProgressBar(R.id.progress_bar, 100, progress, false)
        remoteViews.setTextViewText(R.id.txt_progress, String.format("%d%%", progress))
        // If buildNotify has not run, the builder is null and nothing is posted.
        notificationBuilder?.apply {
            setSmallIcon(R.mipmap.icon_app_launcher)
            setAutoCancel(false)
            setOngoing(true)

            // setCustomContentView replaced setContent from API 24, so the older call is kept for
            // earlier versions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                setCustomContentView(remoteViews)
            } else {
                setContent(remoteViews)
            }

            if (apkPath != null) {
                val intent = Intent(Intent.ACTION_VIEW)
                val file = File(apkPath)
                val uri = Uri.fromFile(file)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // authority 为清单文件中配置的 "<包名>.provider"
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    val app = context.applicationContext
                    val uriForFile = FileProvider.getUriForFile(app, app.packageName + ".provider", file)
                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                }
                // Tapping the notification opens the package installer with the downloaded APK.
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
                setContentIntent(pendingIntent)
            }


            val notification = build()
            // A fixed id means every progress update replaces the same notification instead of
            // stacking new ones.
            notificationManager?.notify(65536, notification)
        }
    }

}
