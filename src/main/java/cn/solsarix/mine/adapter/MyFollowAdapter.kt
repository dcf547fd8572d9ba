/*
 * Lists the users the current user follows, with name, optional signature and round avatar. Every
 * row's button is shown selected, and tapping it asks for confirmation before calling
 * MyFollowActivity.cancelFollowSb with the user's id as text.
 */
package cn.solsarix.mine.adapter

import android.text.TextUtils
import android.widget.Button
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.mine.MyFollowActivity
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.UserBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyFollowAdapter(val activity: MyFollowActivity, dataList: MutableList<UserBean>?) : BaseQuickAdapter<UserBean, BaseViewHolder>(R.layout.mine_item_my_follow, dataList) {
    override fun convert(holder: BaseViewHolder, item: UserBean) {
        holder.setText(R.id.txt_user_name, item.nickName)
        // The mood line is shown or hidden on every bind so a recycled holder does not keep a
        // stale visibility.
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
        // Forced to selected on each bind, since every user in this list is already followed.
        holder.getView<Button>(R.id.btn_follow).isSelected = true
        holder.getView<Button>(R.id.btn_follow).setOnClickListener {
            ZZDialogUtil.showMessageDialog(context, "",
                "是否取消关注", "确定", {
                    val userId = item.userId
                    if (userId == null || userId != 0) {
                        activity.cancelFollowSb(userId.toString())
                    }
                }, "取消", null)

        }
    }
}
