/*
 * Privacy check screen whose launch() navigates by the route path PAGE_PRIVACY_CHECK rather than
 * by an explicit intent.
 */
package cn.solsarix.arouter

import cn.elbedor.ui.activity.ZZMainActivity

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 隐私检测页面
 */
class PrivacyCheckActivity : ZZMainActivity() {
    companion object {
        fun launch() {
            ARouter.getInstance().build(AppRouterPath.PAGE_PRIVACY_CHECK).navigation()
        }
    }
}
