/*
 * Fills one banner slide from a StoryBannerEntity: cover image, title, author name and avatar,
 * verification badge and video marker. It also makes the author area a tap target that opens that
 * user's info screen. Each view is looked up by id on every fill, so the item layout passed to
 * setData must contain all of them.
 */
package cn.solsarix.story

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.entity.StoryBannerEntity
import cn.solsarix.util.UserVerifiedUtil

import com.github.belvirel.tkbanner.TKBanner

class StoryBannerAdapter : TKBanner.Adapter<StoryBannerEntity> {
    override fun fillBannerItem(
        banner: TKBanner,
        itemView: View,
        model: StoryBannerEntity,
        position: Int
    ) {
        itemView.findViewById<ImageView>(R.id.logo_imageView).apply {
            ZZWebImage.display(this, ImageUrlUtil.getImageUrl(model.imageKey))
        }
        itemView.findViewById<TextView>(R.id.title_textView).text = model.title
        // A fixed fallback name is shown when the nickname is null.
        itemView.findViewById<TextView>(R.id.user_name_textView).text =
            model.userNickname ?: "示例用户"
        val verifyImageView = itemView.findViewById<ImageView>(R.id.verify_imageView)
        val avatarImageView = itemView.findViewById<ImageView>(R.id.user_avatar_imageView)
        ZZWebImage.display(avatarImageView, ImageUrlUtil.getAvatarUrl(model.userImageKey))
        // The badge next to the avatar is shown or hidden according to both the verify type and
        // the car owner type.
        UserVerifiedUtil.showVerifiedOrHide(
            verifyImageView,
            avatarImageView,
            model.userVerifyType,
            model.userCarOwnerType,
        )
        itemView.findViewById<ImageView>(R.id.has_video_imageView).visibility =
            if (model.video == true) View.VISIBLE else View.GONE
        itemView.findViewById<View>(R.id.user_info_layout).setOnClickListener {
            // A null userId is passed to the info screen as 0.
            CarOwnerInfoActivity.openActivity(it.context, model.userId ?: 0)
        }
    }
}
