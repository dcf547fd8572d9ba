/*
 * Builds the settings screen: it shows the app version, image cache size and backend environment,
 * and wires the logout, update-check, cache-clear and feedback actions. Update info comes from the
 * view model's LiveData, observed in initData, and fills appUpdateBean and the new-version badge.
 * The update row reuses that bean later. hasInit keeps the automatic fetch at startup from showing
 * the "latest version" toast, so only later responses report it. Tapping the title ten times in a
 * burst reveals switchEnv, and tapping tvEnv cycles the stored environment value, which takes
 * effect after a restart.
 */
package cn.solsarix.mine

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.elbedor.bean.AppUpdateBean
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.GlideCacheUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.AppUpdateUtil
import cn.solsarix.environment.BaseEnvironment
import cn.solsarix.mine.data.MineViewModel
import cn.solsarix.mine.databinding.MineActivitySettingBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SettingActivity : BaseActivity() {

    /**
     * Stays false until the first successful update response has been handled, which is the
     * automatic fetch started in initData.
     */
    var hasInit = false
    lateinit var viewBinding: MineActivitySettingBinding
    /**
     * Filled in place by the update observer and handed to the update dialog when the badge shows
     * a newer version.
     */
    var appUpdateBean = AppUpdateBean()

    private val viewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    override fun getContentView(): View {
        viewBinding = MineActivitySettingBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        setActivityTitle("设置")

        viewBinding.txtVersion.text = "V ${AppUtils.getAppVersionName()}"

        viewBinding.btnQuitApp.setOnClickListener {
            // The screen closes only if the user is no longer logged in after the dialog is
            // dismissed, so cancelling the dialog keeps it open.
            val dialog = ZZDialogUtil.showExitLoginDialog(this, false)
            dialog?.setOnDismissListener {
                if (!ZZUserHelper.isLogin()) finish()
            }
            dialog?.setCanceledOnTouchOutside(true)
        }

        viewBinding.layoutCheckUpdate.setOnClickListener {
            // A visible badge means a newer version is already loaded into appUpdateBean;
            // otherwise a new request is made and its result lands in the observer in initData.
            if (viewBinding.txtNewVersion.visibility == View.VISIBLE) {
                AppUpdateUtil.showAppUpdateDialog(this, appUpdateBean, null)
            } else {
                viewModel.getUpdateInfo()
            }
        }

        viewBinding.txtCacheSize.text = GlideCacheUtil.getInstance().getCacheSize(this)

        viewBinding.layoutClearCache.setOnClickListener {
            GlideCacheUtil.getInstance().clearImageAllCache(this)
            // The label is set directly instead of measuring the cache again after clearing.
            viewBinding.txtCacheSize.text = "0.0KB"
            ZZToast.showInfo("缓存已清除")
        }

        viewBinding.btnFeedback.setOnClickListener {
            ActivityUtils.startActivity(
                packageName,
                "cn.solsarix.user.FeedbackActivity"
            )
        }

        // 开发者模式打开后才可见
        viewBinding.switchEnv.visibility = View.GONE
        // SPUtils.getInt returns -1 for a missing key, so a fresh install falls to the else branch
        // and shows BaseEnvironment's name.
        var env = SPUtils.getInstance("env_config").getInt("env")

        when (env) {
            0 -> {
                viewBinding.tvEnv.text = "PRO"
            }
            1 -> {
                viewBinding.tvEnv.text = "TEST"
            }
            2 -> {
                viewBinding.tvEnv.text = "UAT"
            }
            else -> {
                viewBinding.tvEnv.text = BaseEnvironment.getEnvName()
            }
        }

        // throttleFirst ignores taps within one second of a handled tap. Each tap rereads the
        // stored value and advances PRO to TEST to UAT and back to PRO, and any unknown value goes
        // to TEST. Only the preference is written here.
        viewBinding.tvEnv.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                try {
                    env = SPUtils.getInstance("env_config").getInt("env")
                    when (env) {
                        0 -> {
                            SPUtils.getInstance("env_config").put("env", 1)
                            viewBinding.tvEnv?.text = "TEST"
                        }
                        1 -> {
                            SPUtils.getInstance("env_config").put("env", 2)
                            viewBinding.tvEnv?.text = "UAT"
                        }
                        2 -> {
                            SPUtils.getInstance("env_config").put("env", 0)
                            viewBinding.tvEnv?.text = "PRO"
                        }
                        else -> {
                            SPUtils.getInstance("env_config").put("env", 1)
                            viewBinding.tvEnv?.text = "TEST"
                        }
                    }
                    Toast.makeText(
                        this,
                        "请杀死app重启生效",
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        // share() lets the buffer and its debounce boundary use one click subscription. Taps are
        // collected until 3 seconds pass with no tap, then emitted as one list. For example, 10
        // taps each under 3 s apart give size 10, while 9 taps do nothing and the count starts
        // over.
        val sharedObserver = baseViewBinding
            ?.txtActivityTitle
            ?.clicks()
            ?.share()

        // 开发者模式
        sharedObserver?.buffer(sharedObserver.debounce(3000, TimeUnit.MILLISECONDS))
            ?.map { list ->
                LogUtils.eTag("haha", list.size)
                list.size
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                LogUtils.eTag("haha", "count is $it")
                if (it >= 10) {
                    ToastUtils.showLong("开发者模式已打开")
                    LogUtils.eTag("haha", "开发者模式已打开")
                    viewBinding.switchEnv.visibility = View.VISIBLE
                }
            }, { throwable ->
                throwable.printStackTrace()
            })
    }

    override fun initData() {
        viewModel.myAppUpdateLiveData.observe(this, Observer {
            // Results other than Success are ignored without feedback.
            if (it is BaseResult.Success) {
                it.data?.let {

                    appUpdateBean.apply {
                        url = it.downloadUrl

                        tips = it.name
                        note = it.note
                        sn = it.sn
                        // A null or false forceUpdate maps to 0.
                        isForceUpdate = if (it.forceUpdate == true) 1 else 0
                    }

                    // 是否有新版本
                    val isHasNew = (it.sn ?: 0L) > AppUtils.getAppVersionCode()
                    // A null sn counts as 0, so it never shows as newer. For example, sn 42
                    // against versionCode 41 shows the badge.
                    viewBinding.txtNewVersion.visibility = if (isHasNew) View.VISIBLE else View.GONE
                    if (!isHasNew && hasInit) {
                        ZZToast.showInfo("已是最新版本")
                    }
                } ?: run {
                    // A success with no data is treated as no update available.
                    if (hasInit) {
                        ZZToast.showInfo("已是最新版本")
                    }
                }
                // From now on, responses come from manual checks and may toast.
                hasInit = true

            }
        })
        // The automatic fetch at startup, which stays silent because hasInit is still false.
        viewModel.getUpdateInfo()
    }

}
