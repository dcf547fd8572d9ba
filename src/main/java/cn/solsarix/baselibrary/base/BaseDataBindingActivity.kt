/*
 * Adds a data-binding layout and a view model to BaseActivity.
 */
package cn.solsarix.baselibrary.base

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

abstract class BaseDataBindingActivity<VIEW : ViewDataBinding, VM : ViewModel> : BaseActivity() {

    lateinit var mBindingView: VIEW
        protected set
    protected lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {

        // The view model is fetched before super.onCreate so that it is ready when BaseActivity
        // calls initViews and initData.
        mViewModel = getViewModel()
        super.onCreate(savedInstanceState)
    }

    protected abstract fun getViewModel(): VM

    override fun getContentView(): View {
        // The parent is null here; BaseActivity adds the returned root to its content container.
        mBindingView = DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
        return mBindingView.root

    }


    protected abstract fun getLayoutId(): Int


}
