/*
 * Holds optional per-module permission entries and the car color permission settings, with every
 * field defaulting to null.
 */
package cn.solsarix.baselibrary.base.entity

data class CustomAndroidValueEntity(
    //所有的权限
    var all: CustomModuleValueEntity? = null,
    var withdrawMoney: CustomModuleValueEntity? = null,
    var car: CustomModuleValueEntity? = null,
    var service: CustomModuleValueEntity? = null,
    var h5url: CustomModuleValueEntity? = null,
    //汽车颜色模块权限的配置
    var carColorConfig: CustomCarColorValue? = null,
)
