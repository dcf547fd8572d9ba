package cn.elbedor.ui.activity

/**
 * The pictures picked in ZZChooseActivity, posted on EventBus with the request's type and position.
 */
class TResult {
    var type: Int = 0
    var position: Int = 0
    /**
     * Null unless set, so readers must handle a missing list.
     */
    var imagePaths: ArrayList<String>? = null
}
