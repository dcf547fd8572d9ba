/*
 * Runs network requests for a screen and ties them to its lifecycle. Each request method records
 * the api in apiList, checks connectivity, may show a loading dialog, then starts the call with a
 * DefaultResult or the caller's IApiResult. DefaultResult reports errors through HandlerHelper,
 * updates netCallbackView, calls the listeners and then finish, which dismisses the dialog.
 * onDestroy cancels every recorded api and drops the dialog, fragment manager and view, so later
 * showLoading calls return without showing anything.
 */
package cn.elbedor.ui.activity.controller

import android.graphics.Bitmap
import android.os.Message

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import cn.elbedor.ui.activity.LoadingDialogFragment
import cn.elbedor.ui.activity.view.INetCallbackView
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.helper.HandlerHelper
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZApi
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.elbedor.zzkit.zzapi.ZZListApi2

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils

import java.io.File

import org.json.JSONException

abstract class NetController(private var fragmentManager: FragmentManager?, private var dialog: DialogFragment?) : BaseController() {
    /**
     * Set by showLoading and cleared only by dismissLoading, so a second showLoading before a
     * dismiss is ignored.
     */
    var isShow: Boolean = false//是否正在显示请求等待界面
    /**
     * Starts empty and is recreated by addApiToList if null; duplicates are skipped, so cancelAll
     * cancels each api once.
     */
    private var apiList: MutableList<ZZApi>? = ArrayList()//请求接口的集合，统一在销毁时取消
    /**
     * When false, DefaultResult.failed skips the HandlerHelper error report but still runs the
     * empty view, the listener and finish.
     */
    public var showError = true
    var netCallbackView: INetCallbackView? = null

    /**
     * Returns the last distinct api added; requesting an api that is already listed does not move
     * it to the end.
     */
    fun getLastApi(): ZZApi? {
        return if (ZZValidator.isEmpty(this.apiList)) {
            null
        } else {
            this.apiList?.last()
        }
    }

    /**
     * show loading page
     * @param api api instance
     * @param map data required for requests
     */
    @JvmOverloads
    fun getData(api: ZZApi, map: Map<String, String>? = null,
                onSuccessListener: OnSuccessListener? = null, onFailedListener: OnFailedListener? = null, showLoading: Boolean? = true) {
        // Offline, the failure listener receives an empty message, finish dismisses any dialog,
        // and the view shows its no-network state before returning.
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            onFailedListener?.faild("", null)
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        if (showLoading!!) {
            showLoading()
        }
        // DefaultResult makes every outcome end in finish, which dismisses the loading dialog
        // shown above.
        api.request(map, DefaultResult(onSuccessListener, onFailedListener))
    }

    /**
     * show loading page with no agency successfully
     * @param api api instance
     * @param map data required for requests
     */
    @JvmOverloads
    fun getNoAgencyData(api: ZZApi, map: Map<String, String>?, iApiResult: IApiResult?,
                        showLoading: Boolean = true) {
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            // The offline failure goes to the caller's IApiResult with ZZApi.NET_ERROR as reason;
            // because iApiResult replaces DefaultResult, this class never calls finish for the
            // completed request, so dismissing the dialog is left to iApiResult.
            iApiResult?.failed(ZZApi.NET_ERROR, "", null)
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        if (showLoading) {
            showLoading()
        }
        api.request(map, iApiResult)
    }

    /**
     * get list data with no loadingView
     */
    fun getListData(listApi: ZZListApi, map: Map<String, String>, onSuccessListener: OnSuccessListener, isUpdate: Boolean) {
        addApiToList(listApi)
        if (!NetworkUtils.isConnected()) {
            finish(null)
            netCallbackView?.onNoNetWork()
        }
        // isUpdate selects refresh on the ZZListApi; otherwise loadMore is called. Neither list
        // method shows a loading dialog.
        if (isUpdate) {
            listApi.refresh(map, DefaultResult(onSuccessListener))
        } else {
            listApi.loadMore(map, DefaultResult(onSuccessListener))
        }
    }

    /**
     * get list data with no loadingView
     */
    fun getListData2(listApi: ZZListApi2, map: Map<String, String>, onSuccessListener: OnSuccessListener, isUpdate: Boolean) {
        addApiToList(listApi)
        // Offline, no request is sent; only finish and the no-network view run.
        if (!NetworkUtils.isConnected()) {
            finish(null)
            netCallbackView?.onNoNetWork()
        } else {
            if (isUpdate) {
                listApi.refresh(map, DefaultResult(onSuccessListener))
            } else {
                listApi.loadMore(map, DefaultResult(onSuccessListener))
            }
        }
    }

    /**
     * show loading page when request by upload images
     * @param map data required for requests
     */
    fun uploadFile(api: ZZApi, map: Map<String, String>?, fileKey: String, filePaths: List<String>,
                   onSuccessListener: OnSuccessListener, tip: String? = "正在上传图片") {
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        showLoading(tip)
        // Each path becomes a File in the same order as filePaths; existence is not checked here.
        val files = mutableListOf<File>()
        filePaths.forEach {
            files.add(File(it))
        }
        api.requestFiles(map, fileKey, files, DefaultResult(onSuccessListener))
    }

    /**
     * show loading page when request by upload images
     * @param map data required for requests
     */
    fun uploadFile(api: ZZApi, map: Map<String, String>?, fileKey: String, filePaths: List<String>,
                   onSuccessListener: OnSuccessListener, onFailListener: OnFailedListener? = null, tip: String? = "正在上传图片") {
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            // The failure listener sees an empty message, matching the offline branch of getData.
            onFailListener?.faild("", null)
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        showLoading(tip)
        val files = mutableListOf<File>()
        filePaths.forEach {
            files.add(File(it))
        }
        api.requestFiles(map, fileKey, files, DefaultResult(onSuccessListener, onFailListener))
    }

