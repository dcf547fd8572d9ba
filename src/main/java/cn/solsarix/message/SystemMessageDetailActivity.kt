/*
 * Shows one system message. The screen is opened through ARouter with the message id as an int
 * extra, fetches that message once in onCreate and renders it. Afterwards it tells subscribers to
 * refresh.
 */
package cn.solsarix.message

import android.os.Bundle
import android.text.Html

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.SysMsgDetailApi
import cn.solsarix.databinding.ActivitySysMsgDetailBinding
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.event.MessageRefreshEvent

import cn.solsarix.arouter.AppRouterPath

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

private const val KEY_SYS_MSG_ID = "KEY_SYS_MSG_ID"

/**
 * One system message with its time; reading it marks it read.
 */
@Route(path = AppRouterPath.PAGE_SYS_MSG_DETAIL)
class SystemMessageDetailActivity : ZZTitleActivity<ActivitySysMsgDetailBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sys_msg_detail)
        setTitleText("系统消息")
        // A missing extra gives id 0, which is sent as the string "0".
        val params = mutableMapOf("id" to intent.getIntExtra(KEY_SYS_MSG_ID, 0).toString())
        netController.getData(SysMsgDetailApi(), params, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                val entity = data?.getDataObject(SystemMessageEntity::class.java) ?: return
                // The content is rendered as HTML. When it is null the lead-in is used, and when
                // both are null the text is empty.
                binding.contentTextView.text = Html.fromHtml(entity.content ?: entity.leadin ?: "")
                binding.timeTextView.text = entity.timeStr
                // Posted after the text is shown, so subscribers such as MessageSingleFragment
                // reload their unread counts. A null response returns early and posts nothing.
                EventBus.getDefault().post(MessageRefreshEvent())
            }
        })
    }

    companion object {
        fun launch(id: Int) {
            ARouter.getInstance().build(AppRouterPath.PAGE_SYS_MSG_DETAIL)
                .withInt(KEY_SYS_MSG_ID, id)
                .navigation()
        }
    }
}
