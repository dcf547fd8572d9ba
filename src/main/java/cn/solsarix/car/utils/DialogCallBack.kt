/*
 * The no-argument hook that the dialogs run when they finish.
 */
package cn.solsarix.car.utils

interface DialogCallBack {

    fun callBack()
}
