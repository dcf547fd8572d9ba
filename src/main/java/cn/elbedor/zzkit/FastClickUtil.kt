/*
 * A click counts as too fast when it comes within 300 ms of the last accepted click.
 */
package cn.elbedor.zzkit

/**
 * @Description 防止快速重复点击
 */
object FastClickUtil {
    var lastTime: Long = 0
    private const val MIN_CLICK_TIME = 300

    @JvmStatic
    fun isFastClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val temp = currentTime - lastTime
        // Rejected clicks leave lastTime unchanged: clicks at 1000, 1200 and 1301 ms give false,
        // true and false.
        if (temp <= MIN_CLICK_TIME) {
            return true
        } else {
            lastTime = currentTime
        }
        return false
    }
}
