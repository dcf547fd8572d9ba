/*
 * Lists the user's friends from FriendListApi with no request parameters and with load-more
 * switched off. onCreate adds an inset divider under every row and registers the activity as the
 * click listener, and a tap opens UserInfoActivity for that friend. The inner FriendAdapter and
 * FriendHolder bind FriendEntity to the same row layout that the package-level classes use for
 * SimpleUserEntity.
 */
package cn.solsarix.friend

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.FriendListApi
import cn.solsarix.databinding.ItemDialogFriendBinding
import cn.solsarix.entity.FriendEntity
import cn.solsarix.user.UserInfoActivity

import com.blankj.utilcode.util.SizeUtils

class FriendListActivity : ZZListActivity<FriendEntity>(), OnItemClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的好友")

        binding.listLayout.lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#DADADA"), 0, object : CommonItemDecoration.DecorationView {
            private val padding = SizeUtils.dp2px(20f)

            override fun getPaddingLeft(position: Int): Int {
                return padding
            }

            override fun getPaddingRight(position: Int): Int {
                return padding
            }

            // Unlike the video list, the last row also gets a line.
            override fun needDrawLine(position: Int): Boolean {
                return true
            }
        }))

        //关闭加载更多
        binding.listLayout.listViewRefresh.setEnableLoadMore(false)


        adapter?.mOnItemClickListener = this
    }


    /**
     * No extra parameters are sent with the friend list request.
     */
    override fun getParams_2(): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun getZZListApi(): ZZListApi {
        return FriendListApi()
    }

    override fun getZZAdapter(): ZZAdapter<FriendEntity> {
        return FriendAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<FriendEntity>? {
        return data?.getDataList(FriendEntity::class.java)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {

        val item = adapter.getItem(position) as FriendEntity
        // A missing friendUserId is passed on as 0.
        val friendUserId = item.friendUserId ?: 0
        UserInfoActivity.openActivity(this, friendUserId)

    }


    /**
     * Inside this class these inner names take precedence over the package-level FriendAdapter and
     * FriendHolder, which are typed for SimpleUserEntity.
     */
    inner class FriendAdapter : ZZAdapter<FriendEntity>() {
        override fun getLayoutIdByViewType(viewType: Int): Int {
            return R.layout.item_dialog_friend
        }

        override fun getViewHolderByViewType(view: View, viewType: Int): ZZViewHolder<FriendEntity> {
            return FriendHolder(view)
        }

    }

    inner class FriendHolder(view: View) : ZZViewHolder<FriendEntity>(view) {
        lateinit var binding: ItemDialogFriendBinding

        override fun initView(view: View) {
            binding = ItemDialogFriendBinding.bind(view)
        }

        /**
         * Reads the friend-prefixed fields of FriendEntity. A null item leaves the row unchanged,
         * and a null nickname falls back to a fixed default name.
         */
        override fun updateView(position: Int, t: FriendEntity?) {
            if (t == null) return
            binding.userNameTextView.text = t.friendNickname ?: "星辰用户"
            ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getAvatarUrl(t.friendImageKey), R.mipmap.icon_default_avatar)
        }

    }

}
