/*
 * Shows a user's profile page: a header with avatar, counts, follow and friend actions, and a
 * paged list of that user's published articles. onCreate reads the userId extra, decides whether
 * the profile is the viewer's own and wires the list adapter, divider and refresh layout. Each
 * onResume refetches the profile, and updateView fills the header; the first time the adapter is
 * empty, updateView starts the list load. Refresh and load-more share one success listener that
 * either replaces or appends rows. Because the list is started from updateView, a logged-out
 * viewer gets neither header data nor list.
 */
package cn.solsarix.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import cn.elbedor.ui.activity.ZZMainActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.LoadMoreListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZLoadMoreAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.dialog.InputConfig
import cn.elbedor.ui.dialog.OnInputConfirmListener
import cn.elbedor.ui.dialog.ZZInputDialog
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.StatusBarUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.ZZWebImage
import cn.elbedor.zzkit.helper.UserManager
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.FriendApplyApi
import cn.solsarix.api.OtherUserInfoApi
import cn.solsarix.api.PublishListApi
import cn.solsarix.databinding.ActivityUserInfoBinding
import cn.solsarix.entity.FindArticleEntity
import cn.solsarix.entity.UserInfoEntity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.util.UserBadgeUtil
import cn.solsarix.util.UserVerifiedUtil
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class UserInfoActivity : ZZMainActivity(), OnRefreshLoadMoreListener, OnItemClickListener,
    View.OnClickListener {
    /**
     * 0 means no user; onCreate finishes the activity when the extra is missing or 0.
     */
    @JvmField
    var userId = 0
    /**
     * Set once in onCreate by comparing with UserManager.getUserId(); it picks the title button's
     * role, the operation layout's visibility and the adapter mode.
     */
    var isMe = false

    lateinit var binding: ActivityUserInfoBinding
    /**
     * Latest profile from getUserInfo, null until the first success; the follow click does nothing
     * while it is null.
     */
    var userDetail: UserInfoEntity? = null
    private val infoApi = OtherUserInfoApi()
    private val listApi = PublishListApi()
    var applyDialog: ZZInputDialog? = null
    lateinit var adapter: ZZLoadMoreAdapter<FindArticleEntity>
    /**
     * When listApi.isUpdate is true, the rows replace the adapter's list and load-more is switched
     * back on; otherwise they are appended as the next page.
     */
    private val listener: OnSuccessListener = object : OnSuccessListener {
        override fun succeed(message: String?, data: ZZData?) {
            val entitys = data?.getDataList("list", FindArticleEntity::class.java)
            if (listApi.isUpdate) {
                adapter.list = entitys
                adapter.loadMoreEnable = true
            } else {
                adapter.addList(entitys)
            }
        }
    }

    /**
     * Names OnItemClickListener explicitly with super<...> to reach that interface's own
     * implementation.
     */
    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super<OnItemClickListener>.onItemLongClick(adapter, view, position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarWithoutFitsSystem(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info)
        userId = intent.getIntExtra("userId", 0)
        // getIntExtra returns 0 when the extra is absent, and the companion helpers also default
        // to 0, so opening without an id closes the screen at once.
        if (userId == 0) {
            finish()
            return
        }
        isMe = (userId == UserManager.getUserId())
        // On the own profile the title button becomes the edit entry and the follow and friend
        // operations are hidden. For others the button is hidden, though still given the more
        // icon, and the operations are shown.
        if (isMe) {
            binding.titleLayout.functionTextView.text = "编辑"
            binding.infoLayout.userOperationLayout.visibility = View.GONE
        } else {
            binding.titleLayout.functionTextView.visibility = View.GONE
            binding.titleLayout.functionTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.icon_article_more,
                0, 0, 0
            )
            binding.infoLayout.userOperationLayout.visibility = View.VISIBLE
        }
        // Divider inset 20dp on both sides and skipped under the last item. needDrawLine reads
        // adapter only while drawing, so the lateinit assigned below is set by then.
        val decoration = CommonItemDecoration.createVertical(Color.parseColor("#979797"),
            decorationView = object : CommonItemDecoration.DecorationView {
                val padding = SizeUtils.dp2px(20f)
                override fun getPaddingLeft(position: Int): Int {
                    return padding
                }

                override fun getPaddingRight(position: Int): Int {
                    return padding
                }

                override fun needDrawLine(position: Int): Boolean {
                    return position != adapter.itemCount - 1
                }
            })
        adapter = PublishAdapter(isMe, true)
        adapter.setLoadMoreEnable(true)
        // Load-more is driven by the adapter's own callback, routed into the same onLoadMore; the
        // refresh layout's load-more is disabled further down.
        adapter.setLoadMoreListener(object : LoadMoreListener {
            override fun onLoadMore() {
                onLoadMore(binding.listViewRefresh)
            }
        })
        adapter.mOnItemClickListener = this
        adapter.setEmpty(binding.empty.llNoData)
        binding.lvNormalList.adapter = adapter
        binding.lvNormalList.addItemDecoration(decoration)
        binding.lvNormalList.setPadding(0, SizeUtils.dp2px(8f), 0, 0)
        binding.listContent.setBackgroundColor(Color.parseColor("#F4F8F9"))
        // Only the own profile reacts; for other users the button is hidden and the click does
        // nothing.
        binding.titleLayout.functionTextView.setOnClickListener {
            if (isMe) {
                startActivity(Intent(this, EditUserInfoActivity::class.java))
            }
        }
        binding.listViewRefresh.setOnRefreshLoadMoreListener(this)
        binding.listViewRefresh.setEnableLoadMore(false)
    }

    /**
     * Refetching on every resume shows changes made in EditUserInfoActivity or elsewhere. The
     * article list reloads from here only while the adapter is empty.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    /**
     * Stops both the refresh and the load-more indicators after any request, whichever one started
     * it.
     */
    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        binding.listViewRefresh.finishRefresh()
        binding.listViewRefresh.finishLoadMore()
    }

    /**
     * Without a login nothing is requested. The header keeps its layout defaults, and the list
     * never loads because its first load comes from updateView.
     */
    private fun getUserInfo() {
        if (!ZZUserHelper.isLogin()) {
            return
        }
        val map: MutableMap<String, String> = LinkedHashMap()
        map["userId"] = userId.toString()
        netController.getData(infoApi, map, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // If data is null, userDetail becomes null and updateView returns without touching
                // the views.
                userDetail = data?.getDataObject(UserInfoEntity::class.java)
                updateView(userDetail)
            }
        }, null, false)
    }

    private fun updateView(userInfo: UserInfoEntity?) {
        if (userInfo == null) {
            return
        }

        val infoLayout = binding.infoLayout
        ZZWebImage.display(
            infoLayout.avatarImageView,
            ImageUrlUtil.getImageUrl(userInfo.imageKey),
            R.mipmap.icon_default_avatar
        )

        UserVerifiedUtil.showVerifiedOrHide(
            infoLayout.vipUserLogo,
            infoLayout.avatarImageView,
            userInfo.userVerifyType,
            userInfo.userCarOwnerType,
            R.drawable.bg_user_avatar_white
        )

        infoLayout.nicknameTextView.text = userInfo.nickname ?: "晨曦用户"
        // An empty signature shows a prompt on the own profile and a placeholder line on others.
        infoLayout.signatureTextView.text =
            if (ZZValidator.isEmpty(userInfo.signature))
                if (isMe) "添加一句个性简介，让别人更懂你~"
                else "他/她很懒，还没有写个人签名。。。。。。。" else userInfo.signature

        // Null counts display as 0.
        infoLayout.focusNumberTextView.text = (userInfo.subscriptions ?: 0).toString()
        infoLayout.fansNumberTextView.text = (userInfo.fans ?: 0).toString()
        infoLayout.praiseNumberTextView.text = (userInfo.receivedLikes ?: 0).toString()
        ZZWebImage.display(
            infoLayout.bgImageView,
            ImageUrlUtil.getImageUrl(userInfo.backgroundImageKey),
            R.mipmap.bg_user_profile
        )
        // A null subscribing is treated as not following.
        if (userInfo.subscribing == true) {
            infoLayout.focusTextView.text = "已关注"
        } else {
            infoLayout.focusTextView.text = "关注TA"
        }
        infoLayout.focusTextView.setOnClickListener(this)
        // The listener is attached again on each updateView; a hidden button is not made visible
        // again here.
        if (userInfo.myFriend == true) {
            infoLayout.addFriendTextView.visibility = View.GONE
        } else {
            infoLayout.addFriendTextView.setOnClickListener(this)
        }
        UserBadgeUtil.showBadges(infoLayout.userBadgeLayout, userInfo.userBadges)
        // Only an empty adapter triggers a refresh, so resuming does not reset a list that has
        // already loaded.
        if (adapter.isEmpty()) {
            onRefresh(binding.listViewRefresh)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    /**
     * First page: the true flag goes with the refresh request, and the shared listener replaces
     * the rows.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["userId"] = userId.toString()
        netController.getListData(listApi, map, listener, true)
    }

    /**
     * Same parameters as onRefresh but with false, so the shared listener appends the results.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["userId"] = userId.toString()
        netController.getListData(listApi, map, listener, false)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // Non-article items are ignored. postId must be non-null, and a missing type is passed as
        // -1.
        val entity = adapter.getItem(position)
        if (entity is FindArticleEntity) {
            ArticleDetailActivity.openActivity(
                view.context,
                entity.postId!!,
                entity.type ?: -1
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.focus_textView -> {
                // Inside apply, userId resolves to the entity's nullable userId rather than the
                // activity field, and subscribing == true passes the current follow state. On
                // success the profile is reloaded so the follow label and counters update.
                userDetail?.apply {
                    FocusUtil.focusUser(this@UserInfoActivity, netController,
                        userId!!, subscribing == true, object : OnSuccessListener {
                            override fun succeed(message: String?, data: ZZData?) {
                                // reload the profile so the follow state and counters are current
                                getUserInfo()
                            }
                        })
                }
            }
            R.id.add_friend_textView -> {
                // The dialog is built once and reused. Its confirm listener sends FriendApplyApi
                // with userId and the typed note as requestNote, and the success callback does
                // nothing.
                if (applyDialog == null) {
                    applyDialog = ZZInputDialog(this)
                    applyDialog!!.setConfirmListener(object : OnInputConfirmListener {
                        override fun onInputContent(content: String) {
                            val map: MutableMap<String, String> = LinkedHashMap()
                            map["userId"] = userId.toString()
                            map["requestNote"] = content
                            netController.getData(FriendApplyApi(), map, object : OnSuccessListener {
                                override fun succeed(message: String?, data: ZZData?) {
                                }
                            })
                        }
                    })
                }
                // A new config is built on each tap, requiring non-empty input before sending.
                val config = InputConfig()
                config.isMustInput = true
                config.hint = "打个招呼吧"
                config.positive = "发送好友申请"
                applyDialog!!.show(config)
            }
        }
    }

    companion object {
        /**
         * Both helpers put userId under the "userId" key that onCreate reads; keeping the default
         * 0 makes the activity finish immediately.
         */
        fun openActivity(context: Context, userId: Int = 0) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }

        fun getOpenIntent(context: Context, userId: Int = 0): Intent {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            return intent
        }
    }
}
