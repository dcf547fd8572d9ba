/*
 * Builds the message overview as one list. A single request fetches a summary, which is turned
 * into rows for the latest system message, the latest interaction message, an optional survey
 * entry and each friend request. Each row's type field decides what a tap opens. The fragment
 * stays registered with EventBus, so a MessageRefreshEvent, such as the one the system message
 * screens post, reloads the summary. Loads run only for a logged-in user, on lazy load, on
 * fragment refresh, on pull to refresh or on that event.
 */
package cn.solsarix.message

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.elbedor.zzkit.H5UrlUtil
import cn.elbedor.zzkit.helper.ZZUserHelper
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.api.MessageListApi
import cn.solsarix.databinding.FragmentMessageSingleBinding
import cn.solsarix.entity.FriendRequestEntity
import cn.solsarix.entity.MessageEntity
import cn.solsarix.event.MessageRefreshEvent
import cn.solsarix.friend.ApplyFriendActivity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.webview.InnerBrowser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MessageSingleFragment : ZZMainFragment<FragmentMessageSingleBinding>(), OnItemClickListener {
    override fun onItemLongClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        super<OnItemClickListener>.onItemLongClick(adapter, view, position)
    }

    /**
     * Built in initView. getMessageList checks it for null before setting rows, so a response that
     * arrives while it is unset is dropped.
     */
    var messageAdapter: MessageAdapter? = null
    /**
     * One API instance is reused for every reload.
     */
    private val listApi = MessageListApi()

    override fun onCreateThenInit() {
        setContentView(R.layout.fragment_message_single)
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        messageAdapter = MessageAdapter()
        binding!!.listLayout.lvNormalList.adapter = messageAdapter
        binding!!.listLayout.lvNormalList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listLayout.lvNormalList.addItemDecoration(
            CommonItemDecoration.createVertical(
                Color.parseColor("#E5E5E5")
            )
        )
        // Load more is off because no paging is used: each request sends an empty parameter map,
        // and pulling down just reruns getMessageList.
        binding!!.listLayout.listViewRefresh.setEnableLoadMore(false)
        binding!!.listLayout.listViewRefresh.setOnRefreshListener {
            getMessageList()
        }
        messageAdapter!!.setMOnItemClickListener(this)
    }

    override fun onNetFinish(msg: String) {
        super.onNetFinish(msg)
        // Stops the pull-to-refresh spinner once a network call finishes, after the base class has
        // handled it.
        binding!!.listLayout.listViewRefresh.finishRefresh()
    }

    override fun onLazyLoad() {
        // Nothing is fetched for a guest, so the list keeps whatever rows it already shows.
        if (ZZUserHelper.isLogin())
            getMessageList()
    }

    override fun onFragmentRefresh() {
        if (ZZUserHelper.isLogin())
            onLazyLoad()

    }

    @Subscribe
    fun onRefresh(event: MessageRefreshEvent) {
        onLazyLoad()
    }

    private fun getMessageList() {
        // Rows are replaced only when both the data and its MessageSingleEntity parse are
        // non-null, so an empty or unparsable response leaves the old rows in place.
        netController.getListData(listApi, LinkedHashMap(), object : OnSuccessListener {
            override fun succeed(message: String?, data: ZZData?) {
                if (data != null) {
                    val dataObject =
                        data.getDataObject(MessageSingleEntity::class.java)
                    if (dataObject != null) {
                        // Rows are built in a fixed order: system, interaction, survey, then
                        // friend requests. For example, a system message, no interaction message,
                        // showSurveyMessages true and two friend requests give four rows typed 1,
                        // 4, 3, 3. The types are set here so that onItemClick can switch on them.
                        val list: MutableList<MessageEntity?> =
                            ArrayList<MessageEntity?>()

                        //系统消息
                        if (dataObject.lastSystemMessage != null) {
                            dataObject.lastSystemMessage?.unreadCount =
                                dataObject.unreadSystemMessages
                            dataObject.lastSystemMessage?.type = 1
                            list.add(dataObject.lastSystemMessage)
                        }
                        //互动消息
                        if (dataObject.lastInteractionMessage != null) {
                            dataObject.lastInteractionMessage?.unreadCount =
                                dataObject.unreadInteractionMessages
                            dataObject.lastInteractionMessage?.type = 2
                            list.add(dataObject.lastInteractionMessage)
                        }
                        //问卷消息
                        if (dataObject.showSurveyMessages == true) {
                            if (dataObject.surveyMessage == null) {
                                dataObject.surveyMessage = MessageEntity(4)
                            }
                            dataObject.surveyMessage?.unreadCount =
                                dataObject.unreadSurveyMessages
                            dataObject.surveyMessage?.type = 4
                            list.add(dataObject.surveyMessage)
                        }
                        //好友申请列表消息
                        val fQList = dataObject.friendRequests
                        if (fQList != null) {
                            // Friend requests join the MessageEntity list directly, and type 3 is
                            // what onItemClick later uses to cast them back.
                            for (entity: FriendRequestEntity in fQList) {
                                entity.type = 3
                                list.add(entity)
                            }
                        }
                        if (messageAdapter != null) {
                            // filterNotNull gives the adapter a non-null list. Every entry added
                            // above was already checked or created non-null.
                            messageAdapter!!.setList(list.filterNotNull().toMutableList())
                        }
                    }
                }
            }
        }, true)
    }

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        // The cast relies on every row being a MessageEntity, which holds for the rows built in
        // getMessageList.
        val entity = adapter.getItem(position) as MessageEntity
        when (entity.type) {
            1 -> {
                // Records a stat event with the second of its values. The interaction branch uses
                // the first.
                UmengEventUtil.eventObject(
                    StatEvent.点击消息,
                    StatEvent.点击消息.values!![1]
                )
                // Passes the unread count, or 0 when it is null, so the list screen shows its
                // mark-all-read action only when something is unread.
                SystemMessageListActivity.launch(entity.unreadCount ?: 0)
            }

            2 -> {
                UmengEventUtil.eventObject(
                    StatEvent.点击消息,
                    StatEvent.点击消息.values!![0]
                )
                startActivity(Intent(requireContext(), InteractMessageListActivity::class.java))
            }

            // The cast holds because getMessageList gives type 3 only to FriendRequestEntity rows.
            3 -> ApplyFriendActivity.openActivity(
                requireContext(), entity as FriendRequestEntity
            )

            4 -> {
                // The survey row's count is cleared locally, without a request. The adapter
                // position adds the header count: with one header, the row at position 0 is
                // notified as item 1.
                entity.unreadCount = 0
                adapter.notifyItemChanged(position + adapter.getHeaderCount())
                InnerBrowser.loadUrl(view.context, H5UrlUtil.MINE_QUESTIONNAIRE_LIST)
            }

            else -> {}
        }
    }

    override fun canShowErrorView(): Boolean {
        return true
    }
}
