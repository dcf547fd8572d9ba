/*
 * A RecommendFragment variant that fixes parentType and sort to "1", loads its list through
 * PostListApi, and refreshes whenever a PublishEvent is delivered through EventBus.
 */
package cn.solsarix.find

import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.api.PostListApi
import cn.solsarix.event.PublishEvent

import org.greenrobot.eventbus.Subscribe

/**
 * @desc: 现在
 */
class NowFragment : RecommendFragment() {
    override var parentType: String = "1"
    override var sort: String = "1"

    override fun getZZListApi(): ZZListApi {
        return PostListApi()
    }

    //发表成功，刷新列表
    @Subscribe
    fun onPublishRefresh(publishEvent: PublishEvent) {
        refresh()
    }
}
