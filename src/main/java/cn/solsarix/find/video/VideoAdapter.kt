/*
 * Shows feed videos in the find-video layout and ties each row into one shared GSYVideoHelper for
 * inline playback. Each bind registers a fresh thumbnail with the helper, under the row's position
 * and this adapter's tag. A play tap marks that position as playing and redraws every row, then
 * starts the stream and reports the play to the server. Praise, share and comment taps go to the
 * optional listener, and avatar or nickname taps open the uploader's profile.
 */
package cn.solsarix.find.video

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.api.VideoAddPlayTimesApi
import cn.solsarix.databinding.ItemFindVideoBinding
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.user.UserInfoActivity
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper

/**
 * The tag is passed with each position to the helper, keeping this list's player slots apart from
 * others on the same helper.
 */
class VideoAdapter(var smallVideoHelper: GSYVideoHelper, private val tag: String) :
    BaseQuickAdapter<FindVideoEntity, BaseDataBindingHolder<ItemFindVideoBinding>>(
        R.layout.item_find_video
    ) {
    /**
     * Left null, praise, share and comment taps do nothing.
     */
    var listener: OnVideoClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemFindVideoBinding>, item: FindVideoEntity) {
        holder.dataBinding?.run {
            // Read when the row is bound, and captured by all the click closures below.
            val position = holder.adapterPosition

            // A new view on every bind; the helper shows it as the cover in listItemContainer
            // until playback starts.
            val thumbImageView = RoundedImageView(holder.itemView.context).apply {
                cornerRadius = SizeUtils.dp2px(8f).toFloat()
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.BLACK)
            }
            //增加封面
            smallVideoHelper.addVideoPlayer(
                position,
                thumbImageView,
                tag,
                listItemContainer,
                listItemBtn
            )

            listItemBtn.setOnClickListener {
                // This has to come before notifyDataSetChanged so the redrawn rows already see the
                // new play position.
                smallVideoHelper.setPlayPositionAndTag(position, tag)
                //设置第二次播放
                notifyDataSetChanged()

                smallVideoHelper.gsyVideoOptionBuilder
                    .setVideoTitle("")
                    .setUrl(ImageUrlUtil.getVideoUrl(item.videoKey))

                smallVideoHelper.startPlay()
                // Reports one play for this video, sending its id as a string in the "videoId"
                // field.
                VideoAddPlayTimesApi().request(mutableMapOf<String, String>("videoId" to "${item.id}"), null)

            }
            // The duration label is hidden only on the row whose position the helper is playing.
            holder.setGone(R.id.video_duration_textView, smallVideoHelper.playPosition == position)
            ZZWebImage.display(thumbImageView, ImageUrlUtil.getImageUrl(item.imageKey))

            // Avatar and nickname share this listener and both open the profile, but only the
            // avatar logs a stat event.
            val listener = View.OnClickListener {
                UserInfoActivity.openActivity(it.context, item.userId)
                if (it.id == R.id.user_avatar_imageView) {
                    UmengEventUtil.eventObject(StatEvent.点击视频首页视频用户头像)
                }
            }

            nameTextView.text = item.title
            ZZWebImage.display(userAvatarImageView, ImageUrlUtil.getAvatarUrl(item.userImageKey))
            userAvatarImageView.setOnClickListener(listener)
            userNameTextView.text = item.userNickname
            userNameTextView.setOnClickListener(listener)
            videoDurationTextView.text = getDurationTimeText(item.durationSeconds)
            commentTextView.text = "${item.comments}"
            praiseTextView.text = "${item.likes}"
            praiseTextView.isSelected = item.liked
            praiseTextView.setOnClickListener {
                this@VideoAdapter.listener?.onPraiseClick(position, item)
            }
            shareTextView.setOnClickListener {
                this@VideoAdapter.listener?.onShareClick(position, item)
            }
            commentTextView.setOnClickListener {
                this@VideoAdapter.listener?.onCommentClick(position, item)
            }
        }
    }

    /**
     * Splits the seconds into minutes and seconds, for example 125 gives "02:05" and 3725 gives
     * "62:05". Minutes are not wrapped into hours.
     */
    private fun getDurationTimeText(duration: Int): String = String.format(
        "%02d:%02d",
        duration / 60,
        duration % 60
    )
}
