/*
 * Maps seat-heating levels 0 to 3 to drawables, with each list indexed by level.
 */
package cn.solsarix.car

object HotLevel {

    val levelIconList: ArrayList<Int> = arrayListOf(
        R.mipmap.control_seat_hot_level_0,
        R.mipmap.control_seat_hot_level_1,
        R.mipmap.control_seat_hot_level_2,
        R.mipmap.control_seat_hot_level_3
    )

    /**
     * Level 0 maps to a transparent color, so no heating overlay shows on the seat; indexing
     * outside 0..3 throws.
     */
    val masterSeatLevelList: ArrayList<Int> = arrayListOf(
        android.R.color.transparent,
        R.mipmap.control_master_seat_hot_level_1,
        R.mipmap.control_master_seat_hot_level_2,
        R.mipmap.control_master_seat_hot_level_3
    )

    val copilotSeatLevelList: ArrayList<Int> = arrayListOf(
        android.R.color.transparent,
        R.mipmap.control_copilot_seat_hot_level_1,
        R.mipmap.control_copilot_seat_hot_level_2,
        R.mipmap.control_copilot_seat_hot_level_3
    )
}
