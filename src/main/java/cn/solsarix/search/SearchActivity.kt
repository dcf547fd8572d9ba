/*
 * Runs the search screen, which has two views: a default view with local search history and hot
 * topic tiles, and a results page with five tabbed SearchFragment pages, one per SearchType. Typed
 * queries, history chips and topic tiles all lead to createQuery, which reorders the history list
 * and its chips. createQuery then calls addFragments, which builds the pager once and afterwards
 * refreshes every fragment with the new query. History is loaded from SearchViewModel in initData
 * and handed back in onPause, and topic tiles are rendered from the view model's topic LiveData.
 * EventBus delivers page-switch and follow events between the register call in initData and the
 * unregister call in onDestroy.
 */
package cn.solsarix.search

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.R
import cn.solsarix.baselibrary.base.BaseDataBindingActivity
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.view.gone
import cn.solsarix.baselibrary.view.show
import cn.solsarix.databinding.ActivitySearchBinding
import cn.solsarix.databinding.ItemSearchHotTopicBinding
import cn.solsarix.databinding.ItemSearchSubTopicBinding
import cn.solsarix.find.util.FocusUtil
import cn.solsarix.search.bean.SearchType
import cn.solsarix.search.event.EventSearchPosition
import cn.solsarix.search.view.ItemUserViewModel

