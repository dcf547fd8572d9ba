/*
 * Shows each video entry in a row of the video-group layout: cover, title, uploader avatar,
 * nickname and a play-count label. The view binding is created once in initView and reused by
 * every later updateView on the same holder. Taps on the cover, title, avatar or nickname each log
 * their own stat event with the video id and the current user id, then all pass on to the row's
 * own click handler. This way one listener set on itemView handles every part of the row.
 */
package cn.solsarix.find.video

import android.view.View
import android.widget.ImageView
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.R
import cn.solsarix.databinding.ItemVideoGroupBinding
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

class GroupVideoAdapter : ZZAdapter<FindVideoEntity>() {

    override fun getViewHolderByViewType(itemView: View, viewType: Int): ZZViewHolder<FindVideoEntity> =
        GroupVideoHolder(itemView)

    override fun getLayoutIdByViewType(viewType: Int) =
        R.layout.item_video_group

    inner class GroupVideoHolder(itemView: View) : ZZViewHolder<FindVideoEntity>(itemView) {

        /**
         * Assigned in initView, so updateView relies on initView having run first on this holder.
         */
        lateinit var binding: ItemVideoGroupBinding

        override fun initView(itemView: View) {
            binding = ItemVideoGroupBinding.bind(itemView)
        }

        override fun updateView(position: Int, data: FindVideoEntity?) {
            // A null entry skips every update, so the row keeps whatever it showed before.
            data?.let {
                ZZWebImage.display(binding.videoCoverImageView, ImageUrlUtil.getImageUrl(data.imageKey))
                binding.nameTextView.text = data.title
                ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getAvatarUrl(data.userImageKey))
                binding.userNameTextView.text = data.userNickname
                // The count is followed by a fixed suffix, for example 120 plays gives "120次观看".
                binding.playTimesTextView.text = "${data.totalPlays}次观看"
                binding.userAvatarImageView.setOnClickListener {
                    // A user id of 0 is logged when UserManager returns null.
                    UmengEventUtil.eventObject(StatEvent.视频集页面点击用户头像, data.id, UserManager.getUserId() ?: 0)
                    // Runs the OnClickListener set on itemView, if there is one, so the row's
                    // action follows the stat event.
                    itemView.callOnClick()
                }
                binding.userNameTextView.setOnClickListener {
                    UmengEventUtil.eventObject(StatEvent.视频集页面点击用户昵称, data.id, UserManager.getUserId() ?: 0)
                    itemView.callOnClick()
                }
                binding.nameTextView.setOnClickListener {
                    UmengEventUtil.eventObject(StatEvent.视频集页面点击视频标题, data.id, UserManager.getUserId() ?: 0)
                    itemView.callOnClick()
                }
                binding.videoCoverImageView.setOnClickListener {
                    UmengEventUtil.eventObject(StatEvent.视频集页面点击视频图片, data.id, UserManager.getUserId() ?: 0)
                    itemView.callOnClick()
                }
            }
        }
    }
}
