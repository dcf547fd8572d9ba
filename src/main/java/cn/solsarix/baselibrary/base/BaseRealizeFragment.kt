/*
 * ViewBinding fragment base: onCreateView stores the result of createViewBinding and returns its
 * root, and onViewCreated then runs initViews before initData.
 */
package cn.solsarix.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 生命周期管理版fragment viewbinding版
 */
abstract class BaseRealizeFragment<V : ViewBinding> : BaseFragment() {
    /**
     * Public and lateinit, so any access before onCreateView throws.
     */
    lateinit var viewBinding: V


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // No inflater or container is passed on, so the subclass must inflate the binding by
        // itself.
        viewBinding = createViewBinding()
        return viewBinding.root
    }

    open fun initViews() {

    }

    open fun initData() {

    }

    abstract fun createViewBinding(): V


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }
}
