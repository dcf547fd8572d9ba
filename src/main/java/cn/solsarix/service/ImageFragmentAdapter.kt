/*
 * Gives ViewPager2 one page per string in data, each page a StationImageFragment built for that
 * string.
 */
package cn.solsarix.service

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageFragmentAdapter(activity: FragmentActivity,
                           val data: List<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = data.size

    override fun createFragment(position: Int) = StationImageFragment.newInstance(data[position])
}
