/*
 * Shows one system message about the audit result of the user's comment or post. The message's
 * type picks what is shown: types 2 and 3 show a comment text with the picture hidden, and type 4
 * shows a post digest with an optional picture. Callers open the screen through launch, which
 * routes to "/app/audit/status" with the entity attached as an object extra. The sysMsg field must
 * be filled from that extra before onCreate reads it. Any other or missing type leaves the
 * layout's default content and makes the detail button do nothing.
 */
package cn.solsarix.message

import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.zzkit.getImageUrl
import cn.solsarix.R
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.databinding.ActivityAuditStatusBinding
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.sdk.base.isNotNullNorEmpty
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Extra name shared by launch and the injected field. The injector reads the same name as a
 * literal string, so a rename must be made in both places.
 */
private const val KEY_SYS_MSG = "KEY_SYS_MSG"

class AuditStatusActivity : ZZTitleActivity<ActivityAuditStatusBinding>() {
    companion object {
        fun launch(item: SystemMessageEntity) {
            ARouter.getInstance()
                .build("/app/audit/status")
                .withObject(KEY_SYS_MSG, item)
                .navigation()
        }
    }

    /**
     * Stays null if no extra arrived or no serialization service was available. The click handler
     * and the type switch below both tolerate null.
     */
    @Autowired(name = KEY_SYS_MSG)
    @JvmField
    var sysMsg: SystemMessageEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_status)
        setTitleText("系统消息")
        // The message is read at click time, so the button reflects whatever sysMsg holds then.
        // Types 2 and 3 open the comment failure screen, type 4 opens the post failure screen, and
        // other types are ignored.
        binding.checkDetail.setOnClickListener {
            val msg = sysMsg ?: return@setOnClickListener
            when (msg.type) {
                2, 3 -> AuditCommentFailActivity.launch(msg)
                4 -> AuditPostFailActivity.launch(msg)
            }
        }
        when (sysMsg?.type) {
            2 -> {
                binding.tip.text = "您好，亲爱的赛力斯用户：\n您的评论"
                binding.pic.visibility = View.GONE
                binding.content.text = sysMsg?.firstComment
            }
            3 -> {
                binding.tip.text = "您好，亲爱的赛力斯用户：\n您的评论"
                binding.pic.visibility = View.GONE
                binding.content.text = sysMsg?.secondComment
            }
            4 -> {
                binding.tip.text = "您好，亲爱的赛力斯用户：\n您的动态"
                // The picture is only loaded when picUrl is non-empty, with the big default icon
                // as the placeholder. Otherwise it is hidden, as it is for comments.
                if (sysMsg?.picUrl.isNotNullNorEmpty()) {
                    ImageLoader.loadImage(
                        this,
                        binding.pic,
                        getImageUrl(sysMsg?.picUrl),
                        R.mipmap.icon_default_big
                    )
                } else {
                    binding.pic.visibility = View.GONE
                }
                binding.content.text = sysMsg?.digest
            }
        }
    }
}
