/*
 * Splash screen that waits for privacy consent before any login or home routing. If consent is
 * already stored, checkPrivacy calls checkLoginStatus and then pre-fetches the phone number for
 * one-key login. Otherwise it shows the agreement dialog: agreeing first runs the application's
 * init and then takes the same steps, while refusing calls the privacy interceptor's check and
 * closes the screen. The startToLogin and startToHome overrides finish this screen when
 * AppStartInterceptor has a pending target, and they call appStart on every path.
 */
package cn.solsarix.other

import android.content.Intent
import android.os.Bundle

import cn.elbedor.ui.activity.ZZSplashActivity
import cn.solsarix.CarApplication
import cn.solsarix.R
import cn.solsarix.arouter.interceptor.AppStartInterceptor
import cn.solsarix.arouter.interceptor.PrivacyCheckInterceptor
import cn.solsarix.entity.AgreementPrivacyEntity
import cn.solsarix.home.HomeActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.OnEnvCheckListener
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.util.PrivacyUtil

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils

/**
 * Description : 启动页
 */
class StartActivity : ZZSplashActivity() {
    private var lottieAnimationView: LottieAnimationView? = null

    companion object {
        /**
         * Routes here with CLEAR_TOP, so if this screen is already in the task, the activities
         * above it are closed.
         */
        fun launch() {
            ARouter.getInstance().build("/app/start")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        }
    }

    /**
     * The getter builds a new two-entry array on every read.
     */
    override val needPermissions: Array<String> get() {
        return arrayOf("PHONE", "STORAGE")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lottieAnimationView = findViewById(R.id.lottie_anim)

        checkPrivacy()
    }

    private fun checkPrivacy() {
        if (PrivacyUtil.isLocalPrivacyPermitted()) {
            checkLoginStatus()
            OneKeyUtil.getInstance(this)!!.preGetPhone()
        } else {
            PrivacyUtil.showPrivacyDialog(this, AgreementPrivacyEntity().apply {
                id = 3
                content =
                    "<p>示例汽车隐私协议<br />尊敬的DEMO用户您好，欢迎使用DEMO示例APP!<br />请您在使用我们的产品/服务前，务必仔细阅读<a href=\"https://agreements.example/pub/read.html?key=user-agreement\" target=\"_blank\" rel=\"noopener\">《示例用户服务协议》</a>及<a href=\"https://agreements.example/pub/read.html?key=privacy-agreement\" target=\"_blank\" rel=\"noopener\">《示例用户隐私协议》</a>。在阅读《示例用户协议》时请您重点关注示例及您重大权益的规则，该等规则可能涉及相关方的责任免除或限制、法律适用与争议解决条款。在阅读《示例用户隐私协议》时请您重点关注涉及示例收集、使用、保护您个人信息等加粗的条款。为方便您了解自己的权利。特向您简单说明如下：<br />1.为向您提供交易相关基本功能，我们会收集、使用必要的信息；<br />2.当您发布动态时、选择图片时。我们可能会申请手机存储权限摄像头权限、麦克风权限等权限，您有权拒绝或取消授权；<br />3.基于您的明示授权，我们可能会获取您的位置、设备号信息等信息，您有权拒绝或取消授权；<br />4.我们会采取业界先进的安全措施保护您的信息安全;<br />5.未经您同意，我们不会从第三方处获取、共享或向其提供您的信息：<br />请您在使用DEMO示例APP之前确认对以上协议完整版的内容及各项服务均已知晓、<br />理解并接受并己同意将其作为确定双方权利义务的依据。</p>"
            }, object : OnPrivacyListener {
                override fun onRefuse() {
                    // Refusing still calls the privacy interceptor's check before this screen
                    // closes.
                    PrivacyCheckInterceptor.privacyCheck()
                    finish()
                }

                override fun onAgree() {
                    CarApplication.INSTANCE?.init()
                    checkLoginStatus()
                    // 一键登录：本机预取号
                    OneKeyUtil.getInstance(this@StartActivity)!!.preGetPhone()
                }
            })
        }
    }

    private fun privacyPermitted() {
        checkLoginStatus()
        CarApplication.INSTANCE?.init()
        if (PrivacyCheckInterceptor.hasPendant()) {
            PrivacyCheckInterceptor.privacyCheck()
        } else {
            launch()
        }
        finish()
    }

    override fun startToLogin() {
        startLogin()
    }

    private fun startLogin() {
        if (AppStartInterceptor.hasPendant()) {
            finish()
        } else {
            UmengEventUtil.eventObject(StatEvent.启动数, "开屏页")
            // 环境支持一键登录则直接登录，否则走普通登录流程
            try {
                // A null instance fails on the double bang inside the try, so that case also falls
                // back to the base login.
                val oneKeyUtil = OneKeyUtil.getInstance(this)!!
                oneKeyUtil.checkEnv(object : OnEnvCheckListener {
                    override fun onCheck(enable: Boolean) {
                        if (enable) {
                            oneKeyUtil.login(this@StartActivity)
                        } else {
                            // The qualified super call runs the base login rather than this
                            // override, which would loop back into startLogin.
                            super@StartActivity.startToLogin()
                        }
                    }
                })
            } catch (error: UnsatisfiedLinkError) {
                super.startToLogin()
            } catch (error: Exception) {
                super.startToLogin()
            }
        }
        // Both calls run on every path, including the early finish, once the branch returns.
        AppStartInterceptor.appStart()
        PrivacyCheckInterceptor.privacyCheck()
    }

    override fun startToHome() {
        if (AppStartInterceptor.hasPendant()) {
            finish()
        } else {
            try {
                super.startToHome()
            } catch (ex: Exception) {
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
        }
        AppStartInterceptor.appStart()
    }

    override fun onDestroy() {
        // Stops a running animation before teardown; the view is null if the layout lacks the id.
        lottieAnimationView?.apply {
            if (isAnimating) cancelAnimation()
        }
        super.onDestroy()
    }

    override fun permissionOk() {
        super.permissionOk()
    }
}
