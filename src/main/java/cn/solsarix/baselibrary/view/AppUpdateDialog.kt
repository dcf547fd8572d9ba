/*
 * Shows an app update prompt as a title-less dialog that moves through three panels: version and
 * notes before updating, a loading view, and download progress. The caller sets it up through
 * chained setters, shows it, then drives it with showLoading and updateDownloadText. Button taps
 * go back through the nested OnClickListener. In force mode the cancel and back-download buttons
 * are hidden and back presses are ignored.
 */
package cn.solsarix.baselibrary.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import cn.solsarix.baselibrary.databinding.DialogAppUpdateBinding

import com.elbedor.R

class AppUpdateDialog(context: Context) : Dialog(context, R.style.Translucent_HALF),
    View.OnClickListener {
    interface OnClickListener {
        fun onClick(view: View)
        fun onBackDownload(view: View)
    }

    private var versionText: CharSequence? = null
    private var versionNote: CharSequence? = null
    private var onCancel: OnClickListener? = null
    private var onPositive: OnClickListener? = null
    private var isDownloading = false
    private var isForceUpdate = false

    private lateinit var viewBinding: DialogAppUpdateBinding

    /**
     * Cancel and back-download dismiss before notifying. Update only notifies, leaving the dialog
     * open for showLoading or updateDownloadText.
     */
    override fun onClick(view: View) {
        when (view) {
            viewBinding.btnCancel -> {
                this.dismiss()
                onCancel?.onClick(view)
            }

            viewBinding.btnUpdate -> {
                onPositive?.onClick(view)
            }

            viewBinding.btnBackDownload -> {
                this.dismiss()
                onPositive?.onBackDownload(view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewBinding = DialogAppUpdateBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        setViews()
    }

    private fun initView() {
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnUpdate.setOnClickListener(this)
        viewBinding.btnBackDownload.setOnClickListener(this)
        viewBinding.txtNote.movementMethod = ScrollingMovementMethod.getInstance()
    }


    /**
     * This runs only from onCreate, so the setters take effect only if called before the dialog is
     * first shown.
     */
    private fun setViews() {
        viewBinding.txtNote.text = versionNote
        viewBinding.txtVersion.text = versionText
        viewBinding.btnCancel.isVisible = !isForceUpdate
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun onBackPressed() {
        if (!isForceUpdate)
            super.onBackPressed()
    }


    fun setVersionText(msg: CharSequence): AppUpdateDialog {
        this.versionText = msg
        return this
    }

    fun setNoteText(msg: CharSequence): AppUpdateDialog {
        this.versionNote = msg
        return this
    }

    /**
     * Passing true turns on force mode, which hides the cancel button and blocks back presses.
     */
    fun setCanCancel(isForceMode: Boolean): AppUpdateDialog {
        this.isForceUpdate = isForceMode
        return this
    }

    fun setPositive(onPositive: OnClickListener?): AppUpdateDialog {
        this.onPositive = onPositive
        return this
    }

    fun setOnCancel(onCancel: OnClickListener?): AppUpdateDialog {
        this.onCancel = onCancel
        return this
    }


    /**
     * 切换成下载模式
     */
    fun changeDownloadMode() {
        // This needs the binding made in onCreate, so call it only after show. The guard makes the
        // panel switch happen once, even though every progress update calls it.
        if (isDownloading)
            return;
        viewBinding.beforeUpdatePanel.isGone = true
        viewBinding.loadingView.isGone = true
        viewBinding.downloadingPanel.isVisible = true
        viewBinding.txtTitle.text = "正在下载新版本"
        viewBinding.btnBackDownload.isInvisible = isForceUpdate
        isDownloading = true
    }

    fun showLoading() {
        viewBinding.loadingView.isVisible = true
        viewBinding.beforeUpdatePanel.isGone = true
        viewBinding.downloadingPanel.isGone = true
    }


    /**
     * For msg 42 the label reads 42% and the bar is set to 42. The first call also switches to the
     * download panel.
     */
    fun updateDownloadText(msg: Int) {
        viewBinding.txtProgress.text = String.format("%d%%", msg)
        viewBinding.progressBar.progress = msg
        changeDownloadMode()
    }
}
