/*
 * Message screen: it inflates activity_user_message as the content and sets the title "消息". It has
 * no logic of its own beyond the ZZTitleActivity base.
 */
package cn.solsarix.user

import android.os.Bundle
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.solsarix.R
import cn.solsarix.databinding.ActivityUserMessageBinding

class UserMessageActivity : ZZTitleActivity<ActivityUserMessageBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_message)
        setTitleText("消息")
    }
}
