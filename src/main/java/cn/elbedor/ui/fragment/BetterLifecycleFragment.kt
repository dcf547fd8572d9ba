package cn.elbedor.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Tells when the fragment really comes into and out of sight: resumed, not hidden, visible to the
 * user (ViewPager) and with a visible parent fragment.
 */
open class BetterLifecycleFragment : Fragment() {

    private var visibleNow = false
    private var isFirst = true
    private var viewDestroyed = false

    /**
     * isFirst: the first time in sight; isViewDestroyed: the view was made anew since last time.
     */
    open fun onFragmentResume(isFirst: Boolean, isViewDestroyed: Boolean) {}

    open fun onFragmentPause() {}

    private fun shouldBeVisible(): Boolean {
        val parent = parentFragment
        // A child counts as visible only while its parent is shown and visible to the user.
        val parentVisible = parent == null || (parent.isVisible && parent.userVisibleHint)
        return isResumed && !isHidden && userVisibleHint && parentVisible
    }

    private fun updateVisible() {
        val now = shouldBeVisible()
        // Only changes are reported, so repeated lifecycle calls never resume or pause twice in a
        // row.
        if (now == visibleNow) return
        visibleNow = now
        if (now) {
            onFragmentResume(isFirst, viewDestroyed)
            isFirst = false
            // Both flags are cleared only after a resume has been reported.
            viewDestroyed = false
        } else {
            onFragmentPause()
        }
        // Child fragments follow their parent.
        if (isAdded) childFragmentManager.fragments.forEach { (it as? BetterLifecycleFragment)?.updateVisible() }
    }

    override fun onResume() {
        super.onResume()
        updateVisible()
    }

    override fun onPause() {
        super.onPause()
        updateVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateVisible()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // ViewPager pages come into and out of sight through this hint rather than onResume.
        updateVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next resume reports the view as rebuilt.
        viewDestroyed = true
    }
}
