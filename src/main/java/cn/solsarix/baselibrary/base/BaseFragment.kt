/*
 * Empty open fragment base on BetterLifecycleFragment; BaseRealizeFragment extends it.
 */
package cn.solsarix.baselibrary.base

import cn.elbedor.ui.fragment.BetterLifecycleFragment

open class BaseFragment : BetterLifecycleFragment() {

}
