package cn.solsarix.car.moudle.carcontrol

/**
 * Each value is an element tag in the car Lottie JSON that updateCarLottie makes visible; W marks
 * a window, T a tyre.
 */
enum class CarLiveState(var value: String) {
    //左前窗
    WINDOW_FRONT_LEFT("W_L1"),

    //右前窗
    WINDOW_FRONT_RIGHT("W_R1"),

    //左后窗
    WINDOW_BACK_LEFT("W_L2"),

    //右后窗
    WINDOW_BACK_RIGHT("W_R2"),

    //左前胎
    WHEEL_FRONT_LEFT("T_L1"),

    //右前胎
    WHEEL_FRONT_RIGHT("T_R1"),

    //左后胎
    WHEEL_BACK_LEFT("T_L2"),

    //右后胎
    WHEEL_BACK_RIGHT("T_R2"),
}
