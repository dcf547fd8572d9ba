/*
 * Shows a paged list of interaction messages, such as follows, likes and comments, on top of
 * ZZListActivity. The base class drives loading through the API, adapter and getListData hooks
 * given here. Each time the screen resumes, every message is marked read on the server. Only when
 * that succeeds is a MessageRefreshEvent posted, so subscribers can refresh their counts. Tapping
 * a row parses the item's interactionData JSON and routes by interactionType to a user, article or
 * comment detail screen.
 */
package cn.solsarix.message

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.InteractMsgListApi
import cn.solsarix.api.InteractMsgReadApi
import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.entity.InteractMessageEntity
import cn.solsarix.event.MessageRefreshEvent
import cn.solsarix.find.comment.CommentDetailActivity
import cn.solsarix.find.post.ArticleDetailActivity
import cn.solsarix.user.UserInfoActivity
import org.greenrobot.eventbus.EventBus

class InteractMessageListActivity : ZZListActivity<InteractMessageEntity>(),
    OnItemClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alwaysRefresh = true
        initView()
    }

    override fun onResume() {
        super.onResume()
        readAll()
    }


    private fun initView() {
        setTitleText("互动")
        // The title bar's function view gets a settings icon in its right-hand drawable slot and
        // opens the interaction settings screen.
        val functionTextView = getFunctionTextView()
        functionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_user_setting, 0)
        functionTextView.setOnClickListener {
            startActivity(Intent(this, InteractMsgSettingActivity::class.java))
        }
        binding.listLayout.lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#D9DBE3")))
        // The adapter may be null. Without it, no click listener is set and onItemClick below
        // never fires.
        val zzAdapter = adapter
        zzAdapter?.setMOnItemClickListener(this)
    }

    private fun readAll() {
        // A failure is ignored, so messages stay unread on the server and no refresh event is
        // posted.
        netController.getNoAgencyData(InteractMsgReadApi(), null, object : IApiResult {
            override fun succeed(message: String?, data: ZZData?) {
                EventBus.getDefault().post(MessageRefreshEvent())
            }

            override fun failed(reason: String, message: String?, data: ZZData?) {

            }

        }, false)
    }

    /**
     * An empty map, so the list request carries no extra parameters.
     */
    override fun getParams_2() = mutableMapOf<String, String>()

    override fun getZZListApi(): ZZListApi = InteractMsgListApi()

    override fun getZZAdapter(): ZZAdapter<InteractMessageEntity> = InteractMsgAdapter()

    /**
     * Rows come from the "list" array of the response. A null response yields null.
     */
    override fun getListData(data: ZZData?): ArrayList<InteractMessageEntity>? =
        data?.getDataList("list", InteractMessageEntity::class.java)

    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val data = adapter.getItem(position)
        when (data) {
            is InteractMessageEntity -> {
                // A null params means no usable interactionData. Each branch then falls back to
                // the message's own ids.
                val params = GsonUtil.gsonToMap(data.interactionData)
                when (data.interactionType) {
                    // Type 1 opens the sender's profile, using user id 0 when fromUserId is null.
                    1 -> {
                        //跳转用户详情
                        UserInfoActivity.openActivity(this, data.fromUserId ?: 0)
                    }
                    // Type 2 opens an article. For example, params {id: "12", postType: "1"} opens
                    // article 12 as type 1. Without params it opens interactionId with postType
                    // -1.
                    2 -> {
                        if (params == null) {
                            ArticleDetailActivity.openActivity(this, data.interactionId ?: 0, -1)
                        } else {
                            ArticleDetailActivity.openActivity(
                                this,
                                params["id"]?.toString()?.toInt() ?: 0,
                                params["postType"]?.toString()?.toInt() ?: -1
                            )
                        }
                    }
                    // Types 3, 4 and 5 open a comment detail using objectId, or interactionId when
                    // there are no params. Any other type, or a non-InteractMessageEntity item,
                    // ignores the tap.
                    3,4,5 -> {
                        if(params == null){
                            CommentDetailActivity.openActivity(this, data.interactionId ?: 0)
                        }else{
                            //跳转评论详情
                            CommentDetailActivity.openActivity(this, params["objectId"]?.toString()?.toInt() ?: 0)
                        }
                    }
                }
            }
        }
    }

}
