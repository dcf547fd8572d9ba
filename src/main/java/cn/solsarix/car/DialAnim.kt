/*
 * Maps each dial state to the animation JSON file it plays.
 */
package cn.solsarix.car

enum class DialAnim(val json: String){
    /**普通状态*/
    NORMAL("control_dial_normal.json"),

    /**介入动画*/
    ANIM_IN("control_in.json"),

    /**充电过程*/
    CHARGE_ING("control_charge.json")
}
