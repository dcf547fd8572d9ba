package cn.solsarix.mine

/**
 * Route paths of the mine screens.
 */
object RouterMine {
    //我的协议
    const val MY_AGREEMENT = "/mine/agreement/list"
}
