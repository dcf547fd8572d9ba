/*
 * Hosts login-related pages inside a shared root layout that supplies the title and a content
 * area. onCreate installs that root; afterwards either setContentView override binds the page
 * layout into binding and adds it to the content area at full size, and onDestroy unbinds it.
 */
package cn.solsarix.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.elbedor.ui.activity.ZZMainActivity
import cn.solsarix.databinding.ActivityLoginTransparentBinding

/**
 * 描述：登录相关界面的基类，页面内容放入根布局的内容区域
 * 存储：无
 */
open class LoginTransparentActivity<VDB : ViewDataBinding> : ZZMainActivity() {

    lateinit var binding: VDB
    lateinit var rootBinding: ActivityLoginTransparentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        rootBinding = ActivityLoginTransparentBinding.inflate(layoutInflater)
        // Calls the superclass version so the root is not treated as page content; subclasses can
        // call setContentView only after this, since rootBinding is set here.
        super.setContentView(rootBinding.root)
    }

    /**
     * 设置标题
     */
    protected fun setTitleText(title: String) {
        rootBinding.titleTextView.text = title
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    private fun initView() {
        closeAutoCloseInput()
    }

    override fun setContentView(view: View) {
        binding = DataBindingUtil.bind<VDB>(view)!!
        // 铺满全屏
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (view.parent as? ViewGroup)?.removeView(view)
        rootBinding.contentView.addView(view, params)
    }

    override fun setContentView(layoutResID: Int) {
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        // 铺满全屏
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootBinding.contentView.addView(binding.root, params)
    }
}
