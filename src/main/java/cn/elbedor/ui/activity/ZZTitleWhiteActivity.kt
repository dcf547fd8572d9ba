/*
 * Wraps a subclass's page in a root layout with a white title bar and a content area, and swaps
 * that area between the page and an error view. The subclass calls either setContentView overload
 * after super.onCreate; it inflates or binds the page into binding and adds it under
 * rootBinding.contentView. onNoNetWork replaces the content with a cached network-error view whose
 * reload button re-sends netController's last request. loadData and showContentView put
 * binding.root back once it has been swapped out.
 */
package cn.elbedor.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.elbedor.databinding.ActivityZzkitMainWhiteBinding

open class ZZTitleWhiteActivity<VDB : ViewDataBinding> : ZZMainActivity() {


	/**
	 * Inflated in onCreate, so every other method that touches the title bar or content area needs
	 * onCreate to have run first.
	 */
	lateinit var rootBinding: ActivityZzkitMainWhiteBinding

	/**
	 * Set only by the setContentView overloads, and read by onDestroy, loadData and
	 * showContentView, so a subclass must call setContentView before those run.
	 */
	lateinit var binding: VDB

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		StatusBarUtil.setStatusBarBottomInput(this);
		rootBinding = ActivityZzkitMainWhiteBinding.inflate(layoutInflater)
		// Calling super here skips this class's own setContentView overrides, which would
		// otherwise try to bind the root layout as the subclass binding.
		super.setContentView(rootBinding.root)
		initView()
	}

	override fun onDestroy() {
		super.onDestroy()
		binding.unbind()
	}

	var failView: View? = null

	var netErrorView: View? = null

	open fun getDefaultFailView(): View {
		val inflater = LayoutInflater.from(this)
		// Passing contentView as parent with attachToRoot false gives the view proper layout
		// params but leaves it unattached, so the caller decides when to show it.
		return inflater.inflate(R.layout.view_something_wrong, rootBinding.contentView, false)
	}

	open fun getDefaultNetErrorView(): View {
		val inflater = LayoutInflater.from(this)
		return inflater.inflate(R.layout.view_network_error, rootBinding.contentView, false)
	}

	private fun initView() {
		window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
		rootBinding.titleLayout.titleBarLayout.setBackgroundColor(Color.WHITE)
		val backTextView = rootBinding.titleLayout.backTextView
		//修改返回按钮图标的颜色
		val compoundDrawable = backTextView.compoundDrawables[0]
		if (null != compoundDrawable) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				compoundDrawable.setTint(Color.parseColor("#494949"));
			}
		}
	}

	override fun setContentView(view: View) {
		// DataBindingUtil.bind returns null for a view not inflated from a data-binding layout,
		// and the !! turns that into an exception here.
		binding = DataBindingUtil.bind(view)!!
		val params = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		)
		val viewParent = view.parent
		// A view that already has a parent cannot be added to a second one, so it is detached
		// first.
		if (null != viewParent && viewParent is ViewGroup) {
			//如果view的父类不为空,则需要先将view从父类中移除
			viewParent.removeView(view)
		}
		rootBinding.contentView.addView(view, params)
	}

	/**
	 * 显示数据页面的view,主要用于切换各个不同状态时
	 */
	protected fun showContentView() {
		// A null parent means the page was swapped out, for example by onNoNetWork's
		// removeAllViews; if it is still attached, nothing changes.
		if (binding.root.parent == null) {
			rootBinding.contentView.removeAllViews()
			rootBinding.contentView.addView(binding.root)
		}
	}

	protected open fun reload() {
		// A null last request means there is nothing to retry, and the call is skipped.
		val lastApi = netController.getLastApi()
		lastApi?.request()
	}

	override fun onNoNetWork() {
		// The error view is built and given its click listeners once, then reused on later calls.
		if (null == netErrorView) {
			netErrorView = getDefaultNetErrorView()
			netErrorView!!.findViewById<TextView>(R.id.reload_textView).setOnClickListener { reload() }
			netErrorView!!.findViewById<TextView>(R.id.setting_textView)
					.setOnClickListener { NetworkUtils.openWirelessSettings() }
		}

		// When the error view is already showing, repeated no-network callbacks leave the content
		// area untouched.
		if (netErrorView!!.parent == null) {
			rootBinding.contentView.removeAllViews()
			rootBinding.contentView.addView(netErrorView)
		}
	}

	override fun loadData() {
		if (binding.root.parent == null) {
			rootBinding.contentView.removeAllViews()
			rootBinding.contentView.addView(binding.root)
		}
	}

	override fun setContentView(layoutResID: Int) {
		// Inflated with no parent, so the layout's own root params are not applied; MATCH_PARENT
		// params are supplied when it is added.
		binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
		val params = ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		)
		rootBinding.contentView.addView(binding.root, params)
	}

	fun getFunctionTextView(): TextView {
		return rootBinding.titleLayout.functionTextView
	}

	/**
	 * 添加功能view到标题栏布局中
	 * **注意,请勿重复添加同一个view,重复添加会报错**
	 */
	protected fun addFunctionView(view: View, position: Int = 0) {
		// With the default position of 0, the new view goes before any function views already
		// present.
		rootBinding.titleLayout.functionLayout.addView(view, position)
	}

}
