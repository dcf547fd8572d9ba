/*
 * Binds a video search result to its layout through data binding and opens the video detail screen
 * on tap.
 */
package cn.solsarix.search.view

import android.content.Context
import android.view.View

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.databinding.ItemSearchVideoBinding
import cn.solsarix.find.video.VideoDetailActivity

class ItemSearchVideoView(context: Context) : BaseCustomView<ItemSearchVideoBinding, ItemVideoViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_video
    override fun setDataToView(data: ItemVideoViewModel) {
        binding.videoModel = data
    }

    override fun onRootClicked(view: View) {
        // The item's image key is passed as the cover argument, together with the id.
        VideoDetailActivity.openActivity(context, data.id, cover = data.imageKey)
    }
}
