package cn.solsarix.car.view

/**
 * Every callback has an empty default body, so implementers override only what they need.
 */
interface OnRotateActionListener {
    fun onSourceReady() {}
    fun onClick() {}

}
