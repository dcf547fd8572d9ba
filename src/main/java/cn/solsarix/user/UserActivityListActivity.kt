/*
 * Lists the activities the user has joined, using the ZZListActivity hooks. The request comes from
 * SignInActivityListApi, and the items are parsed from the "list" key of the response. On every
 * resume it calls the reminder-clear API and, on success, posts ActivitySignInEvent on EventBus.
 * Tapping a row opens that activity's detail page by its id.
 */
package cn.solsarix.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.ActivityRemindClearApi
import cn.solsarix.api.SignInActivityListApi
import cn.solsarix.entity.FindActivityEntity
import cn.solsarix.event.ActivitySignInEvent
import cn.solsarix.find.activity.ActivityAdapter
import cn.solsarix.find.activity.ActivityDetailActivity
import com.elbedor.databinding.ActivityListNormalBinding
import org.greenrobot.eventbus.EventBus

class UserActivityListActivity : ZZListActivity<FindActivityEntity>(), OnItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("我的活动")

        adapter?.setMOnItemClickListener(this)

        alwaysRefresh = true
        rootBinding.topDivider.setBackgroundColor(Color.TRANSPARENT)

        (binding as ActivityListNormalBinding).listLayout.empty.apply {
            this.ivEmptyHint.setImageResource(R.mipmap.icon_empty_no_activity)
            this.tvEmptyHint.text = "你还没有 参加过任何活动"
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on each return to the screen, not just the first open, so the clear request
        // and its event repeat every time.
        readActivityRemind()
    }

    private fun readActivityRemind() {
        netController.getData(ActivityRemindClearApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // Subscribers learn of the cleared reminder only on success. A failed request
                // posts nothing.
                EventBus.getDefault().post(ActivitySignInEvent())
            }

        }, null, false)
    }

    override fun getParams_2(): MutableMap<String, String> {
        // Adds no extra request parameters.
        return LinkedHashMap()
    }

    override fun getZZListApi(): ZZListApi = SignInActivityListApi()

    override fun getZZAdapter(): ZZAdapter<FindActivityEntity> {
        return ActivityAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<FindActivityEntity>? {
        // Returns null when the response carries no data.
        return data?.getDataList("list", FindActivityEntity::class.java)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position) as FindActivityEntity
        // Throws if the tapped entity has a null id.
        ActivityDetailActivity.openActivity(this, item.id!!)
    }
}
