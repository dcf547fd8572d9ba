/*
 * Recursive region node: a code and a name, with child regions nested under it.
 */
package cn.solsarix.mall.moudle.store

data class ProvinceCityEntity(
    var code: String? = null,    //地区代码
    var name: String? = null,    //地区名
    var children: List<ProvinceCityEntity>? = null //子类
)
