/*
 * Shows why a comment or a reply was rejected in review, using a system message passed in through
 * an ARouter route. launch serializes the message into the KEY_SYS_MSG extra, and the syringe in
 * AuditCommentFailActivity$$ARouter$$Autowired parses it back into sysMsg. getContentView must run
 * before initViews because it sets the lateinit binding that initViews fills. initViews then picks
 * the post layout or the comment layout by the message type.
 */
package cn.solsarix.message

import android.view.View

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.databinding.ActivityAuditCommentFailBinding
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.sdk.base.isNotNullNorEmpty

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Must equal the literal key the syringe reads, or sysMsg stays unset.
 */
private const val KEY_SYS_MSG: String = "KEY_SYS_MSG"

@Route(path = "/app/audit/comment/fail")
class AuditCommentFailActivity : BaseActivity() {

    companion object {
        fun launch(item: SystemMessageEntity) {
            ARouter.getInstance().build("/app/audit/comment/fail")
                    .withObject(KEY_SYS_MSG, item)
                    .navigation()
        }
    }

    // Filled from the KEY_SYS_MSG extra by the ARouter syringe
    @JvmField
    var sysMsg: SystemMessageEntity? = null
    lateinit var binding: ActivityAuditCommentFailBinding

    override fun initViews() {
        super.initViews()
        // The local copy allows the smart cast for the null check and the when.
        val msg = sysMsg
        // sysMsg is null when the extra was absent or no SerializationService was found.
        if (msg == null) {
            ZZToast.showError("系统消息无效")
            finish()
        } else {
            binding.auditFailReason.text = sysMsg?.auditReason
            // Any type other than 2 or 3 leaves both wrappers at their layout defaults, with only
            // the reason set.
            when (msg.type) {
                2 -> {// comment on a post
                    binding.postContentWrapper.visibility = View.VISIBLE
                    binding.commentedContentWrapper.visibility = View.GONE
                    binding.postContent.text = sysMsg?.digest
                    binding.commentContent.text = sysMsg?.firstComment
                    // With no picture URL the image view is hidden rather than left blank.
                    if (sysMsg?.picUrl.isNotNullNorEmpty()) {
                        ImageLoader.loadImage(this@AuditCommentFailActivity, binding.postPic, ImageUrlUtil.getImageUrl(sysMsg?.picUrl), R.mipmap.icon_default_big)
                    } else {
                        binding.postPic.visibility = View.GONE
                    }

                }
                3 -> {// reply to a comment
                    binding.postContentWrapper.visibility = View.GONE
                    binding.commentedContentWrapper.visibility = View.VISIBLE

                    binding.commentedContent.text = sysMsg?.firstComment
                    binding.commentContent.text = sysMsg?.secondComment
                }

            }
        }
    }

    override fun getContentView(): View {
        binding = ActivityAuditCommentFailBinding.inflate(layoutInflater)
        return binding.root
    }
}
