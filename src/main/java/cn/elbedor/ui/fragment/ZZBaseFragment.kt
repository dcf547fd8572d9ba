/*
 * A base fragment that tracks its lifecycle stage and owns one lazily created loading dialog. Each
 * lifecycle override writes currentStatus, which callers read through getCurrentStatus. onStop
 * also dismisses the loading dialog so it does not stay up after the fragment leaves the screen.
 * The dialog is built on the first show or the first getLoadingDialog call, then reused.
 */
package cn.elbedor.ui.fragment

import android.view.View

import androidx.fragment.app.DialogFragment

import cn.elbedor.ui.activity.LoadingDialogFragment

/**
 * Fragment基类
 */
open class ZZBaseFragment : BetterLifecycleFragment() {
    enum class FragmentStatus {
        RESUME,
        PAUSE,
        STOP,
        DESTROY
    }

    private var loadingDialog: DialogFragment? = null
    private var pageName: String? = null
    /**
     * Returns null until the fragment first reaches onResume, onPause, onStop or onDestroyView.
     */
    fun getCurrentStatus(): FragmentStatus? {
        return currentStatus
    }

    private var currentStatus: FragmentStatus? = null
    override fun onStop() {
        super.onStop()
        currentStatus = FragmentStatus.STOP
        dismissAllDialog()
    }

    override fun onResume() {
        currentStatus = FragmentStatus.RESUME
        super.onResume()
    }

    override fun onPause() {
        currentStatus = FragmentStatus.PAUSE
        super.onPause()
    }

    override fun onDestroyView() {
        // DESTROY is set when the view is destroyed, which can happen before the fragment itself
        // is destroyed.
        currentStatus = FragmentStatus.DESTROY
        super.onDestroyView()
    }

    protected fun setLoadingDialog(view: View?) {
        if (view != null) {
            // The view only takes effect once the DialogFragment has created its Dialog; before
            // that getDialog is null and the view is dropped.
            loadingDialog?.getDialog()?.setContentView(view)
        }
    }

    private fun initDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment()
        }
    }

    protected open fun showLoadingDialog() {
        initDialog()
        // Checking both isVisible and isAdded stops a second call from adding the same fragment
        // again under the "loading" tag.
        if (loadingDialog != null && !loadingDialog!!.isVisible() && loadingDialog != null && !loadingDialog!!.isAdded()) {
            loadingDialog!!.show(getChildFragmentManager(), "loading")
        }
    }

    protected open fun dismissAllDialog() {
        try {
            if (loadingDialog != null && loadingDialog!!.isAdded()) {
                loadingDialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    protected fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    fun getLoadingDialog(): DialogFragment? {
        if (loadingDialog == null) {
            initDialog()
        }
        return loadingDialog
    }
}
