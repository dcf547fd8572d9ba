/*
 * Serves a two-level province and city tree, held as a list of ProvinceCityEntity, through the
 * AddressAdapter interface. Lookups scan that list in order by name or code, and a province's
 * cities are its children. Every district method returns an empty list or empty string. Missing
 * matches give "" or an empty list instead of null.
 */
package cn.solsarix.mall.moudle.store

import cn.elbedor.ui.view.AddressAdapter

class NetAddressAdapter(private val areaList: List<ProvinceCityEntity>) : AddressAdapter<ProvinceCityEntity> {
    override fun getAllProvinceList(): List<ProvinceCityEntity> {
        return areaList
    }

    override fun getProvinceByName(name: String): String {
        return areaList.find { it.name == name }?.code ?: ""
    }

    /**
     * The cast is unchecked, so an argument that is not a ProvinceCityEntity throws
     * ClassCastException.
     */
    override fun getProvinceName(t: Any): String {
        return (t as ProvinceCityEntity).name ?: ""
    }

    override fun getProvinceKey(t: Any): String {
        return (t as ProvinceCityEntity).code ?: ""
    }

    override fun getCityListByProvinceKey(provinceKey: String): List<ProvinceCityEntity> {
        return areaList.find { it.code == provinceKey }?.children ?: listOf()
    }

    override fun getCityByName(provinceKey: String, name: String): String {
        return areaList.find { it.code == provinceKey }?.children?.find { it.name == name }?.code ?: ""
    }

    override fun getCityName(t: Any): String {
        return (t as ProvinceCityEntity).name ?: ""
    }

    override fun getCityKey(t: Any): String {
        return (t as ProvinceCityEntity).code ?: ""
    }

    override fun getDistrictListByCityKey(cityKey: String): List<ProvinceCityEntity> {
        return listOf()
    }

    override fun getDistrictByName(name: String): String {
        return ""
    }

    override fun getDistrictKey(t: Any): String {
        return ""
    }

    override fun getDistrictName(t: Any): String {
        return ""
    }

    fun getProvinceInfo(cityCode: String): ProvinceCityEntity? {
        // Finds the province whose children contain the given city code; null children count as no
        // match, and null is returned when no province matches.
        return areaList.firstOrNull { p -> p.children?.any { c -> c.code == cityCode} ?: false }
    }
}
