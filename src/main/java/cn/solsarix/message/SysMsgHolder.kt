/*
 * Binds one system message row. The layout binding is created once in initView and reused, and
 * each update fills in the lead-in text, the time and a read icon.
 */
package cn.solsarix.message

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.solsarix.databinding.ItemSysMsgBinding
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.R

class SysMsgHolder(itemView: View) : ZZViewHolder<SystemMessageEntity>(itemView) {
    lateinit var binding: ItemSysMsgBinding
    override fun initView(view: View) {
        binding = ItemSysMsgBinding.bind(view)
    }

    override fun updateView(position: Int, t: SystemMessageEntity?) {
        if (t == null) return
        binding.contentTextView.text = t.leadin
        binding.timeTextView.text = t.timeStr
        // Any readStatus other than 0 shows the open icon, and 0 shows the closed one. A null item
        // leaves the row as it was.
        binding.readStatus.setImageResource(
            if (t.readStatus != 0)
                R.mipmap.ic_read_status_open
            else
                R.mipmap.ic_read_status_close
        )
    }
}
