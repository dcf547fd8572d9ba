/*
 * Renders one activity search result from an ItemActivityViewModel and opens that activity's
 * detail screen on tap. setDataToView fills each bound view, and onRootClicked uses the same
 * data's id.
 */
package cn.solsarix.search.view

import android.content.Context
import android.text.Html
import android.view.View

import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.baselibrary.utils.NumUtil
import cn.solsarix.databinding.ItemFindActivityBinding
import cn.solsarix.find.activity.ActivityDetailActivity
import cn.solsarix.search.bean.ItemActivityViewModel

class ItemSearchActivityView(context: Context) : BaseCustomView<ItemFindActivityBinding, ItemActivityViewModel>(context) {
    override fun getLayoutId() = R.layout.item_find_activity
    override fun setDataToView(data: ItemActivityViewModel) {
        // The image key is turned into a full URL before the image is loaded.
        ZZWebImage.display(binding.activityLogoImageView, ImageUrlUtil.getImageUrl(data.imageKey))
        binding.applyCountTextView.text = NumUtil.getToString(data.joinedUsers)
        // The title is parsed as HTML, so markup in it shows as styled text.
        binding.activityNameTextView.text = Html.fromHtml(data.title)
        binding.activityLocationTextView.text = data.address
        // Start and end are joined with a hyphen: start A and end B display as A-B.
        binding.activityTimeTextView.text = "${data.startTime}-${data.endTime}"
        binding.praiseCountTextView.text = NumUtil.getToString(data.likes)
    }

    override fun onRootClicked(view: View) {
        ActivityDetailActivity.openActivity(context, data.id)
    }
}
