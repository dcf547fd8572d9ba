package cn.solsarix.find.activity

import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.event.UserFocusEvent

import org.greenrobot.eventbus.EventBus

/**
 * After following or unfollowing a post's author, tells every screen the author's new state.
 */
class FocusSuccessListener(private val t: FindArticleEntity) : OnSuccessListener {
    override fun succeed(message: String?, data: ZZData?) {
        // subscribed still holds the old state, so its negation is the new one. userId!! throws if
        // the post has no author id.
        EventBus.getDefault().post(UserFocusEvent(t.userId!!, t.subscribed != true))
    }
}
