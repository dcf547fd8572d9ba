/*
 * Lists system messages on top of ZZListActivity. The base class fetches rows through
 * SysMsgListApi with no extra parameters, reads them from the "list" key and shows them with
 * SysMsgAdapter. The unread count passed to launch decides whether the mark-all-read action
 * appears. After that action succeeds, the list reloads and the message overview is told to
 * refresh.
 */
package cn.solsarix.message

import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.SysMsgListApi
import cn.solsarix.api.SysMsgReadAllApi
import cn.solsarix.entity.SystemMessageEntity
import cn.solsarix.event.MessageRefreshEvent

import cn.solsarix.arouter.AppRouterPath

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.greenrobot.eventbus.EventBus

private const val KEY_SYS_MSG_UNREAD_CONT = "KEY_SYS_MSG_UNREAD_CONT"

/**
 * The system messages. A notice opens its detail; an audit message (a refused post, comment or
 * reply) opens the audit status. With unread messages, "全部已读" marks them all read.
 */
@Route(path = AppRouterPath.PAGE_SYS_MSG_LIST)
class SystemMessageListActivity : ZZListActivity<SystemMessageEntity>(), OnItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("系统消息")
        alwaysRefresh = true
        // The null-safe call leaves taps unhandled if the base class has not created the adapter
        // by this point.
        adapter?.mOnItemClickListener = this
        // For example, launch(3) shows the action, while launch(0) or a missing extra leaves the
        // function text unset.
        if (intent.getIntExtra(KEY_SYS_MSG_UNREAD_CONT, 0) > 0) {
            getFunctionTextView().text = "全部已读"
            getFunctionTextView().setOnClickListener { readAll() }
        }
    }

    private fun readAll() {
        netController.getData(SysMsgReadAllApi(), null, object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                // On success the action is hidden, subscribers such as MessageSingleFragment
                // reload their counts, and the list is refreshed to show the new read states.
                getFunctionTextView().visibility = View.GONE
                EventBus.getDefault().post(MessageRefreshEvent())
                refresh()
            }
        })
    }

    override fun getParams_2(): Map<String, String> = mutableMapOf()

    override fun getZZListApi(): ZZListApi = SysMsgListApi()

    override fun getZZAdapter(): ZZAdapter<SystemMessageEntity> = SysMsgAdapter()

    override fun getListData(data: ZZData?): ArrayList<SystemMessageEntity>? =
        data?.getDataList("list", SystemMessageEntity::class.java)

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position) as? SystemMessageEntity ?: return
        // These type values belong to SystemMessageEntity and differ from the row types in
        // MessageSingleFragment. A null id opens the detail with 0.
        when (item.type) {
            2, 3, 4 -> AuditStatusActivity.launch(item)
            else -> SystemMessageDetailActivity.launch(item.id ?: 0)
        }
    }

    companion object {
        fun launch(unreadCount: Int) {
            ARouter.getInstance().build(AppRouterPath.PAGE_SYS_MSG_LIST)
                .withInt(KEY_SYS_MSG_UNREAD_CONT, unreadCount)
                .navigation()
        }
    }
}
