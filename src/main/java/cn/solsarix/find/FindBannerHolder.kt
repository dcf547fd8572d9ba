/*
 * Binds a FindEntity to a banner slider in a list row. initView looks up the BannerLayout once,
 * and updateView fills it. Only a FindBannerEntity causes an update; each click on a BannerEntity
 * logs a stat event and is routed through BannerClickUtil.
 */
package cn.solsarix.find

import android.view.View
import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.ui.view.BannerLayout
import cn.solsarix.R
import cn.solsarix.entity.BannerEntity
import cn.solsarix.entity.FindBannerEntity
import cn.solsarix.entity.FindEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil
import cn.solsarix.util.BannerClickUtil

/**
 * 广告图
 */
class FindBannerHolder(itemView: View) : ZZViewHolder<FindEntity>(itemView) {

    lateinit var bannerLayout: BannerLayout

    override fun initView(view: View) {
        bannerLayout = view.findViewById(R.id.find_banner)
    }

    override fun updateView(position: Int, t: FindEntity?) {

        // Any other FindEntity type leaves the layout as it was. The listener is replaced on every
        // bind, so clicks always act on the most recent data.
        if (t is FindBannerEntity) {
            bannerLayout.setBannerData(t.list)

            bannerLayout.onClickBanner = object : BannerLayout.OnBannerListener {
                override fun clickBanner(position: Int, banner: BannerLayout.Banner) {
                // Inside this callback, position is the banner's index, not the row's. A null
                // value is sent to the stat call as an empty string.
                if (banner is BannerEntity) {
                    // 统计
                    UmengEventUtil.eventObject(StatEvent.焦点图点击, position, banner.value ?: "")
                    BannerClickUtil.onClick(itemView.context, banner.type, banner.value, null)
                }
                }
            }
        }
    }
}
