/*
 * Feeds ViewPager2 one PreviewFragment per gallery entry, in list order, passing only each entry's
 * imageUrl. The page count is the list size.
 */
package cn.solsarix.car.moudle.gallery

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.solsarix.car.entity.GalleryImageEntity

class PreviewFragmentAdapter(activity: FragmentActivity, val data: List<GalleryImageEntity>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): PreviewFragment {
        return PreviewFragment.newInstance(data[position].imageUrl)
    }
}
