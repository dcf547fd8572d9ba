/*
 * Binds one experience center entry to its row: logo, name, address, opening hours and distance,
 * then the customer service avatar, name and message. It also wires three click actions. These
 * start navigation to the center's coordinates, dial its phone number, and record two statistics
 * events before opening TestDriveActivity.
 */
package cn.solsarix.vehicle

import android.content.Intent
import android.view.View

import cn.elbedor.ui.adapter.ZZViewHolder
import cn.elbedor.zzkit.ImageUrlUtil
import cn.elbedor.zzkit.ZZLocationUtil
import cn.elbedor.zzkit.ZZWebImage
import cn.solsarix.databinding.ItemExperienceCenterBinding
import cn.solsarix.entity.ExperienceEntity
import cn.solsarix.shareandpush.StatEvent
import cn.solsarix.shareandpush.UmengEventUtil

import com.blankj.utilcode.util.PhoneUtils

class ExperienceHolder(itemView: View) : ZZViewHolder<ExperienceEntity>(itemView) {
    lateinit var binding: ItemExperienceCenterBinding
    override fun initView(view: View) {
        binding = ItemExperienceCenterBinding.bind(view)
    }

    override fun updateView(position: Int, experience: ExperienceEntity?) {
        // A null entry returns before anything is set, so the row keeps its earlier text, images
        // and listeners.
        if (experience == null)
            return
        ZZWebImage.display(binding.logoImageView, ImageUrlUtil.getImageUrl(experience.imageKey))
        binding.nameTextView.text = experience.name
        binding.addressTextView.text = experience.address
        binding.timeTextView.text = "营业时间：${experience.openTime}"
        binding.distanceTextView.text = "距您 ${experience.distance}"

        //客服
        ZZWebImage.display(binding.userAvatarImageView, ImageUrlUtil.getAvatarUrl(experience.kfImageKey))
        binding.userNameTextView.text = experience.kfName
        binding.userNoteTextView.text = experience.kfSay
        //导航
        binding.navigationTextView.setOnClickListener {
            // Missing coordinates fall back to 0.0 and a missing address to an empty string,
            // instead of skipping navigation.
            ZZLocationUtil.startToNavigation(it.context, experience.lat ?: 0.0, experience.lng ?: 0.0, experience.address ?: "")
        }
        binding.phoneImageView.setOnClickListener {
            PhoneUtils.dial(experience.phone)
        }
        // Listeners are replaced on every bind, so each click acts on the entry bound last.
        binding.btnTestDrive.setOnClickListener {
            // Both events carry the same source label and are logged before the activity starts.
            UmengEventUtil.eventObject(StatEvent.打开预约试驾页面, "体验中心")
            UmengEventUtil.eventObject(StatEvent.点击预约试驾, "体验中心")
            it.context.startActivity(Intent(it.context, TestDriveActivity::class.java))
        }
    }
}