    /**
     * show loading page when request by upload files
     * @param map data required for requests
     */
    fun uploadFile(api: ZZApi, map: Map<String, String>?, fileKeys: List<String>, fileList: List<File>,
                   onSuccessListener: OnSuccessListener, onFailListener: OnFailedListener? = null) {
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            onFailListener?.faild("", null)
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        showLoading("正在上传文件")
        // fileKeys and fileList are handed to requestFiles as two separate lists; how they are
        // paired is decided by ZZApi.
        api.requestFiles(map, fileKeys, fileList, DefaultResult(onSuccessListener, onFailListener))
    }


    /**
     * show loading page when request by upload images
     * @param map data required for requests
     */
    fun uploadBitmap(api: ZZApi, map: Map<String, String>, fileKey: String,
                     bitmap: Bitmap, onSuccessListener: OnSuccessListener) {
        addApiToList(api)
        if (!NetworkUtils.isConnected()) {
            finish(null)
            netCallbackView?.onNoNetWork()
            return
        }
        showLoading()
        // Utils.getApp() supplies the application Context that requestBitmapWithFile takes.
        api.requestBitmapWithFile(Utils.getApp(), map, fileKey, bitmap, DefaultResult(onSuccessListener))
    }

    /**
     * show loadingView
     */
    fun showLoading(tip: String? = null) {
        // After onStop and until the next onResume, the dialog is never shown.
        if (!canShowContent) {
            return
        }
        // The isVisible and isAdded checks stop the same fragment from being shown again, which
        // FragmentManager rejects as already added.
        if (dialog == null || fragmentManager == null || isShow || dialog!!.isVisible || dialog!!.isAdded) {
            return
        }
        // A null tip is passed through as well, replacing any earlier text.
        if (dialog is LoadingDialogFragment) {
            (dialog as LoadingDialogFragment).tips = tip
        }
        // Set before show so a show that throws still leaves isShow true until dismissLoading runs.
        isShow = true
        // Exceptions from show, such as a commit after the state is saved, are swallowed.
        try {
            dialog!!.show(fragmentManager!!, "loading")
        } catch (e: Exception) {
        }
    }

    /**
     * dismiss loadingView
     */
    fun dismissLoading() {
        // isShow is reset whenever a dialog exists, even if it is no longer attached, so later
        // showLoading calls can show it again.
        if (dialog != null) {
            // isShow is reset even if the dialog is no longer attached, so later showLoading calls
            // can show it again.
            isShow = false
        }
        // Dismissing a dialog that was never shown or is already detached may throw; that is
        // swallowed too.
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun addApiToList(api: ZZApi?) {
        if (api == null) {
            return
        }
        if (apiList == null) {
            apiList = mutableListOf()
        }
        if (!apiList!!.contains(api)) {
            apiList!!.add(api)
        }
    }

    /**
     * super clears canSave, pending apis are cancelled, then the dialog, fragment manager and view
     * references are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelAll()
        apiList?.clear()
        dialog = null
        fragmentManager = null
        netCallbackView = null
    }

    /**
     * Cancels each tracked api, then empties the list so later requests start a new set.
     */
    fun cancelAll() {
        if (!ZZValidator.isEmpty(apiList)) {
            apiList!!.forEach {
                it.cancel()
            }
        }
        apiList!!.clear()
    }

    /**
     * Runs after each DefaultResult outcome and on offline paths; overrides need to call super to
     * keep dismissing the dialog.
     */
    open fun finish(data: ZZData?) {
        dismissLoading()
    }

    /**
     * handle request result
     * @param onSuccessListener notify activity to handle data when request successfully
     */
    private inner class DefaultResult(var onSuccessListener: OnSuccessListener?, var onFailedListener: OnFailedListener? = null) : IApiResult {

        /**
         * when request failed, show fail message
         */
        override fun failed(reason: String, message: String?, data: ZZData?) {
            // reason is parsed as the message code, e.g. "500" gives msg.what 500; a non-numeric
            // reason throws, is printed, and no error is shown.
            if (canShowContent && showError) {
                try {
                    val msg = Message.obtain()
                    msg.what = Integer.parseInt(reason)
                    msg.obj = message
                    HandlerHelper.parserOtherMessage(Utils.getApp(), msg, data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The view is marked as having no data before the failure listener runs, and finish
            // then dismisses the dialog.
            refreshData(false)
            onFailedListener?.faild(message, data)
            finish(data)
        }

        /**
         * when request successfully,call success notify */
        @Throws(JSONException::class)
        override fun succeed(message: String?, data: ZZData?) {
            // loadData runs before the listener; a JSONException from the listener is printed so
            // finish still runs, but other exceptions skip finish.
            netCallbackView?.loadData()
            onSuccessListener?.let {
                try {
                    onSuccessListener?.succeed(message, data)
                } catch (e: org.json.JSONException) {
                    e.printStackTrace()
                }
            }
            finish(data)
        }

        /**
         * Repeats the success listener call alone, without loadData or finish.
         */
        inner class NetResultRunnable private constructor(var message: String, var data: ZZData?) : Runnable {
            override fun run() {
                onSuccessListener?.let {
                    try {
                        onSuccessListener?.succeed(message, data)
                    } catch (e: org.json.JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Passes hasData to onEmptyView; within this class only false is passed, from failed.
     */
    fun refreshData(hasData: Boolean) {
        netCallbackView?.onEmptyView(hasData)
    }
}