import com.flyco.tablayout.listener.OnTabSelectListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchActivity : BaseDataBindingActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * Holds the result pages once addFragments first builds them; later queries reuse them, so its
     * size is either 0 or the number of types.
     */
    private val fragments by lazy { ArrayList<Fragment>(5) }
    /**
     * Background drawables for hot topic tiles, cycled by tile index modulo six.
     */
    val resourceId by lazy {
        arrayOf(
            R.drawable.bg_hot_topic_1, R.drawable.bg_hot_topic_2,
            R.drawable.bg_hot_topic_3, R.drawable.bg_hot_topic_4,
            R.drawable.bg_hot_topic_5, R.drawable.bg_hot_topic_6
        )
    }

    /**
     * Query history, newest first, kept in step with the history layout so that entry i matches
     * chip i; createQuery relies on this when it removes by index.
     */
    val searchList by lazy { ArrayList<String>() }
    /**
     * Type names in tab order; they must line up with the five tab titles passed to setViewPager
     * in addFragments.
     */
    private val types by lazy {
        arrayOf(
            SearchType.ALL.name, SearchType.USER.name, SearchType.POST.name,
            SearchType.VIDEO.name, SearchType.ACTIVITY.name
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initViews() {
        hideTitleBar()
        baseViewBinding.root.setBackgroundColor(Color.WHITE)

        // While results are shown, cancel clears the input and returns to the default view;
        // otherwise it closes the screen.
        mBindingView.cancel.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                if (mBindingView.groupPage.isShown) {
                    mBindingView.input.setText("")
                    mBindingView.groupPage.gone()
                    mBindingView.defaultView.show()
                } else
                    finish()
            }
        })
        mBindingView.input.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed; a blank or whitespace-only input is cleared
                // instead of searched, so "  " becomes empty text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val query = v.text.toString().trim()
                    if (!TextUtils.isEmpty(query))
                        createQuery(query)
                    else {
                        v.text = ""
                    }
                    return true
                }
                return false
            }
        })

        mBindingView.delete.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(v: View) {
                ZZDialogUtil.showMessageDialog(
                    v.context,
                    "提示",
                    "确定删除历史记录吗？",
                    "确定",
                    object : ZZDialog.OnClickListener {
                        // Clears the list and the chips together and hides the history section;
                        // the view model only receives the now-empty list when onPause runs.
                        override fun onClick(view: View) {
                            searchList.clear()
                            mBindingView.history.removeAllViews()
                            mBindingView.localHistory.gone()
                            mBindingView.history.gone()
                        }
                    },
                    "取消"
                )
            }
        })

        mBindingView.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The selected tab title is set to 20 and the rest to 16, matching the size
                // addFragments gives tab 0 on the first build.
                for (index in 0 until fragments.size) {
                    mBindingView.tabLayout.getTitleView(index).textSize =
                        if (index == position) 20f else 16f
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Moves the query to the front of the history, then shows results. A new query evicts the
     * fifth chip when five exist and inserts at 0. A query already first rebuilds results only if
     * the results page is hidden. A query elsewhere is removed at its index and reinserted at 0,
     * so history [a,b,c] with query c becomes [c,a,b].
     */
    fun createQuery(query: String) {
        // Re-shows the history section in case it was hidden because it was empty or deleted.
        if (mBindingView.history.visibility == View.GONE) {
            mBindingView.localHistory.show()
            mBindingView.history.show()
        }

        val searchIndex = searchList.indexOf(query)
        if (searchIndex < 0) {
            // keep at most five history entries
            if (mBindingView.history.childCount == 5) {
                searchList.removeAt(4)
                mBindingView.history.removeViewAt(4)
            }
            searchList.add(0, query)
            mBindingView.history.addView(createHistoryText(query), 0)

            addFragments(query)
        } else if (searchIndex == 0) {
            if (mBindingView.groupPage.visibility == View.GONE) {
                addFragments(query)
            }
        } else {
            searchList.removeAt(searchIndex)
            mBindingView.history.removeViewAt(searchIndex)

            searchList.add(0, query)
            mBindingView.history.addView(createHistoryText(query), 0)

            addFragments(query)
        }

        closeInput()
    }

    /**
     * If the results page was hidden, the first call builds one SearchFragment per type and binds
     * them to the tabs; later calls jump back to the first tab and refresh each fragment. If the
     * page was already visible, the fragments are only refreshed with the new query.
     */
    private fun addFragments(query: String) {
        if (mBindingView.groupPage.visibility == View.GONE) {
            mBindingView.defaultView.gone()
            mBindingView.groupPage.show()
            if (fragments.isEmpty()) {
                for (type in types) {
                    fragments.add(SearchFragment.getFragment(query, type))
                }

                mBindingView.tabLayout.setViewPager(
                    mBindingView.viewPage, arrayOf(
                        "综合", "用户", "动态", "视频", "活动"
                    ),
                    this,
                    fragments
                )

                // Keeps all five pages attached as the user swipes, so each one can take refresh
                // calls.
                mBindingView.viewPage.offscreenPageLimit = fragments.size
                mBindingView.tabLayout.getTitleView(0).textSize = 20f
            } else {
                // Without smooth scrolling, a new search lands on the first tab.
                mBindingView.viewPage.setCurrentItem(0, false)
                for (fragment in fragments)
                    (fragment as SearchFragment).refresh(query)
            }
        } else {
            for (fragment in fragments)
                (fragment as SearchFragment).refresh(query)
        }
    }

    override fun onPause() {
        // Passes the history to the view model whenever the screen leaves the foreground,
        // including deletions and reordered queries.
        mViewModel.saveHistory(searchList)
        super.onPause()
    }

    override fun getViewModel(): SearchViewModel {
        return ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * Both observers are attached before localHistory and getHotTopic are called. Each observer
     * dismisses the loading dialog, so the first result to arrive closes it.
     */
    override fun initData() {
        showLoadingDialog()
        mViewModel.historyRespEntity.observe(this, Observer {
            dismissAllDialog()
            if (!it.isNullOrEmpty()) {
                // Appended in stored order, so the list and the chips share indexes.
                searchList.addAll(it)
                for (history in it) {
                    mBindingView.history.addView(createHistoryText(history))
                }
            } else {
                mBindingView.localHistory.gone()
                mBindingView.history.gone()
            }
        })

        mViewModel.topicListRespEntity.observe(this, Observer {
            dismissAllDialog()
            if (it != null) {
                val levelOne = it.levelOne
                val levelTwo = it.levelTwo

                // The header and both rows are shown when either level has items; the else branch
                // hides them only when the whole response is null.
                if (!levelOne.isNullOrEmpty() || !levelTwo.isNullOrEmpty()) {
                    mBindingView.topicHint.show()
                    mBindingView.hot1Layout.show()
                    mBindingView.hot2Layout.show()
                }

                if (!levelOne.isNullOrEmpty()) {
                    resources?.run {
                        val density = displayMetrics.density
                        // Fits three tiles per row after 72dp of horizontal space. For example,
                        // 1080px wide at density 3 gives (1080 - 216) / 3 = 288px wide and 388px
                        // tall, with a 36px right margin.
                        val width = (displayMetrics.widthPixels - 72 * density) / 3
                        val params = LinearLayout.LayoutParams(width.toInt(), (width * 1.35).toInt())
                        params.rightMargin = (12 * density).toInt()

                        val resIdLength = resourceId.size
                        for ((id, resp) in it.levelOne.withIndex()) {
                            // Backgrounds repeat every six tiles, so index 7 takes bg_hot_topic_2.
                            resp.resId = resourceId[id % resIdLength]
                            val itemView = DataBindingUtil.inflate<ItemSearchHotTopicBinding>(
                                layoutInflater, R.layout.item_search_hot_topic, null, false
                            )
                            itemView.topicBean = resp
                            // The first three tiles go in the upper row and all later ones in the
                            // lower row.
                            if (id < 3)
                                mBindingView.hot1Layout.addView(itemView.root, params)
                            else
                                mBindingView.hot2Layout.addView(itemView.root, params)

                            itemView.root.setOnClickListener(object : OnShakeClickListener() {
                                override fun onControlClick(view: View) {
                                    toSearch(resp.name)
                                }
                            })
                        }
                    }
                }

                if (!levelTwo.isNullOrEmpty()) {
                    // Each second-level topic becomes a row in the big list, and tapping it
                    // searches its name just as a hot tile does.
                    for (resp in it.levelTwo) {
                        val itemView = DataBindingUtil.inflate<ItemSearchSubTopicBinding>(
                            layoutInflater, R.layout.item_search_sub_topic, null, false
                        )
                        itemView.subTitle = resp
                        itemView.root.setOnClickListener(object : OnShakeClickListener() {
                            override fun onControlClick(view: View) {
                                toSearch(resp.name)
                            }
                        })
                        mBindingView.bigLinearlayout.addView(itemView.root)
                    }
                }
            } else {
                mBindingView.topicHint.gone()
                mBindingView.hot1Layout.gone()
                mBindingView.hot2Layout.gone()
            }
        })

        mViewModel.localHistory()
        mViewModel.getHotTopic()

        EventBus.getDefault().register(this)
    }

    fun toSearch(string: String) {
        // Names longer than 19 characters are cut to their first 19 before filling the input, and
        // the cursor is placed at the end of the shortened text.
        val result = if (string.length <= 19) string else string.substring(0, 19)
        mBindingView.input.setText(result)
        mBindingView.input.setSelection(result.length)
        createQuery(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun toPosition(event: EventSearchPosition) {
        // Lets a page switch the pager to another tab by position.
        mBindingView.viewPage.setCurrentItem(event.position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followUser(event: ItemUserViewModel) {
        // A follow state of 1 means followed and is passed as a boolean; on success the event's
        // state flips from 1 to 0 or from 0 to 1.
        FocusUtil.focusUser(
            this, netController, event.id, event.getFollow() == 1,
            OnSuccessListener { _, _ ->
                event.setFollow(if (event.getFollow() == 1) 0 else 1)
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back while results are shown acts like cancel and is consumed; any other key or state
        // goes to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBindingView.groupPage.isShown) {
            mBindingView.input.setText("")
            mBindingView.groupPage.gone()
            mBindingView.defaultView.show()
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call at the end of initData.
        EventBus.getDefault().unregister(this)
    }

    private fun createHistoryText(string: String): TextView {
        val textView = TextView(this)
        // Labels longer than 7 characters show their first 6 plus an ellipsis, so 10 characters
        // become 6 plus "..."; tapping still searches the full string, which toSearch may cut to
        // 19.
        val result = if (string.length <= 7) string else string.substring(0, 6) + "..."
        textView.text = result
        textView.setBackgroundResource(R.drawable.bg_search_history_text)
        textView.setTextColor(Color.parseColor("#666666"))
        textView.textSize = 12f

        textView.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                toSearch(string)
            }
        })
        return textView
    }

    companion object {
        /**
         * Builds the intent that starts this screen; no extras are set.
         */
        fun getLaunch(
            context: Context
        ): Intent {
            return Intent(context, SearchActivity::class.java)
        }
    }
}
