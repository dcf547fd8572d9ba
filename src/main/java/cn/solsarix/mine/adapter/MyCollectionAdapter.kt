/*
 * Lists the user's collected items with a title, a rounded thumbnail and the collection date, and
 * asks for confirmation before handing a deletion back to MyCollectionActivity.
 */
package cn.solsarix.mine.adapter

import android.view.View
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.mine.MyCollectionActivity
import cn.solsarix.mine.R
import cn.solsarix.mine.data.entity.MessageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class MyCollectionAdapter(val activity: MyCollectionActivity, dataList: MutableList<MessageBean>?) : BaseQuickAdapter<MessageBean, BaseViewHolder>(R.layout.mine_item_my_collection, dataList) {

    /**
     * Shared by every row; formats favTime as year/month/day separated by slashes.
     */
    var template: SimpleDateFormat = SimpleDateFormat("yyyy/MM/dd")

    override fun convert(holder: BaseViewHolder, item: MessageBean) {
        // A null title and the literal text "null" both show as a blank title.
        holder.setText(R.id.txt_title, if (item.title == null || item.title == "null") "" else item.title)
        ImageLoader.loadCornerImageCenterCrop(context, holder.getView(R.id.img_first), ImageGetUtils.getImageUrl(item.imageKey), 3.toFloat(), R.mipmap.icon_default_small)
        holder.setText(R.id.txt_signature, "收藏于 " + template.format(item.favTime))

        holder.getView<View>(R.id.btn_delete).setOnClickListener {
            ZZDialogUtil.showMessageDialog(
                context, "",
                "是否删除", "确定", {

                    // Runs only after the confirm button; a null source or sourceId falls back to
                    // 0, so the activity receives 0 and 0L.
                    activity.deleteCollection((item.source ?: "0").toString().toInt(), (item.sourceId ?: "0").toString().toLong())
                }, "取消", null
            )
        }
    }
}
