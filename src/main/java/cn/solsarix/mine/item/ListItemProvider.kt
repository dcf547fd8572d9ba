/*
 * Binds the ordinary menu rows of the same list (type ITEM_TYPE_LIST). It shows the content count
 * and red-dot count only when they are positive, and takes the icon from IntentType.getRes for the
 * row's customSourceId. The same id decides what a tap does.
 */
package cn.solsarix.mine.item

import android.content.Intent
import android.view.View
import android.widget.Toast

import cn.solsarix.mine.IntentType
import cn.solsarix.mine.MineItemBean
import cn.solsarix.mine.MineItemType
import cn.solsarix.mine.MyPointsActivity
import cn.solsarix.mine.R

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ListItemProvider : BaseItemProvider<MineItemBean>() {
    override val itemViewType: Int = MineItemType.ITEM_TYPE_LIST.value

    override val layoutId: Int = R.layout.mine_item_list

    override fun convert(helper: BaseViewHolder, item: MineItemBean) {
        helper.setText(R.id.txt_item_name, item.itemName)
        helper.setText(R.id.txt_item_content, item.contentCount.toString())
        // The text is set even when hidden: contentCount 0 sets "0" but hides it, while 3 shows
        // "3"; the red dot below follows the same rule.
        helper.setVisible(R.id.txt_item_content, item.contentCount > 0)
        helper.setText(R.id.txt_item_red_dot, item.dotCount.toString())
        helper.setVisible(R.id.txt_item_red_dot, item.dotCount > 0)
        helper.setImageResource(R.id.img_item_icon, IntentType.getRes(item.customSourceId))
        helper.getView<View>(R.id.layout_root_view).setOnClickListener {
            // Only customSourceId 1 opens MyPointsActivity; every other id shows a long toast
            // instead.
            if (item.customSourceId == 1) {
                context.startActivity(Intent(context, MyPointsActivity::class.java))
            } else {
                Toast.makeText(context, "紧急开发中，敬请期待", Toast.LENGTH_LONG).show()
            }
        }
    }
}
