/*
 * Splash screen base that shows the splash layout, then moves on to the login or home screen.
 * onCreate applies the splash theme and transparent bars, and finishes a second launcher instance
 * opened on top of an existing task. A subclass calls checkLoginStatus. On the first launch,
 * tracked by a SharedPreferences flag, all needPermissions are requested, and either way
 * permissionOk posts INTENT_AND_FINISH after delayTime. parserMessage then calls openActivity,
 * which starts login or home by implicit action and finishes the splash.
 */
package cn.elbedor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import cn.elbedor.zzkit.helper.ZZUserHelper
import com.blankj.utilcode.util.PermissionUtils
import com.elbedor.R
import com.gyf.immersionbar.ImmersionBar

/**
 * 闪屏控制Activity
 */
abstract class ZZSplashActivity : ZZMainActivity() {

    private var questCount: Int = 0

    /**
     * Delay of KEEPING_TIME plus 500, so 4000 + 500 = 4500 ms before message INTENT_AND_FINISH
     * opens the next screen.
     */
    private val delayTime: Long
        get() = KEEPING_TIME + 500

    /**
     * 得到所需要主动申请的权限列表，注意顺序
     *
     * @return 需要申请权限列表
     */
    abstract val needPermissions: Array<String>

    override fun loadData() {

    }

    protected open val isLogin: Boolean
        get() = ZZUserHelper.isLogin()

    /**
     * Each read calls isFirst("first"), which clears the flag, so only the first read while the
     * key is absent returns true.
     */
    protected open val isFirst: Boolean
        get() = isFirst("first")

    /**
     * 拿到 account 存储 第一次 权限申请，保证只执行一次
     *
     * @param account key 值
     * @return true 第一次执行。false 不是第一次执行
     */
    private fun isFirst(account: String): Boolean {
        // Mode 0 is MODE_PRIVATE. apply updates the in-memory value at once, so a second call with
        // the same key returns false even before the disk write ends.
        val preferences = getSharedPreferences("start", 0)
        //取得相应的值，如果没有该值，说明还未写入，用true作为默认值
        val isFirstIn = preferences.getBoolean(account, true)
        if (isFirstIn) {
            //使用editor使preference中的该值变为false
            val editor = preferences.edit()
            editor.putBoolean(account, false)
            editor.apply()

        }
        return isFirstIn
    }

    /**
     * Removes every key in the "start" file, so the next isFirst read returns true and permissions
     * are requested again.
     */
    protected fun clearFirst() {
        val preferences = getSharedPreferences("start", 0)
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the splash theme is in place before any view is inflated.
        setTheme(R.style.SplashTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .transparentNavigationBar()  //透明导航栏
                .statusBarDarkFont(true)   //状态栏字体设为深色
                .fitsSystemWindows(false)
                .init()                     //初始化

        // A launcher tap while the app's task is already running can put a new splash on top of
        // it. Finishing it keeps the running screens instead of restarting the flow.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val action = intent.action
            if (intent.action != null && action == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun onNoNetWork() {}

    /**
     * 检测登录状态
     */
    protected fun checkLoginStatus() {
        if (isFirst) {
            //如果是首次打开要主动申请一次所有权限
            requestPermission()
        } else {
            permissionOk()
        }
    }

    protected open fun requestPermission() {
        questCount++
        PermissionUtils.permission(*needPermissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                this@ZZSplashActivity.permissionOk()
            }

            override fun onDenied() {
                this@ZZSplashActivity.permissionOk()
            }
        }).request()
    }

    open fun permissionOk() {
        // Message INTENT_AND_FINISH is handled in parserMessage, which the handler skips if the
        // splash is finishing or destroyed.
        handler.sendEmptyMessageDelayed(INTENT_AND_FINISH, delayTime)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * to jump next page
     *
     * @param msg AsyncMessageHandler 的 msg
     */
    public override fun parserMessage(msg: Message) {
        if (msg.what == INTENT_AND_FINISH) {
            openActivity()
        }

    }

    protected open fun openActivity() {
        if (!isLogin) {
            startToLogin()
        } else {
            startToHome()
        }
    }

    protected open fun startToLogin() {
        startActivity(getLoginIntent())
        finish()
    }

    protected open fun getLoginIntent(): Intent {
        val intent = Intent()
        // Implicit intent matched by action; startActivity needs the target's filter to accept
        // CATEGORY_DEFAULT. For example, package a.b gives action a.b.user.login.
        intent.action = packageName + ".user.login"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        return intent
    }

    protected open fun startToHome() {
        val intent = Intent()
        intent.action = packageName + ".user.home"
        // Extras from the intent that launched the splash are copied into the home intent, so they
        // reach the home screen.
        val passIntent = this.intent
        if (passIntent != null) {
            val pass = passIntent.extras
            if (pass != null) {
                intent.putExtras(pass)
            }
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
        finish()
    }

    /**
     * Back is swallowed without calling super, so the back key cannot leave the splash.
     */
    override fun onBackPressed() {
    }

    companion object {
        private val KEEPING_TIME: Long = 4000
    }
}
