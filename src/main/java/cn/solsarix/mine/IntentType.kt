/*
 * Maps numeric codes to icon resources; each constant pairs a code with a mipmap id, and getRes
 * finds one by linear search.
 */
package cn.solsarix.mine

enum class IntentType(value: Int, resId: Int) {
    UNKNOWN(0, R.mipmap.mine_icon_my_activities),
    MY_POINTS(1, R.mipmap.mine_icon_my_points),
    GROWTH_VALUE(2, R.mipmap.mine_icon_grownth_value),
    BIND_CAR(3, R.mipmap.mine_icon_bind_car),
    MY_ORDERS(4, R.mipmap.mine_icon_my_orders),
    MY_ACTIVITIES(5, R.mipmap.mine_icon_my_activities),
    CUSTOM_SERVICE(6, R.mipmap.mine_icon_my_service);

    private val value: Int
    val resId: Int

    init {
        this.value = value
        this.resId = resId
    }

    companion object {
        /**
         * An unmatched code, e.g. 9, gets the same icon as UNKNOWN and MY_ACTIVITIES.
         */
        fun getRes(id:Int) : Int {
            for (m in values()) {
                if (id == m.value) {
                    return m.resId
                }
            }
            return R.mipmap.mine_icon_my_activities
        }
    }

}
