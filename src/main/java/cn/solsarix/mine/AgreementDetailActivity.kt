/*
 * Displays a title and description received as route extras on /mine/agreement/detail. launch
 * builds the ARouter request with both strings, the generated injector copies them into rightTitle
 * and rightDesc, and initViews binds them, prefixing the description with a hidden indent.
 */
package cn.solsarix.mine

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.mine.databinding.MineAgreementDetailActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 权益详情
 */
@Route(path = "/mine/agreement/detail")
class AgreementDetailActivity : BaseActivity() {

    companion object {

        /**
         * These keys are also written as literals in the generated injector, so renaming one side
         * alone leaves the fields null.
         */
        const val KEY_RIGHT_TITLE = "key_right_title"
        const val KEY_RIGHT_DESC = "key_right_desc"

        fun launch(rightTitle: String?, rightDesc: String?) {
            ARouter.getInstance().build("/mine/agreement/detail")
                .withString(KEY_RIGHT_TITLE, rightTitle)
                .withString(KEY_RIGHT_DESC, rightDesc)
                .navigation()
        }
    }

    @JvmField
    var rightTitle: String? = null

    @JvmField
    var rightDesc: String? = null

    private lateinit var viewBinding: MineAgreementDetailActivityBinding

    override fun getContentView(): View {
        viewBinding = MineAgreementDetailActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("权益详情")
        viewBinding.txtTitle.text = rightTitle
        viewBinding.txtDesc.text = buildDesc(rightDesc)
    }

    /**
     * Null or empty input yields an empty string; otherwise the span covers indices 0 to 2,
     * exactly the two prepended characters, so desc itself keeps its normal colour.
     */
    private fun buildDesc(desc: String?): CharSequence {
        if (TextUtils.isEmpty(desc)) {
            return ""
        }
        // Two transparent leading characters serve as an indent
        val builder = SpannableStringBuilder("一一$desc")
        builder.setSpan(ForegroundColorSpan(Color.TRANSPARENT),0,2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }


}
