/*
 * Bottom dialog that lists share platforms in a grid. Tapping one passes its SHARE_MEDIA to
 * platformListener and then closes the dialog. The list may be set before or after onCreate.
 */
package cn.elbedor.share

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.dialog.BottomDialog
import com.elbedor.databinding.DialogShareChannelBinding

/**
 * @function 分享
 */
class ShareDialog(context: Context) : BottomDialog(context), OnItemClickListener {

    lateinit var binding: DialogShareChannelBinding
    var adapter: ShareAdapter? = null
    /**
     * Before onCreate the adapter is null, so the value is only stored here and is applied when
     * onCreate builds the adapter.
     */
    var shareList: List<SharePlatform>? = null
        set(value) {
            field = value
            adapter?.setList(value?.toMutableList())
        }
    var platformListener: PlatformListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogShareChannelBinding.inflate(layoutInflater)
        setView(binding.root)

        // One column per platform puts them all in a single row; with no list set, three columns
        // are used.
        binding.shareRecyclerView.layoutManager = GridLayoutManager(context, shareList?.size ?: 3)
        adapter = ShareAdapter()
        binding.shareRecyclerView.adapter = adapter
        if (shareList != null) {
            adapter?.setList(shareList!!.toMutableList())
        }
        adapter?.setMOnItemClickListener(this)
        binding.shareCancelTextView.setOnClickListener { dismiss() }
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val share = adapter.getItem(position) as SharePlatform
        // With no listener set, the tap only closes the dialog.
        platformListener?.onPlatform(share.platform)
        dismiss()
    }

}
