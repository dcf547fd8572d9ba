/*
 * Lets a newly logged-in user set a nickname and avatar before reaching the home screen. The
 * avatar is picked through a chooser whose result arrives over EventBus into avatarPath;
 * confirming either uploads that file and passes the returned key to updateInfo, or reuses the
 * stored imageKey directly. updateInfo sends both fields, then updates and saves the cached user,
 * grants the first-avatar reward and leads into startToHome, which skip and back also use.
 */
package cn.solsarix.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.TResult
import cn.elbedor.ui.activity.ZZChooseActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.ImageUploadApi
import cn.solsarix.api.UserInfoUpdateApi
import cn.solsarix.databinding.ActivityPerfectionInfoBinding
import cn.solsarix.home.HomeActivity
import cn.solsarix.util.OneKeyUtil
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil
import com.blankj.utilcode.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述：完善用户信息页
 */
class PerfectionInfoActivity : LoginTransparentActivity<ActivityPerfectionInfoBinding>() {

    var imageKey: String? = null
    var avatarPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate, which creates the root layout this page is added into.
        setContentView(R.layout.activity_perfection_info)
        // Needed for onAvatarSelect to receive chooser results; undone in onDestroy.
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        // 展示用户信息
        val user = UserManager.getUser()
        if (user != null) {
            // Seeding the stored key lets confirm proceed without picking a new avatar.
            imageKey = user.imageKey
            if (ZZValidator.isNotEmpty(user.imageKey)) {
                // Skip is hidden once an avatar already exists.
                binding.skipTextView.visibility = View.GONE
            }
            ZZWebImage.display(binding.avatarImageView, ImageUrlUtil.getImageUrl(user.imageKey), R.mipmap.icon_default_avatar)
            binding.nicknameEditText.setText(user.nickname)
        }
        setTitleText("完善社区信息")
        binding.nicknameEditText.setMaxLength(8)

        binding.skipTextView.setOnClickListener { startToHome() }

        binding.avatarLayout.setOnClickListener {
            // Picks one image cropped to 300 by 300; the result comes back through onAvatarSelect.
            ZZChooseActivity.builder(this, 1)
                    .imageCount(1)
                    .needCrop(true, 300, 300)
                    .start()
        }

        binding.confirmTextView.setOnClickListener {
            if (ZZValidator.isEmpty(avatarPath) && ZZValidator.isEmpty(imageKey)) {
                ZZToast.showInfo("请选择头像图片")
                return@setOnClickListener
            }
            if (ZZUtil.checkInputIsEmpty(binding.nicknameEditText)) return@setOnClickListener
            // A newly picked avatar wins over the stored key when both are set.
            if (ZZValidator.isNotEmpty(avatarPath)) {
                // 上传头像
                uploadAvatar()
            } else {
                // 使用已有头像更新用户信息
                updateInfo(imageKey!!)
            }
        }
    }

    override fun canShowErrorView(): Boolean {
        return false
    }

    override fun onBackPressed() {
        startToHome()
    }

    private fun startToHome() {
        // Closes the login screen too, so back navigation from home does not return to it.
        ActivityUtils.finishActivity(LoginActivity::class.java)
        OneKeyUtil.oneKeyUtil?.closeLogin()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * 头像选择回调
     */
    @Subscribe
    fun onAvatarSelect(result: TResult) {
        // Only the first path is used, matching the single-image limit set on the chooser.
        avatarPath = result.imagePaths!![0]
        ZZWebImage.display(binding.avatarImageView, avatarPath)
    }

    /**
     * 上传头像
     */
    internal fun uploadAvatar() {
        netController.uploadFile(ImageUploadApi(), null, "files", arrayListOf(avatarPath!!), object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // The new key is the first entry of the response's value array; missing data or a
                // missing value array gives null and the error toast.
                val imageKey = data?.getJSONArray("value")?.get(0)?.toString()
                if (ZZValidator.isEmpty(imageKey)) {
                    ZZToast.showError("图片上传失败")
                    return
                }
                updateInfo(imageKey!!)
            }
        })
    }

    /**
     * 更新用户信息
     */
    internal fun updateInfo(avatar: String) {
        val map = LinkedHashMap<String, String>()
        // Read before the request so the saved nickname is exactly the one sent.
        val nickname = binding.nicknameEditText.text.toString()
        map["nickname"] = nickname
        map["avatarImageKey"] = avatar
        netController.getData(UserInfoUpdateApi(), map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // 保存用户信息
                val user = UserManager.getUser()
                user?.nickname = nickname
                user?.imageKey = avatar
                // 首次设置头像奖励
                ScoreUtil.firstReward(ScoreType.FIRST_SET_AVATAR)
                UserManager.saveUser(user)
                startToHome()
            }
        })
    }
}
