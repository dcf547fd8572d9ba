/*
 * Shows the users signed up for one activity as a paged list, loaded through ActivityUserListApi
 * with the activity id as the only parameter. Tapping a row opens that user's profile. The focus
 * button in a row calls FocusUtil, and on success posts a UserFocusEvent that this screen receives
 * through EventBus to update matching rows. The EventBus register in onCreate is paired with the
 * unregister in onDestroy. Start the screen with openActivity so the activityId extra is present.
 */
package cn.solsarix.find.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.ActivityUserListApi
import cn.solsarix.entity.ActivityUserEntity
import cn.solsarix.event.UserFocusEvent
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.user.UserInfoActivity

import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.ActivityListNormalBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 活动 已报名用户
 */
class ActivitySignInfListActivity : ZZListActivity<ActivityUserEntity>(), OnItemClickListener,
    OnUserFocusListener {

    var activityId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setTitleText("活动已报名用户")

        // This is 0 when the extra is absent.
        activityId = intent?.getIntExtra("activityId", 0)

        // If adapter is null at this point, no item click listener is attached.
        adapter?.mOnItemClickListener = this
        (binding as ActivityListNormalBinding).listLayout.lvNormalList.apply {
            addItemDecoration(
                CommonItemDecoration.createVertical(
                    Color.parseColor("#D9DBE3"),
                    decorationView = object : CommonItemDecoration.DecorationView {
                        override fun needDrawLine(position: Int): Boolean {
                            // No divider is drawn under the last row. With 5 items, positions 0 to
                            // 3 get a line and position 4 does not.
                            return position != this@apply.adapter!!.itemCount - 1
                        }

                        override fun getDividerHeight(position: Int): Int {
                            // Each divider is half a dp tall and inset 18dp on both sides.
                            return SizeUtils.dp2px(0.5f)
                        }

                        override fun getPaddingLeft(position: Int): Int {
                            return SizeUtils.dp2px(18f)
                        }

                        override fun getPaddingRight(position: Int): Int {
                            return SizeUtils.dp2px(18f)
                        }
                    })
            )

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getParams_2(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            // A null activityId is sent as the text "null".
            put("activityId", activityId.toString())
        }
    }

    override fun getZZListApi(): ZZListApi {
        return ActivityUserListApi()
    }

    override fun getZZAdapter(): ZZAdapter<ActivityUserEntity> {
        return SignInAdapter().apply {
            listener = this@ActivitySignInfListActivity
        }
    }

    override fun getListData(data: ZZData?): ArrayList<ActivityUserEntity>? {
        // Rows are read from the response's list field; null data gives null.
        return data?.getDataList("list", ActivityUserEntity::class.java)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is ActivityUserEntity) {
            UserInfoActivity.openActivity(this, item.userId!!)
        }
    }

    override fun onFocusClick(position: Int, t: ActivityUserEntity) {
        // The current subscribed state is passed with null treated as false, and a null userId is
        // sent as 0.
        FocusUtil.focusUser(
            this,
            netController,
            t.userId ?: 0,
            t.subscribed == true,
            object : OnSuccessListener {
                override fun succeed(message: String?, data: ZZData?) {
                    // The event carries the flipped state: true becomes false, and false or null
                    // becomes true. The row itself is not changed here; it updates when this
                    // screen receives its own event.
                    EventBus.getDefault()
                        .post(UserFocusEvent(t.userId!!, t.subscribed != true))
                }
            })
    }

    @Subscribe
    fun onUserEvent(event: UserFocusEvent) {
        // Every row whose userId matches gets the new flag, then the whole list is redrawn.
        adapter?.list?.forEach {
            if (it.userId == event.userId) {
                it.subscribed = event.subscribed
            }
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * The id is stored under the same key that onCreate reads back.
         */
        fun openActivity(context: Context, activityId: Int) {
            val intent = Intent(context, ActivitySignInfListActivity::class.java)
            intent.putExtra("activityId", activityId)
            context.startActivity(intent)
        }
    }
}
