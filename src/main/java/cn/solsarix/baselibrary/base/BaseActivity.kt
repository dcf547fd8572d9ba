/*
 * Wraps each subclass screen in a shared frame with a title bar, back button, right-side function
 * button and empty-state view. onCreate styles the status bar, inflates the frame, wires the back
 * button and sets the frame as content. It then places the view from getContentView into the
 * content_view container and only afterwards runs initViews(), initViews(savedInstanceState) and
 * initData, in that order. Both the title-bar back button and the system back call setResultOk
 * first, so a subclass can set its result before the screen closes.
 */
package cn.solsarix.baselibrary.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.zzkit.StatusBarUtil
import cn.solsarix.baselibrary.R
import cn.solsarix.baselibrary.databinding.BaseActivityLayoutBinding
import cn.solsarix.baselibrary.view.SeresLoadingDialog

abstract class BaseActivity : ZZMainActivity() {


    lateinit var baseViewBinding: BaseActivityLayoutBinding

    private var loadingDialog: SeresLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        // The binding is lateinit, so the title, empty-view and function-button helpers throw if a
        // subclass calls them before this assignment, for example before super.onCreate.
        baseViewBinding = BaseActivityLayoutBinding.inflate(layoutInflater)
        initBaseView()
        setContentView(baseViewBinding.root)
        // getContentView is called only here, after setContentView, so a subclass creates its own
        // view at this point and it sits inside the shared frame rather than replacing it.
        findViewById<FrameLayout>(R.id.content_view).addView(getContentView())
        loadingDialog = SeresLoadingDialog()
        initViews()
        initViews(savedInstanceState)
        initData()
    }

    private fun initBaseView() {
        baseViewBinding.btnBack.setOnClickListener {
            // setResultOk runs before goBack, matching the order in onBackPressed.
            setResultOk()
            goBack(it)
        }
    }

    protected open fun setStatusBar() {
        StatusBarUtil.setWhiteStatusBar(this)
    }


    protected fun showEmptyView(
        show: Boolean
    ) {
        baseViewBinding.emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * With click left as null, any listener set earlier on the button is cleared.
     */
    protected open fun initRightFunBtn(
        txt: String,
        click: View.OnClickListener? = null
    ) {
        baseViewBinding.btnRightFunction.text = txt
        baseViewBinding.btnRightFunction.setOnClickListener(click)
    }

    protected fun setEmptyView(
        emptyImage: Int,
        emptyText: Int
    ) {
        baseViewBinding.imgEmpty.setImageResource(emptyImage)
        baseViewBinding.txtEmpty.setText(emptyText)
    }

    abstract fun getContentView(): View

    protected open fun initViews(savedInstanceState: Bundle?) {

    }

    protected open fun initViews() {

    }

    protected open fun initData() {

    }

    protected open fun setResultOk() {

    }


    protected fun setActivityTitle(title: CharSequence) {
        baseViewBinding.txtActivityTitle.text = title
    }

    protected fun setActivityTitle(titleId: Int) {
        baseViewBinding.txtActivityTitle.setText(titleId)
    }

    protected fun hideTitleBar() {
        baseViewBinding.layoutTitleView.visibility = View.GONE
    }

    protected fun addFunctionView(view: View) {
        baseViewBinding.layoutTitleFunction.addView(view)
    }


    override fun onBackPressed() {
        setResultOk()
        super.onBackPressed()
    }
}
