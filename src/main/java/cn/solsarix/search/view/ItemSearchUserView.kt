/*
 * Renders a user search result through data binding and adds a verification badge based on the
 * user's verifyType and carOwnerType. Tapping the row opens that user's profile by id.
 */
package cn.solsarix.search.view

import android.content.Context
import android.view.View

import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseCustomView
import cn.solsarix.databinding.ItemSearchUserBinding
import cn.solsarix.user.UserInfoActivity
import cn.solsarix.util.UserVerifiedUtil

class ItemSearchUserView(context: Context) : BaseCustomView<ItemSearchUserBinding, ItemUserViewModel>(context) {
    override fun getLayoutId() = R.layout.item_search_user

    override fun setDataToView(data: ItemUserViewModel) {
        binding.userModel = data
        // The badge view and the user icon are passed together, and UserVerifiedUtil decides from
        // the two type values whether to show or hide the badge.
        UserVerifiedUtil.showVerifiedOrHide(
            binding.vipUserLogo,
            binding.userIcon,
            data.verifyType,
            data.carOwnerType
        )
    }

    override fun onRootClicked(view: View) {
        UserInfoActivity.openActivity(context, data.id)
    }
}
