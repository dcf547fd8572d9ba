/*
 * Shows one article title in the nested chapter list, splitting numbered titles so the text after
 * the first dot stands out in a fixed color.
 */
package cn.solsarix.support

import android.graphics.Color
import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemCatalogueArticleBinding
import cn.solsarix.entity.CatalogueArticleEntity
import com.blankj.utilcode.util.SpanUtils

class CatalogueArticleHolder(itemView: View) : ZZViewHolder<CatalogueArticleEntity>(itemView) {

    lateinit var binding : ItemCatalogueArticleBinding

    override fun initView(view: View) {
        binding = ItemCatalogueArticleBinding.bind(view)
    }

    override fun updateView(position: Int, t: CatalogueArticleEntity?) {
        if (t == null) return
        val value = t.title ?: ""
        // Titles without a dot, including a missing title (shown as empty text), are shown
        // unchanged.
        if (value.contains(".")) {
            // Text up to the first dot stays plain, the rest is colored
            val array = value.split(".")
            val spanUtils = SpanUtils()
                .append(array[0])
                .append(".")

            val startIndex = array[0].length + 1
            // Since the title contains a dot, startIndex never exceeds its length, so endIndex
            // equals startIndex. For "3.Reset password", array[0] is "3", the index is 2 and
            // "Reset password" gets the color; later dots stay in that colored part.
            val endIndex = value.length.coerceAtMost(startIndex)
            val content = value.substring(endIndex)
            spanUtils.append(content)
                .setForegroundColor(Color.parseColor("#19648F"))

            binding.nameTextView.text = spanUtils.create()
        } else {
            binding.nameTextView.text = value
        }
    }
}
