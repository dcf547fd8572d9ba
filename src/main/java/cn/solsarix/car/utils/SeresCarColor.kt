/*
 * Maps car paint color codes to a car image resource and a display name, with NOCOLOR used as the
 * fallback for unrecognised codes.
 */
package cn.solsarix.car.utils

import cn.solsarix.car.R

enum class SeresCarColor(var colorCode: String, var carImage: Int, var desc: String) {
    //白色
    WHITE("CC03", R.mipmap.car_image_white, "珍珠白"),
    //红色
    RED("CC06", R.mipmap.car_image_red, "炫晶红"),
    //蓝色
    BLUE("CC07", R.mipmap.car_image_blue, "湛海蓝"),
    //黑色
    BLACK("CC12", R.mipmap.car_image_black, "鎏金黑"),
    //灰色
    GRAY("CC17", R.mipmap.car_image_gray, "星空灰"),
    //橙色
    ORANGE("CC18", R.mipmap.car_image_orange, "熔岩橙"),
    //钛银灰
    AGGRAY("CC35", R.mipmap.car_image_gray, "钛银灰"),
    NOCOLOR("Nocol", R.mipmap.car_image_no_color, "");


    companion object {
        /**
         * Compares the code against each constant's colorCode in order. An unknown code such as
         * "XYZ" returns NOCOLOR's image rather than failing. "CC35" returns the gray image.
         */
        fun getCarImage(colorCode: String): Int {
            return when (colorCode) {
                WHITE.colorCode -> WHITE.carImage
                RED.colorCode -> RED.carImage
                BLUE.colorCode -> BLUE.carImage
                BLACK.colorCode -> BLACK.carImage
                GRAY.colorCode -> GRAY.carImage
                ORANGE.colorCode -> ORANGE.carImage
                AGGRAY.colorCode -> AGGRAY.carImage
                NOCOLOR.colorCode -> NOCOLOR.carImage
                else -> NOCOLOR.carImage
            }
        }
    }
}
