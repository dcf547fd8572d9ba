/*
 * Backs a two-level province and city picker with an in-memory list of AreaEntity trees, where the
 * top-level entries are provinces and their children are cities. Lookups are linear searches that
 * match on name or code. A missing match gives an empty string or an empty list. The district
 * methods return empty results, so only two levels are served. getProvinceInfo goes the other way
 * and finds the province that holds a given city code.
 */
package cn.solsarix.vehicle

import cn.elbedor.ui.view.AddressAdapter
import cn.solsarix.entity.AreaEntity

class NetAddressAdapter(private val areaList: List<AreaEntity>) : AddressAdapter<AreaEntity> {

    /**
     * 获取所有省份
     */
    override fun getAllProvinceList(): List<AreaEntity> {
        return areaList
    }

    /**
     * 根据省份名字获取省份ID，即省份key
     */
    override fun getProvinceByName(name: String): String {

       // When names repeat, the first province with that name wins. An unknown name gives "".
       return areaList?.find { it.name==name }?.code ?: ""
    }

    /**
     * 获取省份name，回显
     */
    override fun getProvinceName(t: Any): String {
        (t as AreaEntity).let {
            // The cast throws a ClassCastException if t is not an AreaEntity. The same holds for
            // the other getters that take Any.
            return it.name.orEmpty()
        }

    }

    /**
     * 获取省份key
     */
    override fun getProvinceKey(t: Any): String {
        (t as AreaEntity).let {
            return it?.code.orEmpty()
        }
    }

    /**
     * 根据省份id，获取所有城市
     */
    override fun getCityListByProvinceKey(provinceKey: String): List<AreaEntity> {

        var area = areaList?.find {
            it.code == provinceKey
        }

        // Both an unknown province key and a province with no children give an empty list.
        return area?.children ?: emptyList()
    }

    /**
     * 根据城市名字获取城市ID，即城市key
     */
    override fun getCityByName(provinceKey: String, name: String): String {

        var province = areaList?.find {
            it.code == provinceKey
        }

        // The city name is matched only among the children of the province whose code equals
        // provinceKey. The same city name under another province is not found.
        return province?.children?.find {
            it.name==name
        }?.code ?: ""
    }

    /**
     * 获取城市name，回显
     */
    override fun getCityName(t: Any): String {
        (t as AreaEntity).let {
            return it.name.orEmpty()
        }
    }

    /**
     * 获取城市key
     */
    override fun getCityKey(t: Any): String {
        (t as AreaEntity).let {
            return it.code.orEmpty()
        }
    }

    /**
     * 根据城市id，获取所有区县
     */
    override fun getDistrictListByCityKey(cityKey: String): List<AreaEntity> {
        return emptyList()
    }

    /**
     * 根据区县名字获取区县ID，即区县key
     */
    override fun getDistrictByName(name: String): String {
        return ""
    }

    /**
     * 获取区县key
     */
    override fun getDistrictKey(t: Any): String {
        return ""
    }

    /**
     * 获取区县name，回显
     */
    override fun getDistrictName(t: Any): String {
        return ""
    }


    /**
     * 根据城市code查找省份信息
     */
    fun getProvinceInfo(cityCode: String): AreaEntity? {
        // Returns null when no province has a child with this code.
        return areaList?.firstOrNull { t ->
            t.children?.find { it.code == cityCode } != null
        }
    }


}
