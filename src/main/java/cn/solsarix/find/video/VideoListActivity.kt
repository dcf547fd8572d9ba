/*
 * Shows the videos of one named group as a list. The group name comes from the launching Intent
 * and is sent as the only request parameter to VideoGroupListApi. openActivity puts the name into
 * the Intent. onCreate reads it and sets up the divider, the row click listener and the back
 * button, and getParams_2 passes the name on to the list request. Without the name the screen
 * shows an error toast and closes, and tapping a row opens VideoDetailActivity for that video.
 */
package cn.solsarix.find.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.OnItemClickListener
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.VideoGroupListApi
import cn.solsarix.entity.FindVideoEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

import com.blankj.utilcode.util.SizeUtils

class VideoListActivity : ZZListActivity<FindVideoEntity>(), OnItemClickListener {

    /**
     * Assigned only in onCreate when the groupName extra is present; if the extra is missing, the
     * activity finishes without ever assigning it.
     */
    lateinit var groupName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //从Intent中获取暗号，如果没有暗号，该页面没法显示
        intent?.apply {
            getStringExtra("groupName")?.let {
                groupName = it
                setTitleText("全部视频")
                binding.listLayout.lvNormalList.addItemDecoration(CommonItemDecoration.createVertical(Color.parseColor("#EEEEEE"), 0, object : CommonItemDecoration.DecorationView {
                    private val padding = SizeUtils.dp2px(20f)

                    override fun getPaddingLeft(position: Int): Int {
                        return padding
                    }

                    override fun getPaddingRight(position: Int): Int {
                        return padding
                    }

                    // Leaves out the line under the last row. With 5 items, positions 0 to 3 draw
                    // one and position 4 does not. If adapter is null, the check compares against
                    // -1, so every row draws a line.
                    override fun needDrawLine(position: Int): Boolean {
                        return position != (adapter?.itemCount
                                ?: 0) - 1
                    }
                }))

                adapter?.mOnItemClickListener = this@VideoListActivity

                rootBinding.titleLayout.backTextView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        UmengEventUtil.eventObject(StatEvent.视频集返回)
                        finish()
                    }
                })
                // Skips errorGroupName, which runs only when the Intent or its groupName extra is
                // null.
                return
            }
        }
        errorGroupName()
    }

    private fun errorGroupName() {
        ZZToast.showError("该视频集不存在")
        finish()
    }


    override fun getParams_2(): MutableMap<String, String> {
        val map = mutableMapOf<String, String>()
        map["groupName"] = groupName
        return map
    }

    override fun getZZListApi(): ZZListApi {
        return VideoGroupListApi()
    }

    override fun getZZAdapter(): ZZAdapter<FindVideoEntity> {
        return GroupVideoAdapter()
    }

    override fun getListData(data: ZZData?): ArrayList<FindVideoEntity>? {
        return data?.getDataList(FindVideoEntity::class.java)
    }

    /**
     * The item is type-checked instead of cast, so a row holding any other type is ignored on
     * click.
     */
    override fun onItemClick(adapter: ZZAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is FindVideoEntity) {
            VideoDetailActivity.openActivity(this, item.id, null, item.imageKey)
        }
    }

    companion object {
        fun openActivity(context: Context, groupName: String) {
            val intent = Intent(context, VideoListActivity::class.java)
            intent.putExtra("groupName", groupName)
            context.startActivity(intent)
        }
    }

}
