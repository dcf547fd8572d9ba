/*
 * Message tab screen. It puts a single `MessageSingleFragment` into a view pager, links the pager
 * to a tab strip titled from `FIND_CATEGORY`, and makes the first tab's title bold. A tap on the
 * friend icon opens the friend list. When the host is `UserMessageActivity`, the fragment hides
 * its own title bar and status-bar spacer, since that activity presumably provides its own.
 */
package cn.solsarix.message

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.elbedor.ui.fragment.ZZMainFragment
import cn.solsarix.R
import cn.solsarix.databinding.FragmentMessageBinding
import cn.solsarix.friend.FriendListActivity
import cn.solsarix.user.UserMessageActivity

class MessageFragment :
    ZZMainFragment<FragmentMessageBinding>() {

    companion object {
        /**
         * There is one tab title per pager page, so its length should match `fragmentList`.
         */
        val FIND_CATEGORY = arrayOf("消息")
    }

    val fragmentList: MutableList<Fragment> = ArrayList()

    override fun onCreateThenInit() {
        setContentView(R.layout.fragment_message)
        initView()
    }

    private fun initView() {
        // The guard stops a second page from being added when the view is rebuilt while this
        // fragment instance, and its list, survive.
        if (fragmentList.isEmpty()) {
            fragmentList.add(MessageSingleFragment())
        }
        val findAdapter = FindAdapter(childFragmentManager)
        binding.findViewPage.setAdapter(findAdapter)
        // A limit of 2 keeps all pages in memory, since there is currently only one.
        binding.findViewPage.offscreenPageLimit = 2
        if (activity is UserMessageActivity){
            binding.titleLayout.visibility = View.GONE
            binding.statusBarView.visibility = View.GONE
        }
        binding.messageTabLayout.setViewPager(binding.findViewPage, FIND_CATEGORY)
        // Index 0 needs at least one tab. `fragmentList` always holds one page here.
        val titleView = binding.messageTabLayout.getTitleView(0)
        val paint = titleView.paint
        paint.setFakeBoldText(true)
        binding.friendImageView.setOnClickListener { v ->
            startActivity(
                Intent(
                    v.context,
                    FriendListActivity::class.java
                )
            )
        }
    }


    /**
     * Pages come straight from `fragmentList`, so the page count equals the list size.
     */
    inner class FindAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getCount() = fragmentList.size

        override fun getItem(position: Int) = fragmentList[position]
    }
}
