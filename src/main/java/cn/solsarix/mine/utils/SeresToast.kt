/*
 * Lets an activity show the gold dialog in one call by passing its own fragment manager and
 * current lifecycle state.
 */
package cn.solsarix.mine.utils

import androidx.fragment.app.FragmentActivity

object SeresToast {
    fun showGoldToast(
        context: FragmentActivity,
        addPointCount: String?,
        signInCount: String?
    ) {
        GoldDialog().show(
            context.supportFragmentManager,
            context.lifecycle.currentState,
            addPointCount,
            signInCount
        )
    }
}
