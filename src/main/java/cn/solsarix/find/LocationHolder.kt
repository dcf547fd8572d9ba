/*
 * Binds a FindArticleEntity into a location-style list row: the first image if any, the title,
 * topic-spanned content cut to two lines after layout, a formatted time and the location name. The
 * binding is set in initView, so initView must run before updateView or the lateinit binding
 * throws.
 */
package cn.solsarix.find

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZDate
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemFindLocationBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.util.TopicTextUtil

class LocationHolder(itemView: View) : ZZViewHolder<FindArticleEntity>(itemView) {

    lateinit var binding: ItemFindLocationBinding

    override fun initView(view: View) {
        binding = ItemFindLocationBinding.bind(view)
    }

    override fun updateView(position: Int, entity: FindArticleEntity?) {
        entity?.apply {
            // Splits imageKeys into a list; only the first entry is ever shown, and the logo
            // layout is hidden when the list is empty.
            val images = ZZUtil.string2ListWithSpit(imageKeys)
            if (ZZValidator.isEmpty(images)) {
                binding.logoLayout.visibility = View.GONE
            } else {
                binding.logoLayout.visibility = View.VISIBLE
                ZZWebImage.display(
                    binding.logoImageView,
                    ImageUrlUtil.getImageUrl(images!!.get(0))
                )
            }

            binding.nameTextView.text = title
            // The same LinkTouchMovementMethod instance is given to the TextView both as its
            // movement method and through setLinkTouchMovementMethod.
            val linkTouchMovementMethod = LinkTouchMovementMethod()
            binding.contentTextView.movementMethod = linkTouchMovementMethod
            binding.contentTextView.setLinkTouchMovementMethod(linkTouchMovementMethod)
            val spanBuilder = TopicTextUtil.textToSpan(binding.contentTextView, (content ?: "").trim())
            binding.contentTextView.text = spanBuilder.create()
            // Once laid out, cut the text to its first two lines
            binding.contentTextView.post {
                try {
                    val layout = binding.contentTextView.layout
                    layout?.let {
                        if (layout.lineCount > 2) {
                            // getLineEnd(1) is the character offset just past the second line; for
                            // a five-line layout ending its second line at 80, the text becomes
                            // content.substring(0, 80).
                            val lineEnd = layout.getLineEnd(1)
                            // The layout is built from trimmed, spanned text, so its offsets can
                            // exceed the raw content length; in that case the full text is left in
                            // place.
                            if (lineEnd > (content?.length ?: 0)) {
                                return@post
                            }
                            content?.substring(0, lineEnd)?.let { substring ->
                                binding.contentTextView.text = TopicTextUtil.textToSpan(
                                    binding.contentTextView,
                                    substring
                                ).create()
                            }
                        }
                    }
                } catch (e: Exception) {
                }

            }
            // A null time falls back to the current moment, so the row shows now instead of
            // failing.
            binding.timeTextView.text = ZZDate.getTime(
                "yyyy-MM-dd HH:mm:ss",
                time ?: System.currentTimeMillis()
            )
            binding.addressTextView.text = locationName


        }
    }
}
