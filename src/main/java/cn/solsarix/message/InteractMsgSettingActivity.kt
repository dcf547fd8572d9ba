/*
 * Shows the list of interaction notification switches. The base list activity loads the rows
 * through `InteractMsgSettingListApi`, with no extra parameters and load-more turned off, so the
 * list is fetched in one piece. Each row's toggle immediately sends the entity id and the new
 * on/off state to `InteractMsgSetApi`. If the call fails, the toggle flips back and an error toast
 * appears. On success nothing happens, since the toggle already shows the new state.
 */
package cn.solsarix.message

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.R
import cn.solsarix.api.InteractMsgSetApi
import cn.solsarix.api.InteractMsgSettingListApi
import cn.solsarix.databinding.ItemInteractMsgSettingBinding
import cn.solsarix.entity.MessageSettingEntity

import com.blankj.utilcode.util.ColorUtils
import com.elbedor.databinding.ActivityListNormalBinding

class InteractMsgSettingActivity : ZZListActivity<MessageSettingEntity>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView(){
        setTitleText("互动通知开关设置")
        // The casts below assume the base list activity inflated `ActivityListNormalBinding`; any
        // other binding type would throw.
        binding.root.setBackgroundColor(ColorUtils.getColor(R.color.background))
        (binding as ActivityListNormalBinding).listLayout.listViewRefresh.setEnableLoadMore(false)

        (binding as ActivityListNormalBinding).listLayout.root.setBackgroundColor(Color.WHITE)
        // A thin grey divider is drawn between each pair of setting rows.
        val decoration = CommonItemDecoration.createVertical(Color.parseColor("#D9DBE3"))
        (binding as ActivityListNormalBinding).listLayout.lvNormalList.addItemDecoration(decoration)
    }

    /**
     * A manual reload shows the blocking loading dialog before starting the same refresh the list
     * uses.
     */
    override fun reload() {
        showLoadingDialog()
        refresh()
    }

    /**
     * The settings list takes no request filters, so an empty map is sent.
     */
    override fun getParams_2(): MutableMap<String, String> {
           return  mutableMapOf()
    }

    override fun getZZListApi(): ZZListApi {
        return InteractMsgSettingListApi()
    }

    override fun getZZAdapter(): ZZAdapter<MessageSettingEntity> {
        return MsgSettingAdapter()
    }

    /**
     * A null response yields a null list rather than an empty one.
     */
    override fun getListData(data: ZZData?): ArrayList<MessageSettingEntity>? {
       return data?.getDataList(MessageSettingEntity::class.java)
    }

    /**
     * There is a single view type, so every row uses the same setting layout and holder.
     */
    inner class MsgSettingAdapter : ZZAdapter<MessageSettingEntity>(){
        override fun getViewHolderByViewType(
            view: View,
            viewType: Int
        ): ZZViewHolder<MessageSettingEntity> {
           return MsgSettingHolder(view)
        }

        override fun getLayoutIdByViewType(viewType: Int): Int {
           return R.layout.item_interact_msg_setting
        }

    }

    /**
     * This holder is an inner class so it can reach the activity's `netController` when a toggle
     * changes.
     */
    inner class MsgSettingHolder(itemView: View) : ZZViewHolder<MessageSettingEntity> (itemView) {
        lateinit var binding: ItemInteractMsgSettingBinding

        override fun initView(view: View) {
            binding = ItemInteractMsgSettingBinding.bind(view)

        }

        override fun updateView(position: Int, t: MessageSettingEntity?) {
            if (t==null){
                return
            }

            binding.nameTextView.text = t.name
            // A null `enabled` value shows the switch as off.
            binding.focusToggle.setToggle(t.enabled == true)
            // The listener is replaced on every bind and captures the current `t`. A recycled row
            // therefore sends the id of the entity it now shows, not the one it showed before.
            binding.focusToggle.setOnToggleChanged { button, on ->
                val params = mutableMapOf<String, String>()
                // Both values go as strings. For example, id 3 switched on sends
                // {"id":"3","enabled":"true"}.
                params["id"] = t.id.toString()
                params["enabled"] = on.toString()

                netController.getNoAgencyData(
                    InteractMsgSetApi(),
                    params,
                    object : IApiResult {
                        // A missing server message falls back to a default failure text.
                        override fun failed(reason: String, message: String?, data: ZZData?) {
                            ZZToast.showError(message ?: "设置失败")
                            // Revert the switch when the server rejects the change
                            button.setToggle(!on)
                        }

                        // Success needs no work, because the toggle already shows the state the
                        // user chose.
                        override fun succeed(message: String?, data: ZZData?) {

                        }
                    }, false
                )
            }

        }
    }
}
