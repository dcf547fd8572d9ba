/*
 * Shows one incoming friend request passed in through the Intent and lets the user agree to it or
 * refuse it. openActivity stores the FriendRequestEntity as a serializable extra. onCreate reads
 * it back and fills the avatar, name and note, and both buttons route through onClick. There the
 * chosen API is called with the request id, and on success a MessageRefreshEvent is posted before
 * the screen closes.
 */
package cn.solsarix.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FriendAgreeApi
import cn.solsarix.api.FriendRefuseApi
import cn.solsarix.databinding.ActivityApplyFriendBinding
import cn.solsarix.entity.FriendRequestEntity
import cn.solsarix.event.MessageRefreshEvent

import org.greenrobot.eventbus.EventBus

class ApplyFriendActivity : ZZTitleActivity<ActivityApplyFriendBinding>(), View.OnClickListener {


    /**
     * Filled from the Intent in onCreate, which finishes the activity when it is null; onClick
     * reads it with !!.
     */
    var friendRequest: FriendRequestEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_friend)
        setTitleText("好友请求")


        friendRequest = intent?.getSerializableExtra("friendRequest") as FriendRequestEntity

        if (friendRequest == null) {
            finish()
            return
        }
        updateView(friendRequest!!)
    }

    private fun updateView(friendRequest: FriendRequestEntity) {

        ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getAvatarUrl(friendRequest.userImageKey), R.mipmap.icon_head_default_avatar)
        binding.userNameTextView.text = friendRequest.userNickname
        binding.notesTextView.text = friendRequest.requestNote

        binding.agreeTextView.setOnClickListener(this)
        binding.refuseTextView.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // Picks the API from the clicked view's id; any other view returns here without sending a
        // request.
        val api = when (v?.id) {
            R.id.agree_textView -> {
                //同意
                FriendAgreeApi()
            }
            R.id.refuse_textView -> {
                //拒绝
                FriendRefuseApi()
            }
            else -> {
                return
            }
        }
        val map = mutableMapOf<String, String>()
        map["requestId"] = friendRequest!!.requestId.toString()

        netController.getData(api, map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                ZZToast.showOk(message)
                // Posted on the default EventBus so subscribers to MessageRefreshEvent can reload,
                // before this screen finishes.
                EventBus.getDefault().post(MessageRefreshEvent())
                finish()
            }
        })
    }

    companion object {

        fun openActivity(context: Context, friendRequest: FriendRequestEntity) {
            val intent = Intent(context, ApplyFriendActivity::class.java)
            intent.putExtra("friendRequest", friendRequest)
            context.startActivity(intent)
        }

    }

}
