/*
 * Builds the category chips for a FlowLayout tag list. Each position becomes a new CheckBox with
 * its check mark removed, 26dp high, with 6dp margins and 8dp of padding on the sides. Selection
 * is shown only by the background and text-color selectors.
 */
package cn.solsarix.find.video

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import cn.solsarix.R
import cn.solsarix.entity.VideoCategoryEntity
import com.blankj.utilcode.util.SizeUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class VideoCategoryAdapter(datas: MutableList<VideoCategoryEntity>) :
    TagAdapter<VideoCategoryEntity>(datas) {

    override fun getView(parent: FlowLayout, position: Int, data: VideoCategoryEntity?): View {
        CheckBox(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(26f)
            ).apply {
                val value = SizeUtils.dp2px(6f)
                leftMargin = value
                topMargin = value
                rightMargin = value
                bottomMargin = value
                gravity = Gravity.CENTER
            }

            val padding = SizeUtils.dp2px(8f)
            setPadding(padding, 0, padding, 0)
            // Passing 0 removes the check-mark drawable, so only the text and background remain.
            setButtonDrawable(0)
            // A null entry leaves the chip with no text.
            text = data?.name
            setBackgroundResource(R.drawable.selector_bg_video_category)
            setTextColor(parent.context.resources.getColorStateList(R.color.selector_find_video_category))
        }.let {
            return it
        }
    }
}
