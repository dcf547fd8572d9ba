package cn.solsarix.util

import android.widget.ImageView

/**
 * Shows this badge view for the user's verify and car-owner types, and the matching frame behind
 * the avatar; see UserVerifiedUtil.showVerifiedOrHide.
 */
fun ImageView.showVerifiedOrHide(avatar: ImageView, userVerifyType: Int?, userCarOwnerType: Int?) {
    // Null types are passed through unchanged to UserVerifiedUtil.
    UserVerifiedUtil.showVerifiedOrHide(this, avatar, userVerifyType, userCarOwnerType)
}
