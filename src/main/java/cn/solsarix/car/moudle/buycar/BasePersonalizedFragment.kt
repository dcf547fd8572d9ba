/*
 * Fragment base that inflates its layout through a subclass-supplied ViewBinding, then runs
 * initViews and initData once the view exists.
 */
package cn.solsarix.car.moudle.buycar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.solsarix.baselibrary.base.BaseFragment

/**
 * 个性化配置-基类
 */
abstract class BasePersonalizedFragment<V : ViewBinding> : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: V

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = createViewBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before initData runs, so data loading can fill them.
        initViews()
        initData()
    }

    open fun initViews() {}

    open fun initData() {}

    abstract fun createViewBinding(): V
}
