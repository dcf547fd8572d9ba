package cn.solsarix.car.utils

/**
 * 车外饰颜色枚举类
 * */
enum class CarExteriorName(val value: String) {
    /**
     * Each value is the key used in CarConstants.exteriorMap360 and exteriorNameList, so changing
     * it breaks those lookups.
     */
    GRAY("\u949b\u94f6\u7070"),//灰色
    BLUE("\u6e5b\u6d77\u84dd"),//蓝色
    BLACK("\u938f\u91d1\u9ed1"),//黑色
    WHITE("\u73cd\u73e0\u767d"),//白色
}
