/*
 * Builds image URL tables once, when the object is first accessed, by prefixing
 * BaseEnvironment.IMAGE_HOST. exteriorMap360 maps each exterior colour name to a sequence of 36
 * frame URLs, and interiorImageUrlMap maps each interior code to a front and a back image URL. The
 * two name lists give the colour options that match these keys. Object initializers run top to
 * bottom, so each init block fills a map that has already been declared above it.
 */
package cn.solsarix.car.utils

import cn.solsarix.environment.BaseEnvironment

object CarConstants {
    /**
     * 车外饰动图
     * */
    val exteriorMap360 = mutableMapOf<String, List<String>>()
    /**
     * This block must stay below the exteriorMap360 declaration, or the map would not yet exist
     * when initExteriorMap360 writes to it.
     */
    init {
        initExteriorMap360()
    }
    private fun initExteriorMap360() {
        //蓝色
        val imageUrlList_blue = mutableListOf<String>()
        //灰色
        val imageUrlList_grey = mutableListOf<String>()
        //黑色
        val imageUrlList_black = mutableListOf<String>()
        //白色
        val imageUrlList_white = mutableListOf<String>()
        val exteriorBaseUrl: String = BaseEnvironment.IMAGE_HOST + "seres/app/360/"
        // Each colour gets 36 frames, numbered 0 to 35. Because the literal "00" comes before the
        // two-digit index, frame 7 for black is black/black0007.png.
        for (i in 0..35) {
            val black = StringBuilder(exteriorBaseUrl)
                .append("black/black00")
                .append(String.format("%02d", i))
                .append(".png").toString()
            val blue = StringBuilder(exteriorBaseUrl)
                .append("blue/blue00")
                .append(String.format("%02d", i))
                .append(".png").toString()
            val grey = StringBuilder(exteriorBaseUrl)
                .append("grey/grey00")
                .append(String.format("%02d", i))
                .append(".png").toString()
            val white = StringBuilder(exteriorBaseUrl)
                .append("white/white00")
                .append(String.format("%02d", i))
                .append(".png").toString()


            imageUrlList_blue.add(blue)
            imageUrlList_grey.add(grey)
            imageUrlList_black.add(black)
            imageUrlList_white.add(white)
        }
        // The keys are the CarExteriorName values that also make up exteriorNameList, so any name
        // taken from that list finds its frames.
        exteriorMap360[CarExteriorName.BLUE.value] = imageUrlList_blue
        exteriorMap360[CarExteriorName.BLACK.value] = imageUrlList_black
        exteriorMap360[CarExteriorName.GRAY.value] = imageUrlList_grey
        exteriorMap360[CarExteriorName.WHITE.value] = imageUrlList_white
    }
    /**
     * 车内饰动图
     * */
    val interiorImageUrlMap = mutableMapOf<String, Map<String, String>>()
    init {
        initInteriorUrlMap()
    }
    private fun initInteriorUrlMap() {
        val red = mutableMapOf<String, String>()
        val black = mutableMapOf<String, String>()
        val white = mutableMapOf<String, String>()

        val interiorBaseUrl: String = BaseEnvironment.IMAGE_HOST + "seres/app/360/neishi/"

        red["front"] = "$interiorBaseUrl" + "hong-1.jpeg"
        red["back"] = "$interiorBaseUrl" + "hong-2.jpeg"

        black["front"] = "$interiorBaseUrl" + "hei-1.jpeg"
        black["back"] = "$interiorBaseUrl" + "hei-2.jpeg"

        white["front"] = "$interiorBaseUrl" + "bai-1.jpeg"
        white["back"] = "$interiorBaseUrl" + "bai-2.jpeg"

        // The keys are the CarInteriorName codes (WHITE 0, BLACK 1, RED 2), so entries in
        // interiorNameList can be used directly as lookup keys.
        interiorImageUrlMap["0"] = white//white
        interiorImageUrlMap["2"] = red//red
        interiorImageUrlMap["1"] = black//black
    }
    /**
     * 车内饰颜色列表
     * */
    val interiorNameList = arrayListOf<String>(
        CarInteriorName.BLACK.value,
        CarInteriorName.RED.value,
        CarInteriorName.WHITE.value,
    )

    /**
     * 车外饰颜色列表
     * */
    val exteriorNameList = arrayListOf<String>(
        CarExteriorName.BLUE.value,//蓝色
        CarExteriorName.BLACK.value,//黑色
        CarExteriorName.WHITE.value,//白色
        CarExteriorName.GRAY.value,//灰色
    )

}
