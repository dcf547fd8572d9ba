/*
 * Shows a post that failed review together with the reason, fetching the post itself by the system
 * message's targetId. launch and the syringe pass the message through the KEY_SYS_MSG extra, and
 * getContentView sets the lateinit binding before initViews uses it. initViews fills the reason,
 * shows the empty view and requests ArticleDetailApi. On success, render fills the author, text,
 * badges and image grid and hides the empty view. On failure, the empty view switches to a network
 * error picture and message.
 */
package cn.solsarix.message

import android.view.View

import cn.elbedor.zzkit.ImageUrlUtil
import cn.solsarix.R
import cn.solsarix.api.ArticleDetailApi
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.databinding.ActivityAuditPostFailBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.sdk.base.isNullOrEmptyReturnNull
import cn.solsarix.user.NineImageAdapter
import cn.solsarix.util.UserBadgeUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

private const val KEY_SYS_MSG: String = "KEY_SYS_MSG"

@Route(path = "/app/audit/post/fail")
class AuditPostFailActivity : BaseActivity() {
    companion object {
        fun launch(item: SystemMessageEntity) {
            ARouter.getInstance().build("/app/audit/post/fail")
                    .withObject(KEY_SYS_MSG, item)
                    .navigation()
        }
    }

    // Filled from the KEY_SYS_MSG extra by the ARouter syringe
    @JvmField
    var sysMsg: SystemMessageEntity? = null
    lateinit var binding: ActivityAuditPostFailBinding

    override fun initViews() {
        super.initViews()
        // Clears grid children left from any earlier render before a new adapter is set.
        binding.postPics.removeAllViews()
        binding.auditFailReason.text = sysMsg?.auditReason ?: ""
        // A missing sysMsg or targetId still sends the request, with an empty postId.
        val params = linkedMapOf("postId" to sysMsg?.targetId.orEmpty())
        // The empty view covers the content until render calls showEmptyView(false).
        showEmptyView(true)
        netController.getData(ArticleDetailApi(), params, { _, data ->
            val item = data?.getDataObject(FindArticleEntity::class.java)
            render(item!!)
        }, { msg, _ ->
            baseViewBinding.imgEmpty.setImageResource(R.mipmap.icon_network_error)
            // Shows the server message, or a fixed text when it is null or empty.
            baseViewBinding.txtEmpty.text = msg.isNullOrEmptyReturnNull() ?: "当前无法获取网络数据"
        }, true)
    }

    override fun getContentView(): View {
        binding = ActivityAuditPostFailBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun render(data: FindArticleEntity) {
        ImageLoader.loadImage(this@AuditPostFailActivity, binding.avatar, ImageUrlUtil.getImageUrl(data.userImageKey), R.mipmap.icon_default_big)
        binding.nickName.text = data.userNickname
        binding.content.text = data.content
        UserBadgeUtil.showBadges(binding.userBadge, data.userBadges)
        binding.postPics.isSelected = true
        binding.postPics.adapter = NineImageAdapter(this@AuditPostFailActivity, data.imageKeys, false)
        showEmptyView(false)
    }

}
