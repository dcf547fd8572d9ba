/*
 * Fills each list row with one ExperiencingBean: the name, a cover image, the address, opening
 * hours, a contact avatar and note, and the distance. It also wires the row's click actions.
 * Tapping the contact panel opens a confirm dialog before dialling. The address, the distance text
 * and the navigation button share one navigation listener. The test-drive button opens an activity
 * that is looked up by class name when tapped.
 */
package cn.solsarix.car.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZLocationUtil
import cn.solsarix.baselibrary.utils.ImageGetUtils
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.car.CarExperiencingCenterActivity
import cn.solsarix.car.R
import cn.solsarix.car.entity.ExperiencingBean
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat

class ExperiencingCenterAdapter(val activity: CarExperiencingCenterActivity, dataList: MutableList<ExperiencingBean>?) :
    BaseQuickAdapter<ExperiencingBean, BaseViewHolder>(
        R.layout.car_item_experiencing_center, dataList
    ) {
    var template = SimpleDateFormat("yyyy/MM/dd")
    /**
     * BaseQuickAdapter calls this for every bind. Listeners are set again each time, so a recycled
     * row's clicks always act on the current item.
     */
    override fun convert(holder: BaseViewHolder, item: ExperiencingBean) {
        holder.setText(R.id.txt_title, item.name)
        // The image has a 3f corner radius and uses the launcher icon as its placeholder.
        ImageLoader.loadCornerImageCenterCrop(
            context, holder.getView(R.id.img_display),
            ImageGetUtils.getImageUrl(item.imageKey), 3f, R.mipmap.icon_app_launcher
        )
        holder.setText(R.id.txt_address, item.address)
        holder.setText(
            R.id.txt_open_time, "营业时间：" + item.openTime
        )
        ImageLoader.loadCircleImage(
            context,
            holder.getView<ImageView>(R.id.img_user_head),
            ImageGetUtils.getImageUrl(item.kfImageKey),
            R.mipmap.icon_head_default_avatar
        )
        holder.setText(R.id.txt_user_name, item.kfName)
        holder.setText(
            R.id.txt_user_note, item.kfSay
        )
        // The distance is appended exactly as stored, so any unit must already be part of
        // item.distance.
        holder.setText(R.id.txt_from_you, "距您" + item.distance)


        holder.getView<View>(R.id.layout_contact_panel).setOnClickListener {
            ZZDialogUtil.showMessageDialog(context,
                "",
                "是否拨打电话",
                "确定",
                object : ZZDialog.OnClickListener {
                    override fun onClick(view: View) {
                        // Dialling happens only after the user confirms. A null phone becomes an
                        // empty string, which is passed to PhoneUtils.dial.
                        PhoneUtils.dial(item.phone ?: "")
                    }
                },
                "取消",
                null)

        }
        // One listener object serves all three views below, so they navigate with the same lat,
        // lng and address.
        val locationClick = View.OnClickListener {
            ZZLocationUtil.startToNavigation(context, item.lat, item.lng, item.address)
        }
        holder.getView<View>(R.id.btn_navigation).setOnClickListener(locationClick)
        holder.getView<View>(R.id.txt_address).setOnClickListener(locationClick)
        holder.getView<View>(R.id.txt_from_you).setOnClickListener(locationClick)


        holder.getView<View>(R.id.btn_test_drive).setOnClickListener {
            it.context.startActivity(
                Intent(
                    it.context,
                    Class.forName("cn.solsarix.vehicle.TestDriveActivity")
                )
            )
        }
    }

}
