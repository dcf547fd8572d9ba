/*
 * Base for custom views that inflate a data-binding layout into themselves and show a
 * BaseCustomViewModel passed to setDataValue. Every constructor calls initView, so the binding
 * exists before any data arrives. setDataValue keeps the model, lets the subclass copy it into the
 * binding through setDataToView, and then calls executePendingBindings so the views change
 * immediately.
 */
package cn.solsarix.baselibrary.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.solsarix.baselibrary.utils.OnShakeClickListener

abstract class BaseCustomView<VIEW : ViewDataBinding, DATA : BaseCustomViewModel> : ConstraintLayout, IBaseCustomView<DATA> {


    protected lateinit var binding: VIEW
    /**
     * Reading data before the first setDataValue throws, because it is lateinit.
     */
    protected lateinit var data: DATA

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()

    }


    fun initView() {
        // getLayoutId runs during construction, before subclass property initializers, so an
        // override must not read its own fields.
        binding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, getLayoutId(), this, false)
        // Clicks on the root reach onRootClicked only through OnShakeClickListener's
        // onControlClick.
        binding.root.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                onRootClicked(view)
            }
        })
        this.addView(binding.root)


    }

    override fun setDataValue(data: DATA) {
        this.data = data
        setDataToView(data)
        this.binding.executePendingBindings()

    }


    protected abstract fun getLayoutId(): Int

    open fun initData() {

    }

    open fun initEvent() {

    }

    protected open fun onRootClicked(view: View) {

    }

    protected abstract fun setDataToView(data: DATA)


}
