/*
 * Fragment base that inflates a data-binding layout in onCreateView and, once the view exists,
 * gets the view model and then runs initViews followed by initData.
 */
package cn.solsarix.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import cn.elbedor.ui.fragment.BetterLifecycleFragment

abstract class BaseDataBindingFragment<V : ViewDataBinding, VM : ViewModel> : BetterLifecycleFragment() {
    protected lateinit var viewBinding: V
    /**
     * This is assigned only in onViewCreated, so code in onCreateView or earlier cannot read it.
     */
    protected lateinit var mViewModel: VM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Because no parent is passed, the root's layout_ attributes are not resolved against
        // container.
        viewBinding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set before initViews and initData so that both can use it.
        mViewModel = getViewModel()
        initViews()
        initData()
    }


    protected abstract fun getViewModel(): VM

    protected abstract fun getLayoutId(): Int

    protected abstract fun initViews()

    protected abstract fun initData()


}
