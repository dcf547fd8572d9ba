/*
 * RelativeLayout that inflates the base loading layout into itself and, through setStatus, shows a
 * spinner, a text tip or nothing.
 */
package cn.solsarix.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import cn.solsarix.baselibrary.R
import cn.solsarix.baselibrary.databinding.BaseLoadingViewBinding

class SeresLoadingView : RelativeLayout {
    private val viewBinding: BaseLoadingViewBinding

    constructor(context: Context?) : super(context) {
        // Inflating with this as parent attaches the layout and returns this view, so the
        // binding's root is this view itself. All three constructors do the same.
        this.viewBinding = BaseLoadingViewBinding.bind(View.inflate(this.getContext(), R.layout.base_loading_view, this));
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        this.viewBinding = BaseLoadingViewBinding.bind(View.inflate(this.getContext(), R.layout.base_loading_view, this));
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.viewBinding = BaseLoadingViewBinding.bind(View.inflate(this.getContext(), R.layout.base_loading_view, this));
    }

    /**
     * 设置当前加载显示的形式
     */
    fun setStatus(status: LoadingStatus) {
        // Both children are hidden first, so only the one chosen below shows.
        this.viewBinding.layoutLoading.visibility = View.GONE;
        this.viewBinding.txtTips.visibility = View.GONE;
        this.viewBinding.root.visibility = View.VISIBLE;
        when (status) {
            LoadingStatus.Loading -> this.viewBinding.layoutLoading.visibility = View.VISIBLE;
            LoadingStatus.ShowText -> this.viewBinding.txtTips.visibility = View.VISIBLE;
            // DISMISS hides the whole view; the root is made visible again above for Loading
            // and ShowText.
            LoadingStatus.DISMISS -> this.viewBinding.root.visibility = View.GONE;
        }
    }


    /**
     * This only sets the text; call setStatus with ShowText to make it visible.
     */
    fun setText(text: String) {
        this.viewBinding.txtTips.text = text
    }
}
