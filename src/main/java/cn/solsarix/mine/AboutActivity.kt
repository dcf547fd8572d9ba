/*
 * Shows the about screen with the app name and version read at runtime, plus two rows that open
 * agreement pages on the H5 host in a web activity. getContentView creates the binding and
 * initViews fills it, so that order must hold for the lateinit field.
 */
package cn.solsarix.mine

import android.annotation.SuppressLint
import android.view.View
import cn.elbedor.ui.activity.ZZWebActivity
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.mine.databinding.MineActivityAboutBinding
import com.blankj.utilcode.util.AppUtils
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Silences the lint warning about the Disposable from subscribe in initViews being ignored.
 */
@SuppressLint("CheckResult")
class AboutActivity : BaseActivity() {

    lateinit var viewBinding: MineActivityAboutBinding

    override fun getContentView(): View {
        viewBinding = MineActivityAboutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("关于")

        viewBinding.txtVersion.text = "Ver ${AppUtils.getAppVersionName()}"

        viewBinding.layoutAgreement.setOnClickListener {
            ZZWebActivity.startActivity(
                this,
                "用户隐私协议",
                "${BaseEnvironment.H5_HOST}/pub/read.html?key=privacy-agreement"
            )
        }

        // throttleFirst lets only the first click in each one-second window through, e.g. taps at
        // 0.0s, 0.4s and 1.2s open the page twice.
        viewBinding.layoutUserAgreement.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(
                {
                    ZZWebActivity.startActivity(
                        this,
                        "用户隐私协议",
                        "${BaseEnvironment.H5_HOST}/pub/read.html?key=user-agreement"
                    )
                },
                { it.printStackTrace() }
            )
        viewBinding.txtAppName.text = AppUtils.getAppName()
    }
}
