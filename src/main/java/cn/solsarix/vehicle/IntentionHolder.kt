/*
 * Shows one intention string in the row's text view. The binding is created in initView and must
 * exist before updateView runs.
 */
package cn.solsarix.vehicle

import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemOrderIntentionBinding

class IntentionHolder(itemView: View) : ZZViewHolder<String>(itemView) {
    lateinit var binding: ItemOrderIntentionBinding
    override fun initView(view: View) {
        binding = ItemOrderIntentionBinding.bind(view)
    }

    override fun updateView(position: Int, intention: String?) {
        binding.intentionTextView.text = intention
    }
}
