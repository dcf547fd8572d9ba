/*
 * Holds on/off switches and settings for app modules, such as the calculator, charging, video
 * compression and vehicle pickup, with defaults for values that are absent.
 */
package cn.solsarix.baselibrary.base.entity

/**
 * Most fields are nullable, so null means unset; carPositioningIsOpen is the only non-null field
 * and defaults to true.
 */
data class CustomModuleValueEntity(
    //计算器
    var isOpen: Boolean? = null,
    var calculatorsImage: String? = null,
    var calculatorsText: String? = null,

    var ziZhiImage: String? = null,
    var ziZhiText: String? = null,
    var isChargeOpen: Boolean? = null,
    var isScanChargeOpen: Boolean? = null,
    var chargingMapIsOpen: Boolean? = null,
    var appointProtectIsOpen: Boolean? = null,
    var carPositioningIsOpen: Boolean = true,
    var isCustomVideo: Boolean? = false,
    var carInsureUrl: String? = null,       //车险地址
    var compressVideo: Boolean? = true,     //是否压缩视频 - 默认true
    var customVideoType: Int? = 0,
    var carLastEnergyConsumeIsOpen: Boolean? = false,   //车辆首页电耗是否显示

    //优惠购和提取车辆
    var shoppingIsOpen: Boolean? = false,       //优惠购是否打开
    var pickUpCarIsOpen: Boolean? = false,      //提车是否打开

    var car3dVR: String? = null,        //3DVR链接
    var pickCar: String? = null,        //提车

    var installStationIsOpen: Boolean? = null,      //安装充电桩服务


)
