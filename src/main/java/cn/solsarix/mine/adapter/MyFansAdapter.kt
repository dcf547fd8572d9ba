/*
 * Lists the user's fans with name, optional signature and round avatar, plus a follow toggle whose
 * selected state mirrors the bean's subscribed flag. Taps go to MyFansActivity.followFans with the
 * user id as text and the button's current selected state; the confirmation dialog is shown only
 * when the button is already selected.
 */
package cn.solsarix.mine.adapter

import android.text.TextUtils
import android.widget.TextView
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.mine.MyFansActivity
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.UserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyFansAdapter(val activity: MyFansActivity, dataList: MutableList<UserBean>?) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.mine_item_my_fans, dataList) {
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.setText(R.id.txt_user_name, item.nickName)
        // An empty or null signature hides the mood line; both branches set visibility because
        // holders are recycled and may carry the previous row's state.
        if (!TextUtils.isEmpty(item.signature)) {
            holder.setText(R.id.txt_user_mood, item.signature)
            holder.setGone(R.id.txt_user_mood, false)
        } else {
            holder.setGone(R.id.txt_user_mood, true)
        }
        ImageLoader.loadCircleImage(
            context,
            holder.getView(R.id.img_user_head),
            ImageGetUtils.getImageUrl(item.head),
            R.mipmap.icon_head_default_avatar
        )
        val view = holder.getView<TextView>(R.id.check_follow_btn)
        // A null subscribed flag counts as not followed, so the button shows the plain follow
        // label.
        view.isSelected = item.subscribed ?: false
        view.text = if (view.isSelected) "已关注" else "关注"
        view.setOnClickListener {
            val thisUserId = item.userId
            if (view.isSelected == true && (thisUserId == null || thisUserId != 0)) {
                ZZDialogUtil.showMessageDialog(
                    view.context,
                    "",
                    "是否取消关注",
                    "确定", {
                        activity.followFans(thisUserId.toString(), view.isSelected)
                    }, "取消", null
                )
            } else {
                activity.followFans(thisUserId.toString(), view.isSelected)
            }
        }
    }
}
