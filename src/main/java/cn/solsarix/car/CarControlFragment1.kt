/*
 * Empty BaseFragment subclass with no members of its own.
 */
package cn.solsarix.car

import cn.solsarix.baselibrary.base.BaseFragment

class CarControlFragment1 : BaseFragment(){

}
