/*
 * Hosts a subclass's data-binding layout inside a shared root layout that has a title bar, and
 * swaps the content area between that layout, a network-error view and a failure view. onCreate
 * builds the root first, so subclasses must call setContentView only after super.onCreate. The
 * netController callbacks onNoNetWork, onEmptyView and loadData each replace the content area's
 * children. Reload buttons on both error views re-send the last API request.
 */
package cn.elbedor.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.elbedor.zzkit.StatusBarUtil

import com.blankj.utilcode.util.NetworkUtils
import com.elbedor.R
import com.elbedor.databinding.ActivityZzkitMainBinding

open class ZZTitleActivity<VDB : ViewDataBinding> : ZZMainActivity() {
    lateinit var binding: VDB
    lateinit var rootBinding: ActivityZzkitMainBinding

    /**
     * Inflated against contentView without attaching, so the view gets that parent's layout params
     * while the caller decides when to add it.
     */
    open fun getDefaultFailView(): View {
        return LayoutInflater.from(this)
            .inflate(
                R.layout.view_something_wrong,
                rootBinding.contentView,
                false
            )
    }

    open fun getDefaultNetErrorView(): View {
        return LayoutInflater.from(this)
            .inflate(
                R.layout.view_network_error,
                rootBinding.contentView,
                false
            )
    }

    var failView: View? = null
    var netErrorView: View? = null

    /**
     * The root layout is set through super.setContentView, because this class's own overrides put
     * views inside contentView instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setWhiteStatusBar(this)
        rootBinding = ActivityZzkitMainBinding.inflate(layoutInflater)
        super.setContentView(rootBinding.root)
        // This runs during onCreate, so an override of needShowTopDivider cannot rely on fields
        // set after super.onCreate.
        if (!needShowTopDivider()) rootBinding.topDivider.visibility = View.GONE
        // Tint the back arrow black
        if (Build.VERSION.SDK_INT >= 21)
            // Index 0 is the left drawable, and setTint needs API 21.
            rootBinding.titleLayout.backTextView.compoundDrawables[0]?.setTint(0xFF000000.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    protected fun setTitleText(title: String) {
        rootBinding.titleLayout.titleTextView.text = title
    }

    fun getFunctionTextView(): TextView {
        return rootBinding.titleLayout.functionTextView
    }

    override fun setContentView(view: View) {
        // DataBindingUtil.bind returns null for a layout not wrapped in a data-binding tag, and
        // the !! then throws.
        binding = DataBindingUtil.bind(view)!!
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A view that already has a parent cannot be added again, so it is detached first.
        if (view.parent != null && view.parent is ViewGroup)
            (view.parent as ViewGroup).removeView(view)
        rootBinding.contentView.addView(view, params)
    }

    protected open fun reload() {
        // If no request has been made yet, getLastApi is null and nothing happens.
        netController.getLastApi()?.request()
    }

    /**
     * The error view is built and wired once, then reused. The parent check skips clearing and
     * re-adding while it is already shown.
     */
    override fun onNoNetWork() {
        if (netErrorView == null) {
            netErrorView = getDefaultNetErrorView()
            netErrorView!!.findViewById<TextView>(R.id.reload_textView).setOnClickListener { reload() }
            netErrorView!!.findViewById<TextView>(R.id.setting_textView).setOnClickListener { NetworkUtils.openWirelessSettings() }
        }
        if (netErrorView!!.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(netErrorView)
        }
    }

    /**
     * If hasData is true, the current content is kept.
     */
    override fun onEmptyView(hasData: Boolean) {
        if (hasData) return
        if (failView == null) {
            failView = getDefaultFailView()
            failView!!.findViewById<TextView>(R.id.reload_textView).setOnClickListener { reload() }
        }
        if (failView!!.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(failView)
        }
    }

    /**
     * Puts the subclass layout back after an error view has replaced it.
     */
    override fun loadData() {
        if (binding.root.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(binding.root)
        }
    }

    override fun setContentView(layoutResID: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootBinding.contentView.addView(binding.root, params)
    }

    /**
     * The default position 0 puts the view before existing function views.
     */
    protected fun addFunctionView(view: View, position: Int = 0) {
        rootBinding.titleLayout.functionLayout.addView(view, position)
    }

    open fun needShowTopDivider() = true
}
