/*
 * Binds the header row of a multi-type list of MineItemBean: the adapter routes items whose type
 * equals ITEM_TYPE_HEADER here and inflates mine_item_header for them. On each bind, convert fills
 * the name and intro from the item's userBean. It also wires the fans and follow panels to open
 * their activities and the sign-in panel to show a toast.
 */
package cn.solsarix.mine.item

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.mine.MineItemBean
import cn.solsarix.mine.MineItemType
import cn.solsarix.mine.MyFansActivity
import cn.solsarix.mine.MyFollowActivity
import cn.solsarix.mine.R
import cn.solsarix.mine.utils.SeresToast

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HeadItemProvider : BaseItemProvider<MineItemBean>() {
    /**
     * Must equal the type value the adapter assigns to header items, or those items are never
     * routed to this provider.
     */
    override val itemViewType: Int = MineItemType.ITEM_TYPE_HEADER.value

    override val layoutId: Int = R.layout.mine_item_header

    override fun convert(helper: BaseViewHolder, item: MineItemBean) {
        // userBean may be null; the safe calls below then pass null as the text for both the name
        // and the intro fields.
        val userBean = item.userBean
        ImageLoader.loadCircleImage(
            context, helper.getView<ImageView>(R.id.img_user_head), R.mipmap.mine_head_default
            , R.mipmap.mine_head_default
        )
        helper.setText(R.id.txt_user_name, userBean?.name)
        helper.setText(R.id.txt_mood, userBean?.intro)
        // Listeners are set again on every bind, so a recycled header view keeps only the latest
        // ones.
        helper.getView<View>(R.id.layout_fans_panel).setOnClickListener {
            context.startActivity(Intent(context, MyFansActivity::class.java))
        }
        helper.getView<View>(R.id.layout_follow_panel).setOnClickListener {
            context.startActivity(Intent(context, MyFollowActivity::class.java))
        }
        helper.getView<View>(R.id.layout_sign_in_panel).setOnClickListener {
            // The cast requires the provider's context to be a FragmentActivity; any other context
            // throws ClassCastException when the panel is tapped.
            SeresToast.showGoldToast(
                context as FragmentActivity, "+${30}积分",
                "已连续签到${20}天"
            )
        }
    }

}
